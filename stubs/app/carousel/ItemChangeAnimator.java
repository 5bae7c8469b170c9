// RecyclerView's DefaultItemAnimator with the pending additions and removals the carousel copies queue; they run with
// the animator's other pending animations.
package app.carousel;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class ItemChangeAnimator extends DefaultItemAnimator {
    public final ArrayList<RecyclerView.ViewHolder> pendingAdditions = new ArrayList<>();
    public final ArrayList<RecyclerView.ViewHolder> pendingRemovals = new ArrayList<>();

    public void resetAnimation(RecyclerView.ViewHolder holder) {
        endAnimation(holder);
    }

    @Override
    public void runPendingAnimations() {
        for (RecyclerView.ViewHolder holder : pendingRemovals) animateRemove(holder);
        for (RecyclerView.ViewHolder holder : pendingAdditions) animateAdd(holder);
        pendingRemovals.clear();
        pendingAdditions.clear();
        super.runPendingAnimations();
    }
}
