// lifecycle's view-tree owners and viewModelScope under the merged name the compiled copies use.
package androidx.lifecycle

object V_2 {
    fun g(view: android.view.View) = view.findViewTreeLifecycleOwner()

    fun l(view: android.view.View, owner: LifecycleOwner) = view.setViewTreeLifecycleOwner(owner)

    fun h(view: android.view.View) = view.findViewTreeViewModelStoreOwner()

    fun m(view: android.view.View, owner: ViewModelStoreOwner) = view.setViewTreeViewModelStoreOwner(owner)

    fun j(viewModel: ViewModel) = viewModel.viewModelScope
}
