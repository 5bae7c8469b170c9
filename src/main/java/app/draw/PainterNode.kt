package app.draw

import P8.a_2
import Q0.l_2
import b0.k_2
import w0.E_2
import w0.W_2
import w0.o_2

class PainterNode(
    val cache: DrawCache,
    var drawBlock: (Any?) -> Any?,
) : k_2(), W_2, DrawCacheOwner, o_2 {
    var drawn = false

    init {
        cache.owner = this
    }

    fun resetDrawState() {
        drawn = false
        cache.result = null
        w0.f_2.s(this)
    }

    override fun L() = resetDrawState()

    override fun a(): Q0.b_2 {
        return w0.f_2.y(this).E
    }

    override fun d(): Long =
        a_2.T(w0.f_2.x(this, 128).c)

    override fun e(scope: E_2) {
        // The draw result is built once, and later draws reuse it until resetDrawState clears
        // drawn.
        if (!drawn) {
            cache.result = null
            w0.f_2.w(this, B.g_2(8, this, cache))
            // The build block must set cache.result. If it does not, drawing throws here and drawn
            // stays false.
            if (cache.result == null) {
                throw IllegalStateException(
                    "DrawResult not defined, did you forget to call onDraw?",
                )
            }
            drawn = true
        }
        cache.result!!.a.invoke(scope)
    }

    override fun getLayoutDirection(): l_2 {
        return w0.f_2.y(this).F
    }

    override fun j0() = resetDrawState()
}
