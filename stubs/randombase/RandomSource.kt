// Stand-in for the stdlib's platform-random base (internal there): a kotlin Random that draws its bits from getRandom().
package randombase

abstract class RandomSource : kotlin.random.Random() {
    abstract fun getRandom(): java.util.Random

    override fun nextBits(bitCount: Int): Int = (getRandom().nextInt() ushr (32 - bitCount)) and (-bitCount shr 31)
}
