// An AxisHelper for a layout manager's horizontal (0) or vertical (1) axis.
package app.carousel;

import androidx.recyclerview.widget.OrientationHelper;

import app.layout.AxisHelper;

public class LayoutAxisHelper extends AxisHelper {
    public LayoutAxisHelper(ItemLayoutManager layoutManager, int orientation) {
        super(layoutManager, OrientationHelper.createOrientationHelper(layoutManager, orientation));
    }
}
