// lifecycle-viewmodel's viewModelScope under the merged name the compiled copies use.
package androidx.lifecycle

object V_2 {
    fun j(viewModel: ViewModel) = viewModel.viewModelScope
}
