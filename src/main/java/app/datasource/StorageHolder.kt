package app.datasource

import com.google.firebase.storage.d_2

/**
 * Keeps the injected d_2 instance.
 */
class StorageHolder(val storage: d_2)
