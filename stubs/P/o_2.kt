// Compose runtime's Composer under the names the compiled copies use, with its members as they call them.
@file:OptIn(InternalComposeApi::class)

package P

import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.InternalComposeApi

typealias o_2 = Composer

fun o_2.U(key: Int) = startReplaceableGroup(key)
fun o_2.t(isNode: Boolean) = if (isNode) endNode() else endReplaceableGroup()
fun o_2.B(): Boolean = skipping
fun o_2.P() = skipToGroupEnd()
fun o_2.K(): Any? = rememberedValue()
fun o_2.g0(value: Any?) = updateRememberedValue(value)
fun o_2.g(value: Any?): Boolean = changed(value)
fun <T> o_2.m(key: CompositionLocal<T>): T = consume(key)
fun o_2.p(): CompositionLocalMap = currentCompositionLocalMap
fun o_2.X() = startReusableNode()
fun <T> o_2.o(factory: () -> T) = createNode(factory)
fun o_2.j0() = useNode()
val o_2.O: Boolean get() = inserting
val o_2.P_3: Int get() = compoundKeyHash
val o_2.a: Applier<*> get() = applier
