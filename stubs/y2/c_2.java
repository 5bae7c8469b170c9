// Coil's display size resolver (internal to Kotlin callers) under the name the Java copies test for.
package y2;

import coil.size.DisplaySizeResolver;
import coil.size.Size;
import coil.size.SizeResolver;
import kotlin.coroutines.Continuation;

public final class c_2 implements SizeResolver {
    private final DisplaySizeResolver resolver;

    public c_2(DisplaySizeResolver resolver) {
        this.resolver = resolver;
    }

    /** A display size resolver under this name; any other resolver as it is. */
    public static SizeResolver wrap(SizeResolver resolver) {
        return resolver instanceof DisplaySizeResolver ? new c_2((DisplaySizeResolver) resolver) : resolver;
    }

    @Override
    public Object size(Continuation<? super Size> continuation) {
        return resolver.size(continuation);
    }
}
