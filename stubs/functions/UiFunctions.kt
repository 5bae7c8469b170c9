// Kotlin function types under the names the app's merged lambdas implement.
package functions

typealias NoArgFunction = N8.a_2
typealias OneArgFunction = N8.c_2
typealias TwoArgFunction = N8.e_2
typealias ThreeArgFunction = (Any?, Any?, Any?) -> Any?
