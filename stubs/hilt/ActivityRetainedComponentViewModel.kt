// Hilt's ActivityRetainedComponentViewModel (package-private there): keeps the activity-retained [component] and the
// saved-state holder [savedStateHandleHolder] across configuration changes.
package hilt

import androidx.lifecycle.ViewModel

class ActivityRetainedComponentViewModel(@JvmField val component: Any, @JvmField val savedStateHandleHolder: SavedStateHandleHolder) : ViewModel()
