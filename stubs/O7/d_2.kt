// Hilt's ActivityRetainedComponentViewModel under the merged name the copies use: keeps the activity-retained
// [component] and the saved-state holder [c] across configuration changes.
package O7

import androidx.lifecycle.ViewModel

class d_2(@JvmField val component: Any, @JvmField val c: q7.c_2) : ViewModel()
