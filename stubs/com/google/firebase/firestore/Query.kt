// Stand-in for Firebase Firestore queries (not served here): equality filters and ordering over the in-memory documents.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task

open class Query internal constructor(
    internal val db: FirebaseFirestore,
    internal val collectionPath: String,
    private val filters: List<Pair<String, Any?>> = emptyList(),
    private val order: List<Pair<String, Direction>> = emptyList(),
) {
    enum class Direction { ASCENDING, DESCENDING }

    fun whereEqualTo(field: String, value: Any?) = Query(db, collectionPath, filters + (field to Mapper.store(value)), order)

    @JvmOverloads
    fun orderBy(field: String, direction: Direction = Direction.ASCENDING) =
        Query(db, collectionPath, filters, order + (field to direction))

    fun get(): Task<QuerySnapshot> = db.task {
        // without orderBy, documents come by id, as Firestore returns them
        var found = db.docs.filterKeys { it.substringBeforeLast('/') == collectionPath }.entries
            .filter { (_, data) -> filters.all { (field, value) -> data[field] == value } }
            .sortedBy { it.key }
        for ((field, direction) in order.reversed()) {
            // Documents lacking the field stay in, nulls first; Firestore drops them from a query
            // ordered by that field.
            val byField = compareBy<Map.Entry<String, Map<String, Any?>>> { it.value[field] as Comparable<Any>? }
            found = found.sortedWith(if (direction == Direction.ASCENDING) byField else byField.reversed())
        }
        QuerySnapshot(found.map { QueryDocumentSnapshot(DocumentReference(db, it.key), it.value) })
    }
}

class CollectionReference internal constructor(db: FirebaseFirestore, val path: String) : Query(db, path) {
    val id: String get() = path.substringAfterLast('/')

    fun document(): DocumentReference = document(autoId())

    fun document(id: String) = DocumentReference(db, "$path/$id")

    private fun autoId(): String {
        val chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"
        return (1..20).map { chars.random() }.joinToString("")
    }
}

class QuerySnapshot internal constructor(val documents: List<QueryDocumentSnapshot>) : Iterable<QueryDocumentSnapshot> {
    val isEmpty: Boolean get() = documents.isEmpty()

    fun size() = documents.size

    override fun iterator() = documents.iterator()
}
