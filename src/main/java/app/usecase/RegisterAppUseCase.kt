package app.usecase

import app.model.AppWithBitmap
import app.repository.AppRepository
import com.talretix.tester.model.App

/**
 * The register-app use case: uploads the icon and saves the app.
 */
class RegisterAppUseCase(private val appRepository: AppRepository) {
    suspend fun execute(app: AppWithBitmap): Result<App> = Result.success(appRepository.uploadIcon(app))
}
