/*
 * A one-argument function object that ignores its argument and logs a delete success for postId;
 * both kind branches log the same line.
 */
package app.datasource

import android.util.Log

class PostDeleteHandler(private val postId: String, private val kind: Int) : (Any?) -> Unit {

    override fun invoke(unused: Any?) {
        when (kind) {
            0 -> Log.d("PostDataSource", "[tester20] delete - success: ".plus(postId))
            else -> Log.d("PostDataSource", "[tester20] delete - success: ".plus(postId))
        }
    }
}
