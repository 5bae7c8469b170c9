// lifecycle's CreationExtras under the name the copies use.
package S1

typealias c_2 = androidx.lifecycle.viewmodel.CreationExtras
