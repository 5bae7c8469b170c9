package app.profile.compose

import kotlin.jvm.internal.Lambda

// 할 일이 없는 콜백으로, 항상 null을 반환한다.
object NoOpAction : Lambda<Any?>(0), () -> Any? {
    /**
     * Takes no arguments (arity 0) and has no side effects.
     */
    override fun invoke(): Any? = null
}
