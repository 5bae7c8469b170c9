package app.repository

import android.graphics.Bitmap
import android.util.Log
import app.datasource.AppDataSource
import app.datasource.StorageHolder
import app.di.SuccessCallbackListener
import app.model.AppWithBitmap
import app.tester.viewmodel.TaskFailureListener
import app.tester.viewmodel.TaskResultCallback
import com.talretix.tester.model.App
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import java.io.ByteArrayOutputStream
import kotlin.coroutines.resume

/**
 * A repository that fetches data and saves apps through [AppDataSource], and uploads app icons
 * through [StorageHolder]. All work runs on the given IO dispatcher.
 */

class AppRepository(
    private val appDataSource: AppDataSource,
    private val storageDataSource: StorageHolder,
    val ioDispatcher: CoroutineDispatcher
) {

    /**
     * Every saved app, in any state.
     */
    suspend fun fetchApps() = withContext(ioDispatcher) { appDataSource.getApps() }

    /**
     * The app saved under id, or null.
     */
    suspend fun fetchApp(id: String) = withContext(ioDispatcher) { appDataSource.getApp(id) }

    /**
     * Runs the data source's fetch task and waits for it.
     *  @return The success or the failure of the fetch.
     */
    suspend fun fetchConfig() = withContext(ioDispatcher) {
        // Task failures come back as Result.failure instead of being thrown to the caller.
        suspendCancellableCoroutine<Result<Any?>> { continuation ->
            appDataSource.firestore.batch().commit()
                .addOnSuccessListener { continuation.resume(Result.success(it)) }
                .addOnFailureListener { continuation.resume(Result.failure(it)) }
        }
    }

    /**
     * Fetches the value stored under the given key and waits for it.
     * @param key The key of the value that we want to get.
     * @return The success or the failure of the fetch.
     */
    suspend fun fetchConfigValue(key: String) = withContext(ioDispatcher) {
        suspendCancellableCoroutine<Result<Any?>> { continuation ->
            appDataSource.firestore.document(key).get()
                .addOnSuccessListener { continuation.resume(Result.success(it)) }
                .addOnFailureListener { continuation.resume(Result.failure(it)) }
        }
    }


    /**
     * A combined use of storage and database for saving the completed App.
     * The apps Icon is uploaded to storage as a JPEG and the apps properties are saved on the database by using
     * [StorageHolder] and [AppDataSource]. The app object that will be saved on the database contains the path
     * download URL of the uploaded icon, or an empty one when there is no bitmap.
     *
     * @param appWithBitmap The properties of the created app and the icon as a bitmap to save on storage.
     * @return The result of saving the app.
     *
     */
    suspend fun uploadIcon(appWithBitmap: AppWithBitmap) = withContext(ioDispatcher) {

        val bitmap = appWithBitmap.bitmap
        val icon = if (bitmap == null) {
            Log.d("StorageDataSource", "[tester20] uploadBitmap - bitmap is null")
            ""
        } else {
            // An upload failure resumes with an empty URL instead of throwing, so the app is
            // still saved, just without an icon (cases 11 and 14).
            suspendCancellableCoroutine<Any?> { continuation ->
                val stream = ByteArrayOutputStream()
                // Quality 100 is the highest JPEG setting; compress fills the stream before its
                // bytes are read.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                val bytes = stream.toByteArray()
                // The object path depends only on owner and id, so saving the same app again
                // targets the same file.
                storageDataSource.storage.reference
                    .child("icons/${appWithBitmap.ownerId}/${appWithBitmap.id}.jpg")
                    .putBytes(bytes)
                    .addOnSuccessListener(SuccessCallbackListener(6, TaskResultCallback(continuation, 11)))
                    .addOnFailureListener(TaskFailureListener(continuation, 14))
            } as String
        }

        // Runs only after the upload has resumed, so icon holds the final URL or an empty one.
        appDataSource.save( App(
            appWithBitmap.id,
            appWithBitmap.name,
            appWithBitmap.description,
            icon,
            appWithBitmap.ownerId,
            createdAt = appWithBitmap.timestamp,
            googleGroupsEmail = appWithBitmap.googleGroupsEmail)
        )
    }

    /**
     * Saves the app as given, without touching storage.
     */
    suspend fun saveApp(app: App) = withContext(ioDispatcher) { appDataSource.save(app) }

}
