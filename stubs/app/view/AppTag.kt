// lifecycle's view-tree owner type, as the copied ViewTree lookup names it.
package app.view

typealias AppTag = androidx.lifecycle.LifecycleOwner
