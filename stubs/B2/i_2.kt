// Stand-in for an unidentified Coil default constant the copies only hold.
package B2

class i_2 private constructor() {
    companion object {
        @JvmField val a = i_2()
    }
}
