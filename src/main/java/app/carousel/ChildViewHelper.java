/*
 * Removes a child from the recycler view by index, stopping any running view animation on it
 * first.
 */
package app.carousel;

import android.view.View;
import android.view.ViewGroup;

import app.carousel.RecyclerView;

public final class ChildViewHelper {

    public final RecyclerView recyclerView;

    public ChildViewHelper(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public void removeChildAt(int index) {
        ViewGroup viewGroup = this.recyclerView;
        View childAt = viewGroup.getChildAt(index);
        if (childAt != null) {
            RecyclerView.getChildViewHolderInt(childAt);
            // The holder lookup result is not used; only clearAnimation acts on the child.
            childAt.clearAnimation();
        }
        viewGroup.removeViewAt(index);
    }
}
