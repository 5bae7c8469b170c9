// RecyclerView's LinearSmoothScroller with the method names the carousel copies override; each hands on to the
// served scroller, which calls back into them.
package app.carousel;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class LinearScroller extends LinearSmoothScroller {
    public final DecelerateInterpolator decelerateInterpolator = mDecelerateInterpolator;

    public LinearScroller(Context context) {
        super(context);
    }

    public float speedPerPixel(DisplayMetrics displayMetrics) { return super.calculateSpeedPerPixel(displayMetrics); }
    public int scrollDuration(int dx) { return super.calculateTimeForScrolling(dx); }
    public PointF scrollVectorFor(int targetPosition) { return super.computeScrollVectorForPosition(targetPosition); }
    public int dxToMakeVisible(View view, int snapPreference) { return super.calculateDxToMakeVisible(view, snapPreference); }
    public int dyToMakeVisible(View view, int snapPreference) { return super.calculateDyToMakeVisible(view, snapPreference); }

    public void onTargetFound(View view, ScrollAction action) {
        super.onTargetFound(view, action.state, action.action);
    }

    @Override protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) { return speedPerPixel(displayMetrics); }
    @Override protected int calculateTimeForScrolling(int dx) { return scrollDuration(dx); }
    @Override public PointF computeScrollVectorForPosition(int targetPosition) { return scrollVectorFor(targetPosition); }
    @Override public int calculateDxToMakeVisible(View view, int snapPreference) { return dxToMakeVisible(view, snapPreference); }
    @Override public int calculateDyToMakeVisible(View view, int snapPreference) { return dyToMakeVisible(view, snapPreference); }

    @Override
    protected void onTargetFound(View view, RecyclerView.State state, Action action) {
        ScrollAction scrollAction = new ScrollAction(state, action);
        onTargetFound(view, scrollAction);
        if (scrollAction.changed) {
            action.update(scrollAction.dx, scrollAction.dy, scrollAction.duration, scrollAction.interpolator);
        }
    }
}
