// Compose foundation's platform fling friction (ViewConfiguration's scroll friction) under the copy's name.
package t

import android.view.ViewConfiguration

object N_2 {
    @JvmField val a: Float = ViewConfiguration.getScrollFriction()
}
