/*
 * Supplies every binding of the application component from a single integer index. forIndex wraps
 * each index in a Dagger DoubleCheck provider, and create builds the object for that index. Each
 * object's dependencies are fetched through the component's other providers, so they too are built
 * and cached on their own first use. Firebase clients come from their SDK's getInstance, platform
 * services from the application context, and repositories and data sources are constructed
 * directly. Only indices 0 through 29 are mapped.
 */
package app.binding

import android.content.ClipboardManager
import androidx.core.app.NotificationManagerCompat
import app.config.ConfigDataSource
import app.datasource.AppDataSource
import app.datasource.AuthDataSource
import app.datasource.FeedbackDataSource
import app.datasource.PostCollectionHolder
import app.datasource.StorageHolder
import app.datasource.UserDataSource
import app.di.AppComponent
import app.data.PostRepository
import app.profile.ProfileRepository
import app.repository.AppRepository
import app.data.FeedbackRepository
import app.config.ConfigRepository
import app.usecase.RegisterAppUseCase
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.storage.FirebaseStorage
import dagger.internal.DoubleCheck
import dagger.internal.Provider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The application component's singletons by index; each is created on first use and then kept. */
object ComponentProviders {
    /**
     * DoubleCheck locks around the first call, so even concurrent first gets run create only once.
     * The inner Provider only captures the component and index, so nothing is built here.
     */
    @JvmStatic
    fun forIndex(component: AppComponent, index: Int): Provider<Any?> = DoubleCheck.provider(Provider { create(component, index) })

    private fun create(c: AppComponent, index: Int): Any? {
        val context = c.appContainer.context
        // firestore and io are lambdas, so a case only touches the Firestore or dispatcher
        // provider when it calls them; index 1, for instance, never resolves Firestore.
        val firestore = { c.firestoreProvider.get() as FirebaseFirestore }
        val io = { c.ioDispatcherProvider.get() as CoroutineDispatcher }
        // An index outside 0..29 throws AssertionError carrying that index, raised when get is
        // called rather than by forIndex.
        return when (index) {
            0 -> ProfileRepository(
                c.authDataSourceProvider.get() as AuthDataSource,
                c.firestoreUserDataSourceProvider.get() as UserDataSource,
                c.storageHolderProvider.get() as StorageHolder,
                c.configRepositoryProvider.get() as ConfigRepository,
                io(),
            )
            1 -> AuthDataSource(c.firebaseAuthProvider.get() as FirebaseAuth)
            2 -> FirebaseAuth.getInstance()
            3 -> UserDataSource(firestore())
            4 -> FirebaseFirestore.getInstance()
            5 -> StorageHolder(c.firebaseStorageProvider.get() as FirebaseStorage)
            6 -> FirebaseStorage.getInstance()
            7 -> ConfigRepository(c.configDataSourceProvider.get() as ConfigDataSource)
            8 -> ConfigDataSource(c.remoteConfigProvider.get() as FirebaseRemoteConfig)
            9 -> FirebaseRemoteConfig.getInstance()
            10 -> Dispatchers.IO
            11 -> PostRepository(c.postCollectionHolderProvider.get() as PostCollectionHolder, io())
            12 -> PostCollectionHolder(firestore())
            13 -> FirebaseAnalytics.getInstance(context)
            14 -> AppRepository(c.appDataSourceProvider.get() as AppDataSource, c.storageHolderProvider.get() as StorageHolder, io())
            15 -> AppDataSource(firestore())
            // Two classes share the simple name TesterDataSource, so both are written out by
            // package: the app.tester one wraps the app.datasource one built at index 17.
            16 -> app.tester.TesterDataSource(c.firestoreTesterDataSourceProvider.get() as app.datasource.TesterDataSource, io())
            17 -> app.datasource.TesterDataSource(firestore())
            // Likewise, app.user.UserDataSource wraps the imported app.datasource UserDataSource.
            18 -> app.user.UserDataSource(c.firestoreUserDataSourceProvider.get() as UserDataSource, io())
            19 -> FirebaseMessaging.getInstance()
            20 -> context.getSystemService(ClipboardManager::class.java)
            21 -> context.contentResolver
            22 -> FeedbackRepository(c.feedbackDataSourceProvider.get() as FeedbackDataSource, io())
            23 -> FeedbackDataSource(firestore())
            24 -> NotificationManagerCompat.from(context)
            25 -> FakeAppUpdateManager(context)
            26 -> app.reply.ReplyRepository(c.postCollectionHolderProvider.get() as PostCollectionHolder, io())
            27 -> RegisterAppUseCase(c.appRepositoryProvider.get() as AppRepository)
            // Flags 0 ask only for the basic package information of this app's own package.
            28 -> context.packageManager.getPackageInfo(context.packageName, 0)
            29 -> credential.CredentialManager()
            else -> throw AssertionError(index)
        }
    }
}
