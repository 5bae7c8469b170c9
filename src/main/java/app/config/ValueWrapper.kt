package app.config

import android.content.ClipData
import android.content.Context
import android.os.Build
import android.os.Parcel
import android.util.Log
import android.view.ContentInfo
import android.view.View
import android.view.WindowInsetsController
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import org.json.JSONObject
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.util.concurrent.Callable

/**
 * The type field records which constructor ran. Each method casts value to what that constructor
 * stored, so calling a method meant for another kind throws ClassCastException.
 */
class ValueWrapper : Continuation<Any?, Any?>, h8.c_2<Any?, Any?>, p1.e_2, u.r_2<u.q_2>, u.l0_2,
    w1.h_2<w1.p_2, x1.d_2> {
    val type: Int
    var value: Any? = null

    constructor(context: Context) {
        this.type = 1
        val prefs = context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE)
        this.value = prefs
        // The marker lives in the no-backup directory, so after a restore it is missing while
        // restored prefs remain; those prefs are then cleared.
        val noBackupDir = File(e1.h_2.getNoBackupFilesDir(context), "com.google.android.gms.appid-no-backup")
        if (!noBackupDir.exists()) {
            try {
                // createNewFile returns false if the file was created first by another caller, so
                // only one caller clears the state.
                if (noBackupDir.createNewFile()) {
                    val empty = synchronized(this) { prefs.all.isEmpty() }
                    if (!empty) {
                        Log.i("FirebaseMessaging", "App restored, clearing state")
                        synchronized(this) {
                            prefs.edit().clear().commit()
                        }
                    }
                }
            } catch (ex: IOException) {
                // Failing to create the marker is only logged at debug level; construction still
                // succeeds.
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

    constructor(value: Any?, type: Int) {
        this.type = type
        this.value = value
    }

    constructor(a: Float, b: Float) {
        this.type = 7
        this.value = u.C_2(a, b, 0.01f)
    }

    constructor(fileStore: s6.b_2) {
        this.type = 10
        this.value = File(fileStore.b as File, "com.crashlytics.settings.json")
    }

    constructor(density: Q0.b_2) {
        this.type = 6
        val source = o5.e_2(0)
        source.a = t.N_2.a
        // 386.0878 * 160 * 0.84 = 51890.2 per unit of density.a(); for example, a() of 2.0 gives
        // about 103780.4.
        source.b = density.a() * 386.0878f * 160.0f * 0.84f
        this.value = source
    }

    constructor(length: Float, exitAt: Float, weights: u.q_2?) {
        this.type = 8
        this.value = o7.s_2(
            if (weights != null) {
                T2.c_2(length, exitAt, weights)
            } else {
                ValueWrapper(length, exitAt)
            }
        )
    }

    constructor(view: View) {
        this.type = 4
        if (Build.VERSION.SDK_INT >= 30) {
            this.value = p1.u_2(view, false).apply { b = view }
        } else {
            this.value = m.i_2(view, false)
        }
    }

    constructor(value: WindowInsetsController) {
        this.type = 4
        val candidate = p1.u_2(null, false)
        candidate.c = value
        this.value = candidate
    }

    constructor() {
        this.type = 15
        this.value = null
    }

    override fun a(): Boolean {
        // The cast throws unless this wrapper came from the three-argument constructor; the result
        // is always false.
        value as o7.s_2<u.q_2>
        return false
    }

    override fun apply(o: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        val zipper = (value as o8.h_2).c as h8.c_2<Array<Any?>, Any?>
        val result = zipper.apply(arrayOf(o))
        j8.a_2.a(result, "The zipper returned a null value")
        return result
    }

    @Suppress("UNCHECKED_CAST")
    override fun c(a: u.q_2, b: u.q_2, deltaTime: u.q_2): Long {
        return (value as o7.s_2<u.q_2>).c(a, b, deltaTime)
    }

    @Suppress("UNCHECKED_CAST")
    override fun d(delta: Long, p1: u.q_2, ppfs: u.q_2, masses: u.q_2): u.q_2 {
        return (value as o7.s_2<u.q_2>).d(
            delta,
            p1,
            ppfs,
            masses
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun i(delta: Long, p1: u.q_2, p2: u.q_2, p3: u.q_2): u.q_2 {
        return (value as o7.s_2<u.q_2>).i(delta, p1, p2, p3)
    }

    @Suppress("UNCHECKED_CAST")
    override fun k(p1: u.q_2, p2: u.q_2, p3: u.q_2): u.q_2 {
        return (value as o7.s_2<u.q_2>).k(p1, p2, p3)
    }

    override fun then(task: Task<Any?>): Any? {
        return (value as Callable<*>).call()
    }

    override fun toString(): String {
        return if (type == 3) {
            "ContentInfoCompat{${value as ContentInfo}}"
        } else {
            super.toString()
        }
    }

    override fun h(): ContentInfo = value as ContentInfo

    override fun f(): Int = (value as ContentInfo).flags

    override fun j(): Int = (value as ContentInfo).source

    override fun b(): ClipData = (value as ContentInfo).clip

    fun writeByte2(b: Byte) {
        (value as Parcel).writeByte(b)
    }

    // Writes a type code (0, 1 or 2) followed by the value unless the type is 0
    fun writeUnitValue(unit: Long) {
        val unitType = Q0.n_2.b(unit)
        var typeCode = 0
        if (!Q0.o_2.a(unitType, 0L)) {
            if (Q0.o_2.a(unitType, 4294967296L)) {
                typeCode = 1
            } else if (Q0.o_2.a(unitType, 8589934592L)) {
                typeCode = 2
            }
        }
        writeByte2(typeCode.toByte())
        if (!Q0.o_2.a(Q0.n_2.b(unit), 0L)) {
            writeFloat2(Q0.n_2.c(unit))
        }
    }

    fun writeFloat2(f: Float) {
        (value as Parcel).writeFloat(f)
    }

    fun takeCached(): U7.f_2? {
        val holder = value as C2.c_2
        val store = holder.e as q2.f_2
        // holder.k(true) and the lookup both run under the store's lock, so nothing else holding
        // that lock runs between them.
        val cached = synchronized(store) {
            holder.k(true)
            store.h((holder.c as q2.b_2).a)
        }
        return if (cached != null) U7.f_2(cached, 1) else null
    }

    fun sendSession(sessionEvent: w7.G_2) {
        val d = (value as g7.b_2<*>).get() as j4.f_2
        val c = j4.c_2("json")
        val k = w7.k_2(this)
        (d as m4.p_2).a(
            "FIREBASE_APPQUALITY_SESSION",
            c,
            k
        ).a(j4.a_2(sessionEvent, j4.d_2.DEFAULT, null), b7.v_2(26))
    }

    fun readCachedSettings(): JSONObject? {
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Checking for cached settings...")
        }
        var fis: FileInputStream? = null
        try {
            val cache = value as File
            // A missing file is a normal miss and is logged only at verbose level.
            if (!cache.exists()) {
                if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                    Log.v("FirebaseCrashlytics", "Settings file does not exist.")
                }
                return null
            }
            fis = FileInputStream(cache)
            val json = JSONObject(StreamUtils.streamToString(fis))
            return json
        } catch (e: Exception) {
            // Any read or parse error is logged and treated the same as a missing cache.
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e)
            return null
        } finally {
            // This runs on every path, including the early return, where fis is still null.
            StreamUtils.closeOrLog(fis, "Error while closing settings cache file.")
        }
    }

    fun parseSettings(settingsJson: JSONObject): u6.a_2 {
        // getInt throws JSONException if the key is absent or not a number.
        val settingsVersion = settingsJson.getInt("settings_version")
        // Only version 3 has its own transform; any other version logs an error and uses the
        // fallback.
        val transform: u6.b_2 = when (settingsVersion) {
            3 -> com.google.android.material.datepicker.c_2(14)
            else -> run {
                Log.e(
                    "FirebaseCrashlytics",
                    "Could not determine SettingsJsonTransform for settings version " + settingsVersion + ". Using default settings values.",
                    null
                )
                com.google.android.gms.common.internal.B_2(14)
            }
        }
        return transform.e(value as com.google.firebase.storage.c_2, settingsJson)
    }

    @Suppress("UNCHECKED_CAST")
    override fun q(e: x1.d_2) {
        val continuation = value as X8.k_2<w1.p_2>
        // The continuation is resumed only when b() returns true; otherwise the error is dropped.
        // r applies the same guard to results.
        if (continuation.b()) {
            continuation.resumeWith(Result.failure(e))
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun r(result: w1.p_2) {
        val continuation = value as X8.k_2<w1.p_2>
        if (continuation.b()) {
            continuation.resumeWith(Result.success(result))
        }
    }

    override operator fun get(i: Int): u.B_2 = value as u.C_2
}
