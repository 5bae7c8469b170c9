// RecyclerView's Recycler as the carousel copies use it: cached holders kept off screen, recycled into the view pool.
package app.carousel;

import java.util.ArrayList;

public final class ViewRecycler {
    private final RecyclerView recyclerView;
    public final ArrayList<ItemHolder> cachedViews = new ArrayList<>();

    public ViewRecycler(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public void recycleCachedViewAt(int index) {
        recyclerView.getRecycledViewPool().putRecycledView(cachedViews.remove(index));
    }

    public void unscrapView(ItemHolder holder) {
        cachedViews.remove(holder);
    }
}
