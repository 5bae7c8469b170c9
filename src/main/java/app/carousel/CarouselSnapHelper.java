/*
 * Snaps a carousel so that the child nearest the center of the layout ends up centered.
 * snapToTargetExistingView finds that child, measures how far its center is from the parent center
 * on each scrollable axis, and smooth-scrolls by that amount; CarouselScroller uses the same
 * distance calculation. Axis helpers are cached per layout manager and rebuilt when it changes.
 */
package app.carousel;

import android.view.View;

import app.carousel.RecyclerView;

import app.layout.AxisHelper;

public final class CarouselSnapHelper extends SnapHelperBase {

    public LayoutAxisHelper horizontalHelper;

    public RecyclerView recyclerView;

    public final SnapScrollListener scrollListener;

    public LayoutAxisHelper verticalHelper;

    public CarouselSnapHelper() {
        this.scrollListener = new SnapScrollListener(this);
    }

    public static int distanceToCenter(View view, AxisHelper helper) {
        // Child center minus parent center. Example: measurement 200, start 50, totalSpace 1000,
        // startAfterPadding 20 gives 150 - 520 = -370, a negative distance for a child before the
        // center.
        return (((helper.decoratedMeasurement(view) / 2) + helper.decoratedStart(view)) - (((helper.totalSpace() / 2) + helper.startAfterPadding())));
    }

    public static View findCenterView(ItemLayoutManager layoutManager, AxisHelper helper) {
        int v = layoutManager.getChildCount();
        View center = null;
        if (v == 0) {
            return null;
        }
        int center2 = (helper.totalSpace() / 2) + helper.startAfterPadding();
        int abs;
        int min = Integer.MAX_VALUE;
        // The comparison is strict, so on a tie the child with the lowest index wins.
        for (int i = 0; i < v; i++) {
            View u = layoutManager.getChildAt(i);
            abs = Math.abs(((helper.decoratedMeasurement(u) / 2) + helper.decoratedStart(u)) - center2);
            if (abs < min) {
                center = u;
                min = abs;
            }
        }
        return center;
    }

    /**
     * Returns {dx, dy}; an axis that cannot scroll gets 0.
     */
    public final int[] calculateDistanceToFinalSnap(ItemLayoutManager layoutManager, View targetView) {
        int[] iArr = new int[2];
        if (layoutManager.canScrollHorizontally()) {
            iArr[0] = distanceToCenter(targetView, getHorizontalHelper(layoutManager));
        } else {
            iArr[0] = 0;
        }
        if (layoutManager.canScrollVertically()) {
            iArr[1] = distanceToCenter(targetView, getVerticalHelper(layoutManager));
        } else {
            iArr[1] = 0;
        }
        return iArr;
    }

    public final AxisHelper getHorizontalHelper(ItemLayoutManager horizontal) {
        AxisHelper helper = this.horizontalHelper;
        // Rebuilt only when missing or tied to another layout manager.
        if (helper == null || helper.layoutManager != horizontal) {
            this.horizontalHelper = new LayoutAxisHelper(horizontal, 0);
        }
        return this.horizontalHelper;
    }

    public final AxisHelper getVerticalHelper(ItemLayoutManager vertical) {
        AxisHelper helper = this.verticalHelper;
        if (helper == null || helper.layoutManager != vertical) {
            this.verticalHelper = new LayoutAxisHelper(vertical, 1);
        }
        return this.verticalHelper;
    }

    public final void snapToTargetExistingView() {
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView == null) {
            return;
        }
        ItemLayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        View horizontalHelper = null;
        // When both axes scroll, the vertical helper decides the center; horizontalHelper holds
        // the chosen view, not a helper.
        if (layoutManager.canScrollVertically()) {
            horizontalHelper = findCenterView(layoutManager, getVerticalHelper(layoutManager));
        } else if (layoutManager.canScrollHorizontally()) {
            horizontalHelper = findCenterView(layoutManager, getHorizontalHelper(layoutManager));
        }
        if (horizontalHelper == null) {
            return;
        }
        int[] calculateDistanceToFinalSnap = calculateDistanceToFinalSnap(layoutManager, horizontalHelper);
        int i = calculateDistanceToFinalSnap[0];
        int i2 = calculateDistanceToFinalSnap[1];
        // Skips the scroll when the center child is already exactly centered, so a settled
        // carousel starts no empty scroll.
        if (i != 0 || i2 != 0) {
            this.recyclerView.smoothScrollBy(i, i2, false);
        }
    }

}
