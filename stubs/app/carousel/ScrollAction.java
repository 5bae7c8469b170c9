// A smooth scroller's Action as fields the carousel copies set; set values reach the served Action once changed is true.
package app.carousel;

import android.view.animation.Interpolator;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollAction {
    public final RecyclerView.State state;
    public final RecyclerView.SmoothScroller.Action action;
    public int dx;
    public int dy;
    public int duration;
    public Interpolator interpolator;
    public boolean changed;

    public ScrollAction(RecyclerView.State state, RecyclerView.SmoothScroller.Action action) {
        this.state = state;
        this.action = action;
        this.dx = action.getDx();
        this.dy = action.getDy();
        this.duration = action.getDuration();
        this.interpolator = action.getInterpolator();
    }
}
