package messages

typealias MessageEvent = app.message.MessageEvent
