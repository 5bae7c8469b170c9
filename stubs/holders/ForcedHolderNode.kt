// Stand-in for Guava's ToStringHelper.UnconditionalValueHolder: a value printed even when nulls are left out.
package holders

import util.HolderNode

class ForcedHolderNode(kind: Int) : HolderNode(kind)
