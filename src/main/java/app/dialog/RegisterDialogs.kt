package app.dialog

typealias NoDialog = app.register.state.RegisterState.Idle
typealias NotEnoughPointsDialog = app.register.state.RegisterState.NotEnoughPoints
typealias ConfirmDialog = app.register.state.RegisterState.Confirm
