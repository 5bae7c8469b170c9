package message

typealias ResourceMessage = app.message.MessageEvent
