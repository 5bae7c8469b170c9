// material's LocalTypography is internal to Kotlin callers; its getter is public in the class file.
package material;

import androidx.compose.material.Typography;
import androidx.compose.material.TypographyKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

final class MaterialLocals {
    private MaterialLocals() {
    }

    static ProvidableCompositionLocal<Typography> typography() {
        return TypographyKt.getLocalTypography();
    }
}
