// Stand-ins for the Glide engine types (Engine, EngineResource, ResourceWeakReference, Resource) and Crashlytics'
// UserMetadata, as the copied active-resources and keys code (app/messaging/TokenStore) uses them.
package engine

import android.os.Process
import keys.ResourceKey
import java.lang.ref.ReferenceQueue
import java.lang.ref.WeakReference
import java.util.concurrent.ThreadFactory

interface StoredResource

interface ResourceListener {
    fun onResourceReleased(key: ResourceKey, resource: ResourceHandle)
}

typealias ResourceEngine = ResourceListener

class MetadataSource

class ResourceHandle(
    val resource: StoredResource,
    val isCacheable: Boolean,
    val isRecyclable: Boolean,
    val key: ResourceKey,
    val listener: ResourceListener,
)

// Keeps the resource itself only while retention is allowed, so it outlives a collected handle.
class ResourceReference(
    val key: ResourceKey,
    handle: ResourceHandle,
    queue: ReferenceQueue<Any?>,
    retain: Boolean,
) : WeakReference<ResourceHandle>(handle, queue) {
    val isCacheable = handle.isCacheable && retain
    var resource: StoredResource? = if (isCacheable) handle.resource else null
}

class EngineThreadFactory : ThreadFactory {
    override fun newThread(runnable: Runnable) = Thread({
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND)
        runnable.run()
    }, "glide-active-resources")
}
