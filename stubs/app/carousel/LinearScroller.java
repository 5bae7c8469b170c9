// RecyclerView's LinearSmoothScroller with its target-found step as the carousel copies override it: the action's
// fields in a ScrollAction, handed on to the served Action once changed.
package app.carousel;

import android.content.Context;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class LinearScroller extends LinearSmoothScroller {
    public final DecelerateInterpolator decelerateInterpolator = mDecelerateInterpolator;

    public LinearScroller(Context context) {
        super(context);
    }

    public void onTargetFound(View view, ScrollAction action) {
        super.onTargetFound(view, action.state, action.action);
    }

    @Override
    protected void onTargetFound(View view, RecyclerView.State state, Action action) {
        ScrollAction scrollAction = new ScrollAction(state, action);
        onTargetFound(view, scrollAction);
        if (scrollAction.changed) {
            action.update(scrollAction.dx, scrollAction.dy, scrollAction.duration, scrollAction.interpolator);
        }
    }
}
