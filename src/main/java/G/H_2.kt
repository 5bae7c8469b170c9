package G

/** The per-index content-type lambda of a lazy list, under the merged name the compiled copies use. */
typealias H_2 = app.lists.ItemKeyProvider
