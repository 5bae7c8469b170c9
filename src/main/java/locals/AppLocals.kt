package locals

import app.tester.theme.locals.LocalDimens
import app.theme.LocalAppColors

object AppLocals {
    val colors = LocalAppColors
    val shapes = LocalDimens
    val localDimensions = LocalDimens
}
