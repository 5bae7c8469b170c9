// Hilt's SavedStateHandleHolder under the merged name the copies use (kind 21 of that merged class): b holds the
// activity's creation extras while the activity lives.
package q7

import androidx.lifecycle.viewmodel.CreationExtras

class c_2(val kind: Int, val flag: Boolean) {
    @JvmField
    var b: CreationExtras? = null
}
