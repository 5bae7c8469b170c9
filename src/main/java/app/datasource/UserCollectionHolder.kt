/*
 * Holds one lazily created Firestore reference to the "users" collection, built on the first
 * getCollection call and reused after.
 */
package app.datasource

import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.FirebaseFirestore

class UserCollectionHolder(private val firestore: FirebaseFirestore) {

    private val collectionReference: CollectionReference by lazy { firestore.collection("users") }

    fun getCollection(): CollectionReference {
        return collectionReference
    }
}
