// Kotlin's KClass under the name the copies use.
package T8

typealias c_2 = kotlin.reflect.KClass<*>
