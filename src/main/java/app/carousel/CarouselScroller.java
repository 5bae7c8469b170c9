/*
 * Smooth scroller with two modes chosen by type. For snapping (type 0) it uses a density-based
 * speed, caps the scroll time and takes its final distance from the snap helper. For the carousel
 * layout manager (type 1) it asks that manager for the scroll direction and reports no extra
 * distance to make the target visible. Every other case defers to LinearScroller.
 */
package app.carousel;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.View;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselScroller extends LinearScroller {

    // 0: target is a CarouselSnapHelper, 1: target is a CarouselLayoutManager
    public final int type;

    /**
     * Each override casts target according to type, so a mismatched pair fails with
     * ClassCastException on first use.
     */
    public final Object target;

    public CarouselScroller(Object target, Context context, int type) {
        super(context);
        this.type = type;
        this.target = target;
    }

    @Override
    public final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        switch (type) {
            case 0:
                // Example: densityDpi 400 gives 0.25; the value shrinks as screen density grows.
                return 100.0F / displayMetrics.densityDpi;
            default:
                return super.calculateSpeedPerPixel(displayMetrics);
        }
    }

    @Override
    public final int calculateTimeForScrolling(int i) {
        switch (type) {
            case 0:
                // Capping at 100 keeps every snap short, however long the distance.
                return Math.min(100, super.calculateTimeForScrolling(i));
            default:
                return super.calculateTimeForScrolling(i);
        }
    }

    @Override
    public final PointF computeScrollVectorForPosition(int i) {
        switch (type) {
            case 1:
                return ((CarouselLayoutManager) target).computeScrollVectorForPosition(i);
            default:
                return super.computeScrollVectorForPosition(i);
        }
    }

    @Override
    public final int calculateDxToMakeVisible(View view, int i) {
        switch (type) {
            case 1:
                ((CarouselLayoutManager) target).getClass();
                return 0;
            default:
                return super.calculateDxToMakeVisible(view, i);
        }
    }

    @Override
    public final int calculateDyToMakeVisible(View view, int i) {
        switch (type) {
            // As in calculateDxToMakeVisible, the vertical distance is always 0 in this mode.
            case 1:
                ((CarouselLayoutManager) target).getClass();
                return 0;
            default:
                return super.calculateDyToMakeVisible(view, i);
        }
    }

    @Override
    public final void onTargetFound(View view, ScrollAction action) {
        switch (type) {
            case 0:
                CarouselSnapHelper carouselSnapHelper = (CarouselSnapHelper) target;
                // The snap distance is measured from the view that was found, not taken from the
                // scroller's own estimate.
                int[] calculateDistanceToFinalSnap = carouselSnapHelper.calculateDistanceToFinalSnap(
                    carouselSnapHelper.recyclerView.getLayoutManager(), view);
                int i = calculateDistanceToFinalSnap[0];
                int i2 = calculateDistanceToFinalSnap[1];
                // This calls the capped calculateTimeForScrolling, so the result is at most ceil(100 /
                // 0.3356) = 298. An input of 50 gives ceil(148.99) = 149.
                int round = (int) Math.ceil(calculateTimeForScrolling(Math.max(Math.abs(i), Math.abs(i2))) / 0.3356);
                // A duration of 0 or less leaves action untouched, so no snap movement is applied
                // for that target.
                if (round > 0) {
                    action.dx = i;
                    action.dy = i2;
                    action.duration = round;
                    action.interpolator = this.decelerateInterpolator;
                    action.changed = true;
                    return;
                }
                return;
            default:
                super.onTargetFound(view, action);
                return;
        }
    }

}
