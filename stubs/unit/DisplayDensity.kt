// Compose's Density read through functions, as the copies override it (the served one has properties).
package unit

interface DisplayDensity {
    fun density(): Float
    fun fontScale(): Float
}
