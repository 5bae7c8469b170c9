package app.core

import androidx.lifecycle.a0_2
import androidx.lifecycle.c0_2

internal object ViewModelFactory : c0_2 {
    /**
     * The extras are ignored, so the model is built from its class alone.
     */
    override fun c(modelClass: T8.c_2, extras: S1.c_2): a0_2 = p0.c_2.l(E5.b_2.z(modelClass))
}
