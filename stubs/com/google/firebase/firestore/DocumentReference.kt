// Stand-in for Firebase Firestore documents (not served here): set, update, delete and get on the in-memory store.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task

class DocumentReference internal constructor(private val db: FirebaseFirestore, val path: String) {
    val id: String get() = path.substringAfterLast('/')

    fun collection(collectionPath: String) = CollectionReference(db, "$path/$collectionPath")

    // a POJO is stored through its fields, a map as it is; set replaces the whole document
    fun set(data: Any): Task<Void?> = db.task {
        db.docs[path] = Mapper.toMap(data)
        ReplyCounter.written(db, path)
        null
    }

    fun update(data: Map<String, Any?>): Task<Void?> = db.task {
        val old = db.docs[path] ?: throw FirebaseFirestoreException("NOT_FOUND: No document to update: $path")
        db.docs[path] = old + data.mapValues { Mapper.store(it.value) }
        null
    }

    fun delete(): Task<Void?> = db.task {
        db.docs.remove(path)
        ReplyCounter.written(db, path)
        null
    }

    fun get(): Task<DocumentSnapshot> = db.task { DocumentSnapshot(this, db.docs[path]) }
}

open class DocumentSnapshot internal constructor(val reference: DocumentReference, private val fields: Map<String, Any?>?) {
    val id: String get() = reference.id

    fun exists() = fields != null

    fun getData(): Map<String, Any?>? = fields

    fun get(field: String): Any? = fields?.get(field)

    open fun <T> toObject(valueType: Class<T>): T? = fields?.let { Mapper.toObject(it, valueType) }
}

class QueryDocumentSnapshot internal constructor(reference: DocumentReference, private val fields: Map<String, Any?>) :
    DocumentSnapshot(reference, fields) {
    override fun <T> toObject(valueType: Class<T>): T = Mapper.toObject(fields, valueType)
}
