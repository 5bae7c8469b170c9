/*
 * Ties a RealImageLoader, held only weakly, to system memory callbacks and network state.
 * onTrimMemory and onLowMemory pass a trim level to both the strong and the weak memory cache, and
 * initialize builds the network observer once. initialize and each callback first read the weak
 * reference; once the loader has been collected they call destroy. destroy unregisters the context
 * callbacks, shuts down the observer and clears the reference. All methods synchronize on this
 * instance.
 */
package app.imageloader;

import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;

import defaults.SystemDefaults;

import imageloading.NetworkObserver;
import imageloading.NetworkObserverKt;
import imageloading.RealImageLoader;
import imageloading.RealMemoryCache;

import java.lang.ref.WeakReference;

import kotlin.Lazy;
import kotlin.Unit;

public final class MemoryTrimListener implements ComponentCallbacks2 {
    public Context context;
    public NetworkObserver networkObserver;
    public boolean destroyed;
    /**
     * Weak so this listener does not keep the loader alive; a null get() leads to destroy.
     */
    public final WeakReference loaderRef;
    public boolean online;

    public MemoryTrimListener(RealImageLoader realImageLoader) {
        this.loaderRef = new WeakReference(realImageLoader);
        this.online = true;
    }

    /**
     * networkObserver is built at most once; online follows that observer's isOnline() result. Monitors
     * are reentrant, so calling destroy from here cannot deadlock.
     */
    public final synchronized void initialize() {
        RealImageLoader realImageLoader = (RealImageLoader) this.loaderRef.get();
        Unit unit;
        if (realImageLoader != null) {
            if (this.networkObserver == null) {
                NetworkObserver service;
                if (realImageLoader.options.networkObserverEnabled) {
                    service = NetworkObserverKt.NetworkObserver(realImageLoader.context, this);
                } else {
                    // Used as the observer when the loader's options disable network observation.
                    service = new SystemDefaults(16);
                }
                this.networkObserver = service;
                this.online = service.isOnline();
            }
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        // Reached only when the loader was already collected, so nothing is left to observe.
        if (unit == null) {
            destroy();
        }
    }

    public final synchronized void destroy() {
        // Makes destroy idempotent, so repeated calls from later callbacks shut the observer down
        // only once.
        if (this.destroyed) {
            return;
        }
        this.destroyed = true;
        Context context = this.context;
        if (context != null) {
            context.unregisterComponentCallbacks(this);
        }
        NetworkObserver service = this.networkObserver;
        if (service != null) {
            service.shutdown();
        }
        this.loaderRef.clear();
    }

    @Override // android.content.ComponentCallbacks
    public final synchronized void onConfigurationChanged(Configuration configuration) {
        // A configuration change does no work beyond this liveness check.
        if (((RealImageLoader) this.loaderRef.get()) == null) {
            destroy();
        }
    }

    @Override // android.content.ComponentCallbacks
    public final synchronized void onLowMemory() {
        // Maps low memory to TRIM_MEMORY_COMPLETE, the highest trim level, so both caches are
        // trimmed as hard as possible.
        onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_COMPLETE);
    }

    @Override // android.content.ComponentCallbacks2
    public final synchronized void onTrimMemory(int level) {
        Unit unit;
        RealImageLoader realImageLoader = (RealImageLoader) this.loaderRef.get();
        if (realImageLoader != null) {
            // A null lazy or a null cache value only skips trimming; the loader still counts as
            // live and destroy is not called.
            Lazy lazyCache = realImageLoader.memoryCacheLazy;
            if (lazyCache != null) {
                RealMemoryCache memoryCache = (RealMemoryCache) lazyCache.getValue();
                if (memoryCache != null) {
                    memoryCache.strongMemoryCache.trimMemory(level);
                    memoryCache.weakMemoryCache.trimMemory(level);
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
