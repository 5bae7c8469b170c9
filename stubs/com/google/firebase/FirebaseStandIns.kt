// Stand-ins for the Firebase services (not served here): one reset for all of them, which tests call before each test.
package com.google.firebase

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.storage.FirebaseStorage
import crash.CrashReporter

object FirebaseStandIns {
    fun reset() {
        FirebaseFirestore.reset()
        FirebaseStorage.reset()
        FirebaseAuth.reset()
        FirebaseMessaging.reset()
        FirebaseAnalytics.reset()
        FirebaseRemoteConfig.reset()
        CrashReporter.reset()
    }
}
