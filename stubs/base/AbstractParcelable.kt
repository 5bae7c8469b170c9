// play-services' AbstractSafeParcelable under the copy's name (a Java superclass, so a class rather than an alias).
package base

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable

abstract class AbstractParcelable : AbstractSafeParcelable()
