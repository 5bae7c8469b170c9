/*
 * Bundles several unrelated roles in one class. kind is fixed by the constructor that ran, and the
 * untyped target, state, flag and owner fields are read differently for each role. Among the roles
 * are a stream observer that switches to a fallback source once, a registry of resource references
 * keyed by ResourceKey, editors for two file caches, a linked list of name-value nodes printed by
 * toString, a lazily read preference string, the Firebase Messaging auto-init setting, and a
 * garbage-collection starter. Every method casts fields to its own role's types, so a call meant
 * for another kind fails with a ClassCastException.
 */
package app.messaging

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.BaseBundle
import appcore.AppInstance
import callbacks.IndexedEventHandler
import callbacks.IndexedRunnable
import closing.Closeables
import collections.BoundedKeyMap
import com.google.android.gms.common.internal.Preconditions
import com.google.firebase.messaging.FirebaseMessaging
import diskcache.CacheEntry
import diskcache.DiskCache
import disposables.DisposableRef
import disposables.DisposableSlot
import engine.EngineThreadFactory
import engine.MetadataSource
import engine.ResourceEngine
import engine.ResourceHandle
import engine.ResourceListener
import engine.ResourceReference
import engine.StoredResource
import eventing.EventSubscriber
import events.EventBus
import holders.ForcedHolderNode
import keys.ResourceKey
import models.Model
import options.LoadOptions
import paths.FilePath
import prefs.PreferencesOwner
import reactive.StreamObserver
import reactive.StreamSource
import scheduling.CollectionTask
import scheduling.GarbageCollectionPolicy
import scheduling.Startable
import storage.Repository
import tasks.IndexedTask
import util.HolderNode
import util.TaskType
import java.io.File
import java.io.IOException
import java.lang.ref.ReferenceQueue
import java.util.Arrays
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference

/**
 * Shared implementation whose role is selected by [kind]; the untyped fields hold different
 * collaborators for each role.
 */
class TokenStore : Startable, StreamObserver {
    /**
     * The constructors set 0 for the file-cache editor, 2 for the load request, 3 for the
     * collection starter, 4 for the toString builder, 6 for the preference string, 7 for the
     * metadata keys, 8 for auto-init, 9 for the fallback observer and 10 for the disk-cache
     * editor. The int constructor builds the kind 5 lists for 5 and the reference registry for any
     * other value.
     */
    @JvmField val kind: Int
    @JvmField val target: Any?
    @JvmField var state: Any? = null
    /**
     * Its meaning depends on kind: fallback still pending (9), editor closed (10), value already
     * loaded (6 and 8), omit null values (4), value given to each new reference (registry), and
     * choice of the longer delay (3).
     */
    @JvmField var flag: Boolean = false
    @JvmField var owner: Any? = null

    constructor(preferences: PreferencesOwner, key: String) {
        kind = 6
        owner = preferences
        // An empty key is rejected before it is stored as the preference name used by readString
        // and writeString.
        Preconditions.checkNotEmpty(key)
        target = key
    }

    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            5 -> {
                target = Any()
                state = ArrayList<Any?>()
                owner = ArrayList<Any?>()
                flag = true
            }
            else -> {
                // A single worker thread is started with IndexedRunnable(this, 2). The executor
                // itself is not kept in any field.
                val executor: Executor = Executors.newSingleThreadExecutor(EngineThreadFactory())
                target = HashMap<Any?, Any?>()
                state = ReferenceQueue<Any?>()
                flag = false
                executor.execute(IndexedRunnable(this, 2))
            }
        }
    }

    constructor(downstream: StreamObserver, fallback: StreamSource) {
        kind = 9
        target = downstream
        state = fallback
        // flag starts true, so the first onComplete subscribes to the fallback instead of
        // completing downstream.
        flag = true
        // The slot holds the current upstream disposable. After the switch, the fallback's
        // disposable replaces the first one through onSubscribe.
        owner = DisposableSlot(1)
    }

    constructor(repository: Repository, options: LoadOptions, model: Model, flag: Boolean) {
        kind = 2
        target = repository
        state = options
        owner = model
        this.flag = flag
    }

    constructor(policy: GarbageCollectionPolicy, scheduler: HolderNode, task: CollectionTask) {
        kind = 3
        owner = policy
        flag = false
        target = scheduler
        state = task
    }

    constructor(className: String) {
        kind = 4
        state = HolderNode(8)
        // owner and state start at the same head node. addValue appends after owner and advances
        // it, while toString starts at state.next, so the head itself is never printed.
        owner = state
        flag = false
        target = className
    }

    constructor(source: MetadataSource, flag: Boolean) {
        kind = 7
        owner = source
        state = AtomicReference<Any?>(null)
        this.flag = flag
        // The key map holds 8192 keys when flag is true and 1024 otherwise, and it starts
        // unmarked.
        val keys = BoundedKeyMap(if (flag) 8192 else 1024)
        target = AtomicMarkableReference(keys, false)
    }

    constructor(cache: DiskCache, entry: CacheEntry) {
        kind = 10
        owner = cache
        target = entry
        // One written flag per file index, so newFile accepts only index 0 or 1.
        state = BooleanArray(2)
    }

    constructor(firebaseMessaging: FirebaseMessaging, subscriber: EventSubscriber) {
        kind = 8
        owner = firebaseMessaging
        target = subscriber
    }

    constructor(cache: FileCache, entry: FileCacheEntry) {
        kind = 0
        owner = cache
        target = entry
        // A readable entry needs no written flags, so state stays null. Otherwise it gets one flag
        // per cache value, and getDirtyFile sets only the first.
        state = if (entry.readable) null else BooleanArray(cache.valueCount)
    }

    @Throws(IOException::class)
    fun abort() {
        // Ends this editor's edit as unsuccessful.
        FileCache.completeEdit(owner as FileCache, this, false)
    }

    override fun onComplete() {
        if (flag) {
            // Switch over to the fallback source once.
            flag = false
            (state as StreamSource).subscribe(this)
        } else {
            (target as StreamObserver).onComplete()
        }
    }

    override fun onSubscribe(disposable: DisposableRef) {
        (owner as DisposableSlot).replace(disposable)
    }

    override fun onNext(value: Any?) {
        // Any value from the first source clears flag, so its later onComplete completes
        // downstream without ever switching to the fallback.
        if (flag) {
            flag = false
        }
        (target as StreamObserver).onNext(value)
    }

    @Suppress("UNCHECKED_CAST")
    @Synchronized
    fun activate(key: ResourceKey, resource: ResourceHandle) {
        val reference = ResourceReference(key, resource, state as ReferenceQueue<Any?>, flag)
        val previous = (target as HashMap<Any?, Any?>).put(key, reference) as ResourceReference?
        if (previous != null) {
            // The older reference for the same key loses its resource, so a later cleanupReference
            // on it returns before releasing anything.
            previous.resource = null
            previous.clear()
        }
    }

    fun addValue(value: Any?, name: String?) {
        // Appends after the current tail in owner and makes the new node the tail, so nodes print
        // in call order.
        val holder = HolderNode(8)
        (owner as HolderNode).next = holder
        owner = holder
        holder.value = value
        holder.name = name
    }

    fun addLong(name: String?, value: Long) {
        // Numbers and booleans are stored as strings in forced nodes, which toString prints even
        // when null values are omitted.
        addUnconditional(name, value.toString())
    }

    fun addBoolean(name: String?, value: Boolean) {
        addUnconditional(name, value.toString())
    }

    fun addUnconditional(name: String?, value: String?) {
        val holder: HolderNode = ForcedHolderNode(8)
        (owner as HolderNode).next = holder
        owner = holder
        holder.value = value
        holder.name = name
    }

    @Suppress("UNCHECKED_CAST")
    fun cleanupReference(reference: ResourceReference) {
        val resource: StoredResource
        // Only the map removal and the field reads hold the lock. The release call below runs
        // outside it.
        synchronized(this) {
            (target as HashMap<Any?, Any?>).remove(reference.key)
            if (!reference.isCacheable) {
                return
            }
            resource = reference.resource ?: return
        }
        // The released resource is wrapped in a new handle and reported with its key to the
        // engine.
        val handle = ResourceHandle(resource, true, false, reference.key, owner as ResourceListener)
        val listener = owner as ResourceListener
        val key = reference.key
        (listener as ResourceEngine).onResourceReleased(key, handle)
    }

    fun commit(success: Boolean) {
        val cache = owner as DiskCache
        synchronized(cache) {
            // A second commit on the same editor throws IllegalStateException with the message
            // "editor is closed".
            check(!flag) { "editor is closed" }
            // The edit is completed only while this editor is still the entry's current one. In
            // either case the editor is closed afterwards.
            if ((target as CacheEntry).currentEditor == this) {
                DiskCache.completeEdit(cache, this, success)
            }
            flag = true
        }
    }

    fun newFile(index: Int): FilePath {
        val cache = owner as DiskCache
        return synchronized(cache) {
            check(!flag) { "editor is closed" }
            (state as BooleanArray)[index] = true
            val file = (target as CacheEntry).dirtyFiles[index] as FilePath
            val fileSystem = cache.fileSystem
            if (!fileSystem.exists(file)) {
                // Create the file so that it exists for the editor.
                Closeables.closeQuietly(fileSystem.sink(file))
            }
            file
        }
    }

    fun getDirtyFile(): File {
        return synchronized(owner as FileCache) {
            val entry = target as FileCacheEntry
            // Only the entry's current editor may fetch its dirty file.
            if (entry.currentEditor !== this) {
                throw IllegalStateException()
            }
            if (!entry.readable) {
                (state as BooleanArray)[0] = true
            }
            val file = entry.dirtyFiles[0]
            val cache = owner as FileCache
            // A missing cache directory is recreated so the caller can write to the returned file.
            if (!cache.directory.exists()) {
                cache.directory.mkdirs()
            }
            file
        }
    }

    @Synchronized
    fun ensureAutoInitLoaded() {
        // The stored value is read once per instance. After that, flag skips both the read and the
        // subscription.
        if (flag) {
            return
        }
        state = getStoredAutoInitEnabled()
        if (state == null) {
            // Nothing stored: follow later changes of the app-wide setting.
            val handler = IndexedEventHandler(16)
            val subscriber = target as EventBus
            subscriber.subscribe(subscriber.eventType, handler)
        }
        flag = true
    }

    /**
     * Returns true if auto init is enabled, false otherwise.
     */
    @Synchronized
    fun isAutoInitEnabled(): Boolean {
        ensureAutoInitLoaded()
        // A stored or manifest value wins. For example, with no auto_init preference and no
        // metadata key, state is null and the result comes from isDataCollectionEnabled().
        val enabled = state as Boolean?
        return enabled ?: (owner as FirebaseMessaging).firebaseApp.isDataCollectionEnabled()
    }

    override fun onError(error: Throwable) {
        (target as StreamObserver).onError(error)
    }

    /**
     * Returns the persisted flag indicating whether FCM auto init is enabled, falling back to the
     * manifest metadata. If neither is set, we return null.
     */
    fun getStoredAutoInitEnabled(): Boolean? {
        val app: AppInstance = (owner as FirebaseMessaging).firebaseApp
        app.ensureNotDeleted()
        val context: Context = app.applicationContext
        val preferences: SharedPreferences = context.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE)
        // The saved preference takes precedence over the manifest metadata.
        if (preferences.contains("auto_init")) {
            return preferences.getBoolean("auto_init", false)
        }
        try {
            val packageManager = context.packageManager
            if (packageManager != null) {
                val applicationInfo: ApplicationInfo? = packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
                if (applicationInfo != null) {
                    val metaData: BaseBundle? = applicationInfo.metaData
                    // containsKey is checked first because getBoolean returns false for a missing
                    // key, which would look the same as an explicit false.
                    if (metaData != null && metaData.containsKey("firebase_messaging_auto_init_enabled")) {
                        return applicationInfo.metaData.getBoolean("firebase_messaging_auto_init_enabled")
                    }
                }
            }
        } catch (e: PackageManager.NameNotFoundException) {
            // Skip reading this from the metadata.
        }
        return null
    }

    fun readString(): String? {
        // The preference is read once and cached in state. Later calls return the cached value
        // even if the preference changes elsewhere.
        if (!flag) {
            flag = true
            state = (owner as PreferencesOwner).openPreferences().getString(target as String, null)
        }
        return state as String?
    }

    fun writeString(value: String?) {
        val editor: SharedPreferences.Editor = (owner as PreferencesOwner).openPreferences().edit()
        editor.putString(target as String, value)
        editor.apply()
        // Updating state keeps a cached readString in step. If nothing has been read yet, flag is
        // still false and the next readString reads the preference instead.
        state = value
    }

    override fun start() {
        // Nothing is scheduled when sizeLimit is -1.
        if ((owner as GarbageCollectionPolicy).settings.sizeLimit != -1L) {
            val delay = if (flag) GarbageCollectionPolicy.FLAGGED_DELAY else GarbageCollectionPolicy.DEFAULT_DELAY
            val type = TaskType.GARBAGE_COLLECTION
            val task = IndexedTask(this, 6)
            (target as HolderNode).schedule(type, delay, task)
        }
    }

    override fun toString(): String {
        when (kind) {
            4 -> {
                // Builds "ClassName{name=value, ...}", leaving out null values when flag is set.
                val omitNullValues = flag
                val builder = StringBuilder(32)
                builder.append(target as String)
                builder.append('{')
                var node = (state as HolderNode).next as HolderNode?
                var separator = ""
                while (node != null) {
                    val value = node.value
                    // A node prints when it is forced, holds a value, or null values are not being
                    // omitted.
                    if (node is ForcedHolderNode || value != null || !omitNullValues) {
                        builder.append(separator)
                        val name = node.name as String?
                        if (name != null) {
                            builder.append(name)
                            builder.append('=')
                        }
                        if (value != null && value.javaClass.isArray) {
                            // Wrapping the array in a one-element array lets deepToString format
                            // nested contents, and the outer brackets are then cut off. For
                            // example, an int array of 1 and 2 gives "[[1, 2]]", and "[1, 2]" is
                            // appended.
                            val text = Arrays.deepToString(arrayOf(value))
                            builder.append(text, 1, text.length - 1)
                        } else {
                            // A null value is appended as the text "null".
                            builder.append(value)
                        }
                        separator = ", "
                    }
                    node = node.next as HolderNode?
                }
                return builder.append('}').toString()
            }
            else -> return super.toString()
        }
    }
}
