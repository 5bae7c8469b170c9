// Stand-in for an R8-merged class; kind 0 is compose foundation's FlingCalculator inputs (internal there): the
// friction and the density-scaled physical coefficient.
package animation

class FlingCalculator(val kind: Int) {
    @JvmField var friction = 0f
    @JvmField var physicalCoefficient = 0f
}
