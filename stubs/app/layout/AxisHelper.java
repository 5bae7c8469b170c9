// RecyclerView's OrientationHelper under the names the carousel copies use.
package app.layout;

import android.view.View;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Forwards each query unchanged to the wrapped OrientationHelper, which does the measuring.
 */
public class AxisHelper {
    public final RecyclerView.LayoutManager layoutManager;
    private final OrientationHelper helper;

    public AxisHelper(RecyclerView.LayoutManager layoutManager, OrientationHelper helper) {
        this.layoutManager = layoutManager;
        this.helper = helper;
    }

    public int decoratedMeasurement(View view) { return helper.getDecoratedMeasurement(view); }
    public int decoratedStart(View view) { return helper.getDecoratedStart(view); }
    public int totalSpace() { return helper.getTotalSpace(); }
    public int startAfterPadding() { return helper.getStartAfterPadding(); }
}
