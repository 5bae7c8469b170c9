// Material's CarouselLayoutManager with the obfuscated scroll-vector member the carousel copies call.
package app.carousel;

import android.graphics.PointF;

public class CarouselLayoutManager extends com.google.android.material.carousel.CarouselLayoutManager {
    public PointF a(int targetPosition) {
        return computeScrollVectorForPosition(targetPosition);
    }
}
