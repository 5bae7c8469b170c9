package app.token

import app.model.AppWithBitmap
import app.repository.AppRepository
import com.talretix.tester.model.App

/**
 * The register-app use case (also named app.usecase.RegisterAppUseCase): uploads the icon and
 * saves the app.
 */
class TokenRepository(private val appRepository: AppRepository) {
    suspend fun execute(app: AppWithBitmap): Result<App> = Result.success(appRepository.uploadIcon(app))
}
