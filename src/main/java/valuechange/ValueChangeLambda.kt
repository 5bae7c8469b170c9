package valuechange

/** The value change of a read-only field (kind 1): ignored. */
class ValueChangeLambda(val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) = Unit
}
