package app.config

typealias ConfigRepository = app.storage.StorageRepository
