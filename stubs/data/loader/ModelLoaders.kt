// Stand-ins for Glide's model-loader types (Glide is not in the build).
package data.loader

/** A model loader. */
interface ModelLoader

/** Builds a loader for a model class and data class. */
fun interface MultiModelLoaderFactory {
    fun build(modelClass: Class<*>, dataClass: Class<*>): ModelLoader
}

/** A factory that builds its loader from a [MultiModelLoaderFactory]. */
interface ModelLoaderFactory {
    fun build(factory: MultiModelLoaderFactory): ModelLoader
}
