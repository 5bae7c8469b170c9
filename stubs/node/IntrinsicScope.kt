// Compose's IntrinsicMeasureScope under the name the copies use.
package node

typealias IntrinsicScope = androidx.compose.ui.layout.IntrinsicMeasureScope
