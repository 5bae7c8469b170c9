package app.ui.components

typealias MessageEvent = app.message.MessageEvent
