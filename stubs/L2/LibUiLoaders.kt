// Stand-ins for Glide's model-loader types (Glide is not in the build) under the names the copies use.
package L2

/** A model loader. */
interface q_2

/** Builds a loader for a model class and data class. */
fun interface w_2 {
    fun b(modelClass: Class<*>, dataClass: Class<*>): q_2
}

/** A factory that builds its loader from a [w_2]. */
interface r_2 {
    fun o(factory: w_2): q_2
}
