// Dagger's Preconditions under the name the copied components use.
package app.parcel

object ParcelWriter {
    /** The check of a provided value: null fails. */
    @JvmStatic
    fun <T> checkNotNull(value: T?): T = value ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
}
