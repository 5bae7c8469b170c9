package app.postdetail

import app.nav.BackRoute
import app.post.DeletePostTask
import androidx.lifecycle.viewModelScope
import com.talretix.tester.model.Post
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PostActionReference(private val viewModel: PostDetailViewModel) : (Any?, Any?) -> Any? {
  override fun invoke(p1: Any?, p2: Any?): Any? {
    // p1 must be a Number and p2 a Post, or the casts throw.
    val action = (p1 as Number).toInt()
    val post = p2 as Post
    viewModel.viewModelScope.launch {
      // Action 0 (the author's delete) runs the delete on the repository's IO dispatcher, and any
      // other value (a report) only adds the id to likedIds, which hides the post here.
      if (action == 0) {
        val repo = viewModel.postRepo
        withContext(repo.ioDispatcher, DeletePostTask(repo, post.id))
      } else {
        viewModel.postRepo.likedIds.add(post.id)
      }
      // This runs after either branch has finished.
      viewModel.sendEvent(BackRoute(post.id))
    }
    return Unit
  }
}
