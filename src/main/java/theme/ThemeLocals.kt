package theme

import app.tester.theme.locals.LocalDimens
import app.theme.LocalAppColors

object ThemeLocals {
    val localColors = LocalAppColors
    val localDimensions = LocalDimens
}
