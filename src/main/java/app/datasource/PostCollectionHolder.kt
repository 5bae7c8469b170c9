/*
 * Holds one Firestore reference to the "posts" collection, created on the first getCollection call
 * and returned unchanged on every later call.
 */
package app.datasource

import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.FirebaseFirestore

class PostCollectionHolder(private val firestore: FirebaseFirestore) {

    private val collectionReference: CollectionReference by lazy { firestore.collection("posts") }

    fun getCollection(): CollectionReference {
        return collectionReference
    }
}
