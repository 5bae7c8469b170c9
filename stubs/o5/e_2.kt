// Stand-in for an R8-merged class; kind 0 is compose foundation's FlingCalculator inputs: friction (a) and the
// density-scaled physical coefficient (b).
package o5

class e_2(val kind: Int) {
    @JvmField var a = 0f
    @JvmField var b = 0f
}
