package app.tester.ui

/** The click of a list row: hands the row's item to [onClick]. */
class ItemClickHandler(val kind: Int, val onClick: (Any?) -> Any?, val item: Any?) : () -> Unit {
    override fun invoke() {
        onClick(item)
    }
}
