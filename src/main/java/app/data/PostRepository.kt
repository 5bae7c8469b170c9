package app.data

typealias PostRepository = app.pin.PinRepository
