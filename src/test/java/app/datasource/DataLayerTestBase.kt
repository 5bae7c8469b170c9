/*
 * Base for data-layer tests. Before each test it calls FirebaseStandIns.reset, restores the
 * sign-in account and builds the data sources and repositories; all of them share one Firestore
 * instance and Dispatchers.IO. Tests run suspend calls through await, which waits for an IO
 * coroutine while it idles Robolectric's main looper.
 */
package app.datasource

import android.os.Looper
import app.config.ConfigDataSource
import app.data.PostRepository
import app.profile.ProfileRepository
import app.repository.AppRepository
import app.data.FeedbackRepository
import app.config.ConfigRepository
import app.usecase.RegisterAppUseCase
import com.google.firebase.FirebaseStandIns
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.storage.FirebaseStorage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Before
import org.robolectric.Shadows.shadowOf
import credential.SignInAccount

/**
 * Fresh stand-ins per test, and the data layer built as the DI graph builds it (singleton indices
 * in comments).
 */
abstract class DataLayerTestBase {
    /**
     * Passed to every repository as its IO dispatcher.
     */
    val io = Dispatchers.IO
    lateinit var users: UserDataSource
    lateinit var storage: StorageHolder
    lateinit var profile: ProfileRepository
    lateinit var apps: AppRepository
    lateinit var posts: PostRepository
    lateinit var replies: app.reply.ReplyRepository
    lateinit var testers: app.tester.TesterDataSource
    lateinit var feedback: FeedbackRepository
    lateinit var registerApp: RegisterAppUseCase

    @Before
    fun buildGraph() {
        // The reset runs before any getInstance call, so every instance below is taken after it.
        FirebaseStandIns.reset()
        // Tests such as the sign-in failure case set SignInAccount.email to null, so each test
        // starts again from the default account.
        SignInAccount.email = SignInAccount.DEFAULT_EMAIL
        val db = FirebaseFirestore.getInstance()
        users = UserDataSource(db) // 3
        storage = StorageHolder(FirebaseStorage.getInstance()) // 5
        // Built through newProfile, so a test can make a second repository over the same data, as
        // after a restart.
        profile = newProfile()
        apps = AppRepository(AppDataSource(db), storage, io) // 14
        posts = PostRepository(PostCollectionHolder(db), io) // 11
        // Replies get their own PostCollectionHolder over the same db that posts use.
        replies = app.reply.ReplyRepository(PostCollectionHolder(db), io) // 26
        testers = app.tester.TesterDataSource(TesterDataSource(db), io) // 16
        feedback = FeedbackRepository(FeedbackDataSource(db), io) // 22
        registerApp = RegisterAppUseCase(apps) // 27
    }

    // ProfileRepository (0), as a fresh start of the app builds it
    fun newProfile() = ProfileRepository(
        AuthDataSource(FirebaseAuth.getInstance()), users, storage,
        ConfigRepository(ConfigDataSource(FirebaseRemoteConfig.getInstance())), io,
    )

    // Runs the block off the main thread while the main looper delivers the task results.
    fun <T> await(block: suspend CoroutineScope.() -> T): T {
        // The block runs on Dispatchers.IO, which leaves the test thread free to poll. Each loop
        // idles the main looper so task listeners posted there can run and resume the block. After
        // 10_000 ms without completion the check fails.
        val result = CoroutineScope(Dispatchers.IO).async(block = block)
        val deadline = System.currentTimeMillis() + 10_000
        while (!result.isCompleted) {
            check(System.currentTimeMillis() < deadline) { "no task listener resumed the call" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(1)
        }
        // The deferred is already complete here, so runBlocking only returns its value or rethrows
        // its failure.
        return runBlocking { result.await() }
    }
}
