package app.lists

/** The content type of a lazy-list row by index; every list here leaves it at the default, null. */
class ItemKeyProvider(val kind: Int, val items: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = null
}
