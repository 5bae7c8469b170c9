package app.imageloader;

import android.content.Context;
import android.graphics.drawable.Drawable;

import p6.n0_2;
import x2.i_2;

public abstract class RequestUtils {
    public static final x2.c_2 defaults = new x2.c_2();

    public static final boolean isMemoryCacheable(i_2 imageRequest) {
        boolean result;
        // Ordinal 0 is never cacheable and 1 always is. 2 is cacheable only when L.b is null and B
        // is a y2.c_2. Any other ordinal throws.
        int ordinal = imageRequest.i.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    throw new A8.b_2(1);
                }
                if (imageRequest.L.b != null || !(imageRequest.B instanceof y2.c_2)) {
                    return false;
                }
            }
            result = true;
        } else {
            result = false;
        }
        return result;
    }

    public static final Drawable resolveDrawable(i_2 request, Drawable drawable, Integer num, Drawable fallback) {
        Drawable resolved;
        // A non-null drawable is returned as is. Otherwise a null num gives the fallback and 0
        // gives null. Any other id must resolve or IllegalStateException is thrown.
        if (drawable == null) {
            if (num != null) {
                if (num.intValue() == 0) {
                    resolved = null;
                    drawable = resolved;
                } else {
                    Context context = request.a;
                    int resId = num.intValue();
                    resolved = n0_2.b0(context, resId);
                    if (resolved == null) {
                        throw new IllegalStateException(e2.c_2.h(resId, "Invalid resource ID: ").toString());
                    }
                    drawable = resolved;
                }
            } else {
                resolved = fallback;
                drawable = resolved;
            }
        }
        return drawable;
    }
}
