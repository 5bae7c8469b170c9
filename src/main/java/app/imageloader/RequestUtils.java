/*
 * Helpers for image requests. allowInexactSize uses the request's precision and size resolver to
 * decide whether the decoded image may differ from the requested size. resolveDrawable picks a
 * drawable from an explicit one, a resource ID or a fallback.
 */
package app.imageloader;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

import coil.request.DefaultRequestOptions;
import coil.request.ImageRequest;
import coil.size.DisplaySizeResolver;

import kotlin.NoWhenBranchMatchedException;

public abstract class RequestUtils {
    public static final DefaultRequestOptions defaults = new DefaultRequestOptions();

    public static final boolean allowInexactSize(ImageRequest imageRequest) {
        boolean result;
        // Precision EXACT (ordinal 0) never allows an inexact size and INEXACT (1) always does.
        // AUTOMATIC (2) allows it only when no size resolver was set and the one in effect is a
        // DisplaySizeResolver. Any other ordinal throws.
        int ordinal = imageRequest.getPrecision().ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    throw new NoWhenBranchMatchedException();
                }
                if (imageRequest.getDefined().getSizeResolver() != null || !(imageRequest.getSizeResolver() instanceof DisplaySizeResolver)) {
                    return false;
                }
            }
            result = true;
        } else {
            result = false;
        }
        return result;
    }

    /**
     * Precedence: a non-null drawable is returned as is; otherwise num decides, and only a null
     * num uses fallback. For example, a null drawable with num 0 gives null without consulting
     * fallback.
     */
    public static final Drawable resolveDrawable(ImageRequest request, Drawable drawable, Integer num, Drawable fallback) {
        Drawable resolved;
        if (drawable == null) {
            if (num != null) {
                if (num.intValue() == 0) {
                    resolved = null;
                    drawable = resolved;
                } else {
                    Context context = request.getContext();
                    int resId = num.intValue();
                    resolved = AppCompatResources.getDrawable(context, resId);
                    if (resolved == null) {
                        // A non-zero ID that AppCompatResources cannot load raises this exception
                        // instead of returning null.
                        throw new IllegalStateException("Invalid resource ID: " + resId);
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
