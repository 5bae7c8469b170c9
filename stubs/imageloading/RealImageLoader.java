// Stand-in for Coil's real image loader (internal there): its context, options and lazily built memory cache.
package imageloading;

import android.content.Context;

public class RealImageLoader {
    public final Context context;
    public final Options options;
    public final kotlin.Lazy memoryCacheLazy;

    public RealImageLoader(Context context, Options options, kotlin.Lazy memoryCache) {
        this.context = context;
        this.options = options;
        this.memoryCacheLazy = memoryCache;
    }

    public static final class Options {
        /** Whether the loader watches the network. */
        public final boolean networkObserverEnabled;

        public Options(boolean networkObserverEnabled) {
            this.networkObserverEnabled = networkObserverEnabled;
        }
    }
}
