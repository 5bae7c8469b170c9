// Stand-in for Coil's real image loader (internal there): its context, options and lazily built memory cache.
package n2;

import android.content.Context;

public class k_2 {
    public final Context a_3;
    public final Options d;
    public final kotlin.Lazy c;

    public k_2(Context context, Options options, kotlin.Lazy memoryCache) {
        this.a_3 = context;
        this.d = options;
        this.c = memoryCache;
    }

    public static final class Options {
        /** Whether the loader watches the network. */
        public final boolean b;

        public Options(boolean networkObserverEnabled) {
            this.b = networkObserverEnabled;
        }
    }
}
