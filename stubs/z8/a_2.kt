// javax.inject's Provider under the name the copies use.
package z8

typealias a_2 = javax.inject.Provider<*>
