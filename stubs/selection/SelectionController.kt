// Stand-in for Compose foundation's text-field selection manager (internal there): whether the selection handles and
// the cursor handle are showing.
package selection

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

class SelectionController {
    var handlesShown by mutableStateOf(false)
    var cursorHandleShown by mutableStateOf(false)
}
