package extras

/**
 * This class is backed by a new [Map] instance, but the values are copied from [initialExtras].
 *
 * Therefore, modifying this instance does not change the [initialExtras], and changes to
 * [initialExtras] are not reflected by this instance.
 *
 * @constructor Creates a new instance from copying map contents from [initialExtras].
 *
 * @param initialExtras [Extras] instance to copy {key: value} pairs from.
 */
class CopiedExtras(
    initialExtras: Extras = EmptyExtras
) : Extras() {
    /**
     * Runs once during construction; putAll copies references, so value objects stay shared.
     */
    init {
        map.putAll(initialExtras.map)
    }
}
