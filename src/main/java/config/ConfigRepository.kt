package config

typealias ConfigRepository = app.storage.StorageRepository
