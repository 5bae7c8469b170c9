// Stand-in for the back end's counting (the server keeps it in the real back end): a post's replyCount follows its replies.
package com.google.firebase.firestore

internal object ReplyCounter {
    // after a set or delete of "posts/{id}/replies/{reply}", replyCount of "posts/{id}" is the number of replies there
    fun written(db: FirebaseFirestore, path: String) {
        val parts = path.split('/')
        if (parts.size != 4 || parts[0] != "posts" || parts[2] != "replies") return
        val postPath = "posts/${parts[1]}"
        val post = db.docs[postPath] ?: return
        val count = db.docs.keys.count { it.substringBeforeLast('/') == "$postPath/replies" }
        db.docs[postPath] = post + ("replyCount" to count.toLong())
    }
}
