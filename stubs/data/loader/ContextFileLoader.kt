// Stand-in for Glide's media-store URI loader (Glide is not in the build): the context and the file and URI loaders
// it chooses between for a model class.
package data.loader

import android.content.Context

class ContextFileLoader(
    val context: Context,
    val fileLoader: ModelLoader,
    val uriLoader: ModelLoader,
    val modelClass: Class<*>
) : ModelLoader
