// androidx.core's CancellationSignal under the name the copies use.
package l1

typealias d_2 = androidx.core.os.CancellationSignal
