package app.usecase

typealias RegisterAppUseCase = app.token.TokenRepository
