// Dagger's LazyClassKeyMap under the name the copied components use: a map keyed by class, stored by class name.
package app.inject

import dagger.internal.LazyClassKeyMap

@Suppress("UNCHECKED_CAST")
class MapProvider(map: Map<*, *>) : Map<Class<*>, Boolean> by LazyClassKeyMap.of(map as Map<String, Boolean>)
