package app.datasource

import com.google.firebase.storage.FirebaseStorage

/**
 * Keeps the injected FirebaseStorage instance.
 */
class StorageHolder(val storage: FirebaseStorage)
