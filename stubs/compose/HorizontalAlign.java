// foundation-layout's ColumnScope.align element (an internal class, so built from Java here).
package compose;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

final class HorizontalAlign {
    private HorizontalAlign() {
    }

    static Modifier element(Alignment.Horizontal alignment) {
        return new androidx.compose.foundation.layout.HorizontalAlignElement(alignment);
    }
}
