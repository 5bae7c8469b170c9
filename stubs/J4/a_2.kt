// play-services' AbstractSafeParcelable under the copy's name (a Java superclass, so a class rather than an alias).
package J4

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable

abstract class a_2 : AbstractSafeParcelable()
