// Stand-in for lifecycle's CreationExtras base, whose constructor and backing map are internal: extras in a map by key.
package extras

import androidx.lifecycle.viewmodel.CreationExtras

abstract class Extras {
    val map: MutableMap<CreationExtras.Key<*>, Any?> = mutableMapOf()
}

object EmptyExtras : Extras()
