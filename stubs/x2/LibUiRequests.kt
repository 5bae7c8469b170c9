// Coil's request classes under the names the Java copies use, with their fields as the copies read them.
package x2

import android.content.Context
import coil.request.DefaultRequestOptions
import coil.request.ImageRequest
import coil.size.Precision
import coil.size.SizeResolver

/** Default request options. */
class c_2 {
    @JvmField val options = DefaultRequestOptions()
}

/** An image request: context, precision, the size resolver set on it and the one in effect. */
class i_2(request: ImageRequest) {
    @JvmField val a: Context = request.context
    @JvmField val i: Precision = request.precision
    @JvmField val L = Defined(request.defined.sizeResolver)
    @JvmField val B: SizeResolver = y2.c_2.wrap(request.sizeResolver)

    class Defined(@JvmField val b: SizeResolver?)
}
