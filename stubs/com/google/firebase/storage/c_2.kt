// R8-merged class (not Firebase Storage API); here Coil's empty network observer: always online, nothing to stop.
package com.google.firebase.storage

open class c_2(val kind: Int) : w2.e_2 {
    override fun g(): Boolean = true

    override fun shutdown() {}
}
