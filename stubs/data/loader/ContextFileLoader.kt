// Stand-in for Glide's media-store URI loader (Glide is not in the build): the context and the file and URI loaders
// it chooses between for a model class.
package data.loader

import android.content.Context
import L2.q_2

class ContextFileLoader(
    val context: Context,
    val fileLoader: q_2,
    val uriLoader: q_2,
    val modelClass: Class<*>
) : q_2
