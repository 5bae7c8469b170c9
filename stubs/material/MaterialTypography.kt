// material's typography local (LocalTypography) under a name Kotlin callers can reach.
package material

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.material.Typography

val LocalMaterialTypography: ProvidableCompositionLocal<Typography> = MaterialLocals.typography()
