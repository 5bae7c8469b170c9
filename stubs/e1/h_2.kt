// androidx.core's ContextCompat under the name app/config/ValueWrapper uses.
package e1

typealias h_2 = androidx.core.content.ContextCompat
