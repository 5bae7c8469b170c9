package app.datasource

import com.google.firebase.storage.d_2

/**
 * Keeps the injected d_2 instance as a private property.
 */
class StorageHolder(private val storage: d_2)
