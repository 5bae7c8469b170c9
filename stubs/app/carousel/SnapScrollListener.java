// SnapHelper's scroll listener: snaps once a scroll that moved the list comes to rest.
package app.carousel;

import androidx.recyclerview.widget.RecyclerView;

public final class SnapScrollListener extends RecyclerView.OnScrollListener {
    private final SnapHelperBase helper;
    private boolean scrolled;

    public SnapScrollListener(SnapHelperBase helper) {
        this.helper = helper;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE && scrolled) {
            scrolled = false;
            helper.snapToTargetExistingView();
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (dx != 0 || dy != 0) scrolled = true;
    }
}
