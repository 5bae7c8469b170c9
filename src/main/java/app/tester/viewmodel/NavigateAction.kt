package app.tester.viewmodel

import app.nav.FaqRoute
import app.nav.BackRoute

/**
 * Kind 2 passes FaqRoute, 5 and 6 pass plain ints, 8 or any unlisted kind passes
 * BackRoute(Unit), the rest BackRoute(null).
 */
class NavigateAction(
    val kind: Int,
    val callback: (Any?) -> Any?,
) : () -> Any? {
    override fun invoke(): Any {
        when (kind) {
            0 -> callback.invoke(BackRoute(null))
            1 -> callback.invoke(BackRoute(null))
            2 -> callback.invoke(FaqRoute)
            3 -> callback.invoke(BackRoute(null))
            4 -> callback.invoke(BackRoute(null))
            5 -> callback.invoke(1)
            6 -> callback.invoke(2)
            7 -> callback.invoke(BackRoute(null))
            8 -> callback.invoke(BackRoute(Unit))
            else -> callback.invoke(BackRoute(Unit))
        }
        return Unit
    }
}
