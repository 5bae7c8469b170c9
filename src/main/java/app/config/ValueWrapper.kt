/*
 * Wraps one value together with an integer tag, and implements many unrelated interfaces at once.
 * Each constructor sets the tag and builds or stores the value. Each interface method or helper
 * casts value to the one type it needs. So a method works only on an instance built for that role,
 * and calling it on any other throws at the cast. Only toString reads the tag, to format type 3;
 * every other method relies on the runtime type of value.
 */
package app.config

import android.content.ClipData
import android.content.Context
import android.os.Build
import android.os.Parcel
import android.util.Log
import android.view.ContentInfo
import android.view.View
import android.view.ViewConfiguration
import android.view.WindowInsetsController
import animation.Animations
import animation.FlingCalculator
import animation.VectorizedAnimationsSpec
import animation.springAnimations
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.FloatAnimationSpec
import androidx.compose.animation.core.FloatSpringSpec
import androidx.compose.animation.core.VectorizedFiniteAnimationSpec
import androidx.compose.ui.unit.Density
import androidx.core.content.ContextCompat
import androidx.credentials.CredentialManagerCallback
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.GetCredentialException
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.inject.Provider
import compat.ContentInfoCompatImpl
import compat.SoftwareKeyboardControllerImpl20
import compat.SoftwareKeyboardControllerImpl30
import crash.DefaultSettingsJsonTransform
import crash.FileStore
import crash.Settings
import crash.SettingsJsonTransform
import crash.SettingsV3JsonTransform
import defaults.SystemDefaults
import diskcache.CacheEditor
import diskcache.DiskCacheSnapshot
import kotlinx.coroutines.CancellableContinuation
import org.json.JSONObject
import reactive.MaybeZipArray
import reactive.ObjectHelper
import sessions.SessionEvent
import sessions.SessionEventTransformer
import transport.Encoding
import transport.Event
import transport.Priority
import transport.ScheduleCallback
import transport.TransportFactory
import transport.TransportFactoryImpl
import unit.PackedTextUnit
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.util.concurrent.Callable
import java.util.function.Function

class ValueWrapper : Continuation<Any?, Any?>, Function<Any?, Any?>, ContentInfoCompatImpl, VectorizedFiniteAnimationSpec<AnimationVector>, Animations,
    CredentialManagerCallback<GetCredentialResponse, GetCredentialException> {
    /**
     * Set once by the constructor: 1 for preferences, 3 for ContentInfo, 4 for keyboard
     * controllers, 6 for flings, 7 and 8 for springs, 10 for the settings file and 15 for an empty
     * wrapper, or any number the caller chooses.
     */
    val type: Int
    /**
     * The wrapped object; within this class, only constructors assign it, and methods read it
     * through unchecked casts.
     */
    var value: Any? = null

    constructor(context: Context) {
        this.type = 1
        // Stored as value; the restore check below may clear it before the constructor returns.
        val prefs = context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE)
        this.value = prefs
        // The no-backup directory is left out of Android backups, so a missing marker file next to
        // non-empty preferences means the preferences came back from a restore.
        val noBackupDir = File(ContextCompat.getNoBackupFilesDir(context), "com.google.android.gms.appid-no-backup")
        if (!noBackupDir.exists()) {
            try {
                // createNewFile returns true only for the call that created the marker, so the
                // clear runs at most once for each fresh marker.
                if (noBackupDir.createNewFile()) {
                    val empty = synchronized(this) { prefs.all.isEmpty() }
                    if (!empty) {
                        Log.i("FirebaseMessaging", "App restored, clearing state")
                        synchronized(this) {
                            // commit writes synchronously, so the preferences are empty before the
                            // constructor returns.
                            prefs.edit().clear().commit()
                        }
                    }
                }
            } catch (ex: IOException) {
                // The failure is only logged; the marker is still missing, so the same check runs
                // again on the next construction.
                if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
                    Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + ex.message)
                }
            }
        }
    }

    constructor(info: ContentInfo) {
        this.type = 3
        this.value = info
    }

    /**
     * The caller picks the tag, and value must match whatever methods will later be called, for
     * example a Parcel for writeByte or a SystemDefaults for parseSettings.
     */
    constructor(value: Any?, type: Int) {
        this.type = type
        this.value = value
    }

    constructor(dampingRatio: Float, stiffness: Float) {
        this.type = 7
        // The third argument is the visibility threshold; get returns this spec for any index.
        this.value = FloatSpringSpec(dampingRatio, stiffness, 0.01f)
    }

    constructor(fileStore: FileStore) {
        this.type = 10
        // The file that readCachedSettings parses.
        this.value = File(fileStore.directory, "com.crashlytics.settings.json")
    }

    constructor(density: Density) {
        this.type = 6
        val source = FlingCalculator(0)
        // The friction comes from the system's scroll setting, not from the density.
        source.friction = ViewConfiguration.getScrollFriction()
        // 386.0878 * 160 * 0.84 = 51890.2 per unit of density.density; for example, a density of 2.0 gives
        // about 103780.4.
        source.physicalCoefficient = density.density * 386.0878f * 160.0f * 0.84f
        this.value = source
    }

    /**
     * A null threshold falls back to the type-7 wrapper, whose spring spec uses a fixed 0.01
     * threshold.
     */
    constructor(dampingRatio: Float, stiffness: Float, visibilityThreshold: AnimationVector?) {
        this.type = 8
        this.value = VectorizedAnimationsSpec(
            if (visibilityThreshold != null) {
                springAnimations(dampingRatio, stiffness, visibilityThreshold)
            } else {
                // This inner wrapper serves as the Animations, and its get returns its
                // FloatSpringSpec.
                ValueWrapper(dampingRatio, stiffness)
            }
        )
    }

    constructor(view: View) {
        this.type = 4
        // API 30 (R) and newer use the Impl30 controller; older versions use Impl20.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            this.value = SoftwareKeyboardControllerImpl30(view, false).apply { this.view = view }
        } else {
            this.value = SoftwareKeyboardControllerImpl20(view, false)
        }
    }

    constructor(value: WindowInsetsController) {
        this.type = 4
        // No view is passed here; the controller works through the given insets controller.
        val candidate = SoftwareKeyboardControllerImpl30(null, false)
        candidate.insetsController = value
        this.value = candidate
    }

    constructor() {
        // Holds nothing; value stays null until a caller assigns it.
        this.type = 15
        this.value = null
    }

    override val isInfinite: Boolean
        get() {
            // The cast fails unless value is a VectorizedAnimationsSpec; when it succeeds, the
            // spec is always reported as finite.
            value as VectorizedAnimationsSpec<AnimationVector>
            return false
        }

    /**
     * Zips a single source: o is wrapped in a one-element array, and the zipper of the
     * MaybeZipArray in value is called with that array.
     */
    override fun apply(o: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        val zipper = (value as MaybeZipArray).zipper as Function<Array<Any?>, Any?>
        val result = zipper.apply(arrayOf(o))
        ObjectHelper.requireNonNull(result, "The zipper returned a null value")
        return result
    }

    /**
     * This method and the three below delegate their arguments unchanged to the
     * VectorizedAnimationsSpec built by the type-8 constructor.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getDurationNanos(initialValue: AnimationVector, targetValue: AnimationVector, initialVelocity: AnimationVector): Long {
        return (value as VectorizedAnimationsSpec<AnimationVector>).getDurationNanos(initialValue, targetValue, initialVelocity)
    }

    @Suppress("UNCHECKED_CAST")
    override fun getValueFromNanos(playTimeNanos: Long, initialValue: AnimationVector, targetValue: AnimationVector, initialVelocity: AnimationVector): AnimationVector {
        return (value as VectorizedAnimationsSpec<AnimationVector>).getValueFromNanos(
            playTimeNanos,
            initialValue,
            targetValue,
            initialVelocity
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun getVelocityFromNanos(playTimeNanos: Long, initialValue: AnimationVector, targetValue: AnimationVector, initialVelocity: AnimationVector): AnimationVector {
        return (value as VectorizedAnimationsSpec<AnimationVector>).getVelocityFromNanos(playTimeNanos, initialValue, targetValue, initialVelocity)
    }

    @Suppress("UNCHECKED_CAST")
    override fun getEndVelocity(initialValue: AnimationVector, targetValue: AnimationVector, initialVelocity: AnimationVector): AnimationVector {
        return (value as VectorizedAnimationsSpec<AnimationVector>).getEndVelocity(initialValue, targetValue, initialVelocity)
    }

    /**
     * Ignores the task and its outcome, and returns whatever the Callable in value produces; an
     * exception from call propagates out of then.
     */
    override fun then(task: Task<Any?>): Any? {
        return (value as Callable<*>).call()
    }

    override fun toString(): String {
        // Only type 3 prints the wrapped ContentInfo; every other tag uses the default object
        // string.
        return if (type == 3) {
            "ContentInfoCompat{${value as ContentInfo}}"
        } else {
            super.toString()
        }
    }

    /**
     * These four accessors read the ContentInfo stored by the type-3 constructor.
     */
    override fun getWrapped(): ContentInfo = value as ContentInfo

    override fun getFlags(): Int = (value as ContentInfo).flags

    override fun getSource(): Int = (value as ContentInfo).source

    override fun getClip(): ClipData = (value as ContentInfo).clip

    /**
     * value must be a Parcel, which in this class only the generic constructor can supply.
     */
    fun writeByte(b: Byte) {
        (value as Parcel).writeByte(b)
    }

    // Writes a type code (0, 1 or 2) followed by the value unless the type is 0
    fun writeUnitValue(unit: Long) {
        // The type is compared with 0, 1 shl 32 and 2 shl 32; for example, a unit whose type is 1
        // shl 32 writes byte 1 and then its float, while type 0 writes only byte 0.
        val unitType = PackedTextUnit.type(unit)
        var typeCode = 0
        if (!PackedTextUnit.typeEquals(unitType, 0L)) {
            if (PackedTextUnit.typeEquals(unitType, 4294967296L)) {
                typeCode = 1
            } else if (PackedTextUnit.typeEquals(unitType, 8589934592L)) {
                typeCode = 2
            }
        }
        writeByte(typeCode.toByte())
        // The type is read from unit again, and the float follows only when it is non-zero.
        if (!PackedTextUnit.typeEquals(PackedTextUnit.type(unit), 0L)) {
            writeFloat(PackedTextUnit.value(unit))
        }
    }

    fun writeFloat(f: Float) {
        (value as Parcel).writeFloat(f)
    }

    /**
     * Marks the editor in value as complete and fetches its entry from the cache, returning a
     * snapshot or null.
     */
    fun takeCached(): DiskCacheSnapshot? {
        val holder = value as CacheEditor
        val store = holder.cache
        // holder.complete(true) and the lookup both run under the store's lock, so nothing else holding
        // that lock runs between them.
        val cached = synchronized(store) {
            holder.complete(true)
            store.get(holder.entry.key)
        }
        // Null when the cache has no entry under the editor's key; otherwise the entry is wrapped
        // in a snapshot with 1.
        return if (cached != null) DiskCacheSnapshot(cached, 1) else null
    }

    /**
     * Gets the transport factory from the Provider on each call, then schedules the event as JSON
     * on the named transport at default priority.
     */
    fun sendSession(sessionEvent: SessionEvent) {
        val d = (value as Provider<*>).get() as TransportFactory
        val c = Encoding("json")
        // The transformer receives this wrapper.
        val k = SessionEventTransformer(this)
        (d as TransportFactoryImpl).getTransport(
            "FIREBASE_APPQUALITY_SESSION",
            c,
            k
        ).schedule(Event(sessionEvent, Priority.DEFAULT, null), ScheduleCallback(26))
    }

    fun readCachedSettings(): JSONObject? {
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Checking for cached settings...")
        }
        var fis: FileInputStream? = null
        try {
            // The cast sits inside the try, so a value that is not a File is caught below and
            // yields null.
            val cache = value as File
            if (!cache.exists()) {
                if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                    Log.v("FirebaseCrashlytics", "Settings file does not exist.")
                }
                // Returns without opening a stream; the finally block still runs, with fis null.
                return null
            }
            fis = FileInputStream(cache)
            // Reads the whole file into one string and parses it as a single JSON object; a parse
            // error is caught below.
            return JSONObject(StreamUtils.streamToString(fis))
        } catch (e: Exception) {
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e)
            return null
        } finally {
            StreamUtils.closeOrLog(fis, "Error while closing settings cache file.")
        }
    }

    /**
     * getInt throws JSONException when settings_version is missing or not an int, and nothing here
     * catches it.
     */
    fun parseSettings(settingsJson: JSONObject): Settings {
        val settingsVersion = settingsJson.getInt("settings_version")
        // Only version 3 gets the V3 transform; any other number, for example 2 or 4, logs an
        // error and uses the default transform.
        val transform: SettingsJsonTransform = when (settingsVersion) {
            3 -> SettingsV3JsonTransform(14)
            else -> run {
                Log.e(
                    "FirebaseCrashlytics",
                    "Could not determine SettingsJsonTransform for settings version " + settingsVersion + ". Using default settings values.",
                    null
                )
                DefaultSettingsJsonTransform(14)
            }
        }
        // value must be the SystemDefaults passed through the generic constructor.
        return transform.buildFromJson(value as SystemDefaults, settingsJson)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onError(e: GetCredentialException) {
        // value must be the continuation passed through the generic constructor; this method and
        // onResult both resume it.
        val continuation = value as CancellableContinuation<GetCredentialResponse>
        // The continuation is resumed only while it is active; otherwise the error is dropped.
        // onResult applies the same guard to results.
        if (continuation.isActive) {
            continuation.resumeWith(Result.failure(e))
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onResult(result: GetCredentialResponse) {
        val continuation = value as CancellableContinuation<GetCredentialResponse>
        if (continuation.isActive) {
            continuation.resumeWith(Result.success(result))
        }
    }

    /**
     * Ignores index and returns the type-7 spring spec for every index.
     */
    override operator fun get(index: Int): FloatAnimationSpec = value as FloatSpringSpec
}
