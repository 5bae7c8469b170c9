package app.imageloader;

import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;

import defaults.SystemDefaults;

import java.lang.ref.WeakReference;

import kotlin.Lazy;
import kotlin.Unit;

import n2.k_2;

public final class MemoryTrimListener implements ComponentCallbacks2 {
    public Context context;
    public w2.e_2 cacheService;
    public boolean destroyed;
    /**
     * Held weakly so this listener does not keep the loader alive. Every entry point calls destroy
     * once the reference is cleared.
     */
    public final WeakReference loaderRef;
    public boolean trimEnabled;

    public MemoryTrimListener(k_2 realImageLoader) {
        this.loaderRef = new WeakReference(realImageLoader);
        this.trimEnabled = true;
    }

    /**
     * cacheService is built at most once; trimEnabled follows that service's g() result. Monitors
     * are reentrant, so calling destroy from here cannot deadlock.
     */
    public final synchronized void initialize() {
        k_2 realImageLoader = (k_2) this.loaderRef.get();
        Unit unit;
        if (realImageLoader != null) {
            if (this.cacheService == null) {
                w2.e_2 service;
                if (realImageLoader.d.b) {
                    service = H7.l_2.e(realImageLoader.a_3, this);
                } else {
                    service = new SystemDefaults(16);
                }
                this.cacheService = service;
                this.trimEnabled = service.g();
            }
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        // Loader already collected, so tear down instead of initializing.
        if (unit == null) {
            destroy();
        }
    }

    public final synchronized void destroy() {
        // Repeat calls return early, so unregistering and shutdown run at most once.
        if (this.destroyed) {
            return;
        }
        this.destroyed = true;
        Context context = this.context;
        // context may never have been set, so unregister only when present.
        if (context != null) {
            context.unregisterComponentCallbacks(this);
        }
        w2.e_2 service = this.cacheService;
        if (service != null) {
            service.shutdown();
        }
        this.loaderRef.clear();
    }

    @Override // android.content.ComponentCallbacks
    public final synchronized void onConfigurationChanged(Configuration configuration) {
        // Configuration changes only check whether the loader still exists.
        if (((k_2) this.loaderRef.get()) == null) {
            destroy();
        }
    }

    @Override // android.content.ComponentCallbacks
    public final synchronized void onLowMemory() {
        // 80 is ComponentCallbacks2.TRIM_MEMORY_COMPLETE
        onTrimMemory(80);
    }

    @Override // android.content.ComponentCallbacks2
    public final synchronized void onTrimMemory(int level) {
        Unit unit;
        k_2 realImageLoader = (k_2) this.loaderRef.get();
        if (realImageLoader != null) {
            Lazy lazyCache = realImageLoader.c;
            // A missing lazy cache or a null cache value skips trimming, but the loader still
            // counts as alive.
            if (lazyCache != null) {
                v2.e_2 memoryCache = (v2.e_2) lazyCache.getValue();
                if (memoryCache != null) {
                    // Both parts of the memory cache get the same trim level.
                    memoryCache.a.d(level);
                    memoryCache.b.d(level);
                }
            }
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        if (unit == null) {
            destroy();
        }
    }
}
