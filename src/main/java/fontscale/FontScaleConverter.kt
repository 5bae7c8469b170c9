/*
 * Maps font sizes between sp and dp through two parallel lookup tables, interpolating between
 * their entries. Converting sp to dp uses fromSpValues as keys and toDpValues as results, and
 * converting dp to sp swaps the two arrays. The constructor rejects tables of unequal or zero
 * length. Equality, hash code and text form all use the array contents, so two converters built
 * from equal tables are equal.
 */
package fontscale

import interpolation.Interpolation

/**
 * Converts between actual dp sizes and sp sizes.
 */
class FontScaleConverter(
    val fromSpValues: FloatArray,
    val toDpValues: FloatArray
) : androidx.compose.ui.unit.fontscaling.FontScaleConverter {
    init {
        require(fromSpValues.size == toDpValues.size && fromSpValues.isNotEmpty()) {
            "Array lengths must match and be nonzero"
        }
    }

    override fun convertSpToDp(sp: Float): Float =
        Interpolation.interpolate(sp, fromSpValues, toDpValues)

    override fun convertDpToSp(dp: Float): Float =
        Interpolation.interpolate(dp, toDpValues, fromSpValues)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null) return false
        if (other !is FontScaleConverter) return false

        if (!fromSpValues.contentEquals(other.fromSpValues)) return false
        if (!toDpValues.contentEquals(other.toDpValues)) return false

        return true
    }

    override fun hashCode(): Int =
        31 * fromSpValues.contentHashCode() + toDpValues.contentHashCode()

    override fun toString(): String =
        "FontScaleConverter{fromSpValues=${fromSpValues.contentToString()}, toDpValues=${toDpValues.contentToString()}}"
}
