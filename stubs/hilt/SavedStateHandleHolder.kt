// Hilt's SavedStateHandleHolder (its constructor is package-private there): [extras] holds the activity's creation
// extras while the activity lives.
package hilt

import androidx.lifecycle.viewmodel.CreationExtras

class SavedStateHandleHolder {
    @JvmField
    var extras: CreationExtras? = null
}
