// RecyclerView with the package-private members the carousel copies use, each handing on to the served RecyclerView's
// public API (its package-private internals can't be reached from here).
package app.carousel;

import android.content.Context;
import android.view.View;

public class RecyclerView extends androidx.recyclerview.widget.RecyclerView {
    /** The layout manager, told of adapter changes. */
    public final Layout layout = new Layout();
    /** All attached children, hidden ones included. */
    public final Children childHelper = new Children();
    public final ViewRecycler recycler = new ViewRecycler(this);
    public final State state = new State();
    /** Items changed / added or removed since the last layout. */
    public boolean itemsChanged;
    public boolean itemsAddedOrRemoved;
    public ItemAnimator itemAnimator;

    public RecyclerView(Context context) {
        super(context);
        itemAnimator = getItemAnimator();
    }

    @Override
    public void setItemAnimator(ItemAnimator animator) {
        super.setItemAnimator(animator);
        itemAnimator = animator;
    }

    @Override
    public ItemLayoutManager getLayoutManager() {
        return (ItemLayoutManager) super.getLayoutManager();
    }

    public static ItemHolder getChildViewHolderInt(View child) {
        return child.getParent() instanceof RecyclerView ? (ItemHolder) ((RecyclerView) child.getParent()).getChildViewHolder(child) : null;
    }

    /** Keeps an animating holder's view attached. */
    public void addAnimatingView(ItemHolder holder) {
        if (holder.itemView.getParent() == null) addView(holder.itemView);
    }

    /** Runs the pending item animations on the next frame. */
    public void postAnimationRunner() {
        postOnAnimation(() -> { if (itemAnimator != null) itemAnimator.runPendingAnimations(); });
    }

    public void smoothScrollBy(int dx, int dy, boolean withNestedScrolling) {
        smoothScrollBy(dx, dy);
    }

    public final class Layout {
        public void onItemsAdded(int start, int count) { getLayoutManager().onItemsAdded(RecyclerView.this, start, count); }
        public void onItemsRemoved(int start, int count) { getLayoutManager().onItemsRemoved(RecyclerView.this, start, count); }
        public void onItemsUpdated(int start, int count) { getLayoutManager().onItemsUpdated(RecyclerView.this, start, count); }
        public void onItemsMoved(int from, int to) { getLayoutManager().onItemsMoved(RecyclerView.this, from, to, 1); }
    }

    public final class Children {
        public int getTotalChildCount() { return getChildCount(); }
        public View getTotalChildAt(int index) { return getChildAt(index); }

        /** A child the layout manager doesn't see. */
        public boolean isHidden(View view) {
            LayoutManager layout = getLayoutManager();
            for (int i = 0; layout != null && i < layout.getChildCount(); i++) {
                if (layout.getChildAt(i) == view) return false;
            }
            return true;
        }
    }

    public static final class State {
        public boolean structureChanged;
    }
}
