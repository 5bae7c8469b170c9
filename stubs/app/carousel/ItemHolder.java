// RecyclerView's ViewHolder with the position, flags and payloads the carousel copies read and write.
package app.carousel;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class ItemHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    static final int FLAG_UPDATE = 2;
    static final int FLAG_REMOVED = 8;
    static final int FLAG_IGNORE = 128;

    public int position;
    private int flags;
    public final List<Object> payloads = new ArrayList<>();

    public ItemHolder(View itemView) {
        super(itemView);
    }

    public boolean isRemoved() { return (flags & FLAG_REMOVED) != 0; }
    public boolean shouldIgnore() { return (flags & FLAG_IGNORE) != 0; }
    public void addFlags(int flag) { flags |= flag; }
    public void addPayload(Object payload) { if (payload != null) payloads.add(payload); }

    /** Shifts the position; pre-layout positions are not kept apart here. */
    public void offsetPosition(int offset, boolean applyToPreLayout) { position += offset; }

    public void setRecyclable(boolean recyclable) { setIsRecyclable(recyclable); }
}
