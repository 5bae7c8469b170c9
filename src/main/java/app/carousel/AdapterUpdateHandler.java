/*
 * Keeps the carousel's attached child holders and the recycler's cached holders in step with
 * adapter changes, and starts item animations. dispatchUpdate forwards a queued operation to the
 * layout. onItemRangeInserted, onItemRangeMoved and markRangeUpdated rewrite holder positions or
 * flags directly: attached children are handled through childHelper first, then
 * recycler.cachedViews. Afterwards they set itemsAddedOrRemoved or itemsChanged on the recycler
 * view. The two animate methods queue work on the recycler view's itemAnimator, which must be an
 * ItemChangeAnimator, and post the animation runner only when something was scheduled.
 */
package app.carousel;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView.ItemAnimator.ItemHolderInfo;

import app.carousel.RecyclerView;

import java.util.ArrayList;

public final class AdapterUpdateHandler {

    public final RecyclerView recyclerView;

    public AdapterUpdateHandler(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    // Commands: 1 add, 2 remove, 4 update, 8 move
    public void dispatchUpdate(UpdateOp update) {
        int i = update.command;
        int i2 = update.positionStart;
        int i3 = update.itemCount;
        RecyclerView recyclerView = this.recyclerView;
        // Any command other than 1, 2, 4 or 8 falls through every branch and is dropped without
        // error; positionStart and itemCount are passed on unchanged.
        if (i == 1) {
            recyclerView.layout.onItemsAdded(i2, i3);
        } else if (i == 2) {
            recyclerView.layout.onItemsRemoved(i2, i3);
        } else if (i == 4) {
            recyclerView.layout.onItemsUpdated(i2, i3);
        } else if (i == 8) {
            recyclerView.layout.onItemsMoved(i2, i3);
        }
    }

    /**
     * Returns the first child holder at position that is neither removed nor hidden. A hidden
     * match is kept only as candidate, and the final isHidden check returns null for it, so
     * callers get a visible holder or null.
     */
    public ItemHolder findViewHolderForPosition(int position) {
        ItemHolder candidate = null;
        RecyclerView recyclerView = this.recyclerView;
        int childCount = recyclerView.childHelper.getTotalChildCount();
        for (int i = 0; i < childCount; i++) {
            ItemHolder holder = RecyclerView.getChildViewHolderInt(recyclerView.childHelper.getTotalChildAt(i));
            if (holder != null && !holder.isRemoved() && holder.position == position) {
                if (!recyclerView.childHelper.isHidden(holder.itemView)) {
                    return holder;
                }
                candidate = holder;
            }
        }
        if (candidate == null) {
            return null;
        }
        if (recyclerView.childHelper.isHidden(candidate.itemView)) {
            return null;
        }
        return candidate;
    }

    /**
     * Marks the half-open range [positionStart, positionStart + itemCount) as updated; note that
     * payload sits between the two ints. Example: positionStart 3, itemCount 2 gives i2 = 5, so
     * holders at 3 and 4 change and 5 does not. Attached holders keep their view and gain flag 2
     * plus the payload, while cached holders in range are recycled.
     */
    public void markRangeUpdated(int positionStart, Object payload, int itemCount) {
        RecyclerView recyclerView = this.recyclerView;
        int childCount = recyclerView.childHelper.getTotalChildCount();
        int i2 = itemCount + positionStart;
        for (int i3 = 0; i3 < childCount; i3++) {
            View child = recyclerView.childHelper.getTotalChildAt(i3);
            ItemHolder holder = RecyclerView.getChildViewHolderInt(child);
            if (holder != null && !holder.shouldIgnore()) {
                int i4 = holder.position;
                if (i4 >= positionStart) {
                    if (i4 < i2) {
                        holder.addFlags(2);
                        holder.addPayload(payload);
                        ((ItemLayoutParams) child.getLayoutParams()).insetsDirty = true;
                    }
                }
            }
        }
        ViewRecycler recycler = recyclerView.recycler;
        ArrayList arrayList = recycler.cachedViews;
        // Walks the cache from the end, so that if recycleCachedViewAt takes the entry out of the
        // list, the indexes still to visit are unaffected.
        for (int i5 = arrayList.size() - 1; i5 >= 0; i5--) {
            ItemHolder holder = (ItemHolder) arrayList.get(i5);
            if (holder != null) {
                int i6 = holder.position;
                if (i6 >= positionStart && i6 < i2) {
                    holder.addFlags(2);
                    recycler.recycleCachedViewAt(i5);
                }
            }
        }
        recyclerView.itemsChanged = true;
    }

    /**
     * Shifts every holder at or after positionStart up by itemCount to make room. Example:
     * inserting 2 at 5 moves a holder at 7 to 9 and one at 5 to 7, while one at 4 stays. Attached
     * holders are offset with false and cached ones with true, and structureChanged is raised only
     * when an attached holder moved.
     */
    public void onItemRangeInserted(int positionStart, int itemCount) {
        RecyclerView recyclerView = this.recyclerView;
        int childCount = recyclerView.childHelper.getTotalChildCount();
        for (int i2 = 0; i2 < childCount; i2++) {
            ItemHolder holder = RecyclerView.getChildViewHolderInt(recyclerView.childHelper.getTotalChildAt(i2));
            if (holder != null) {
                if (!holder.shouldIgnore() && holder.position >= positionStart) {
                    holder.offsetPosition(itemCount, false);
                    recyclerView.state.structureChanged = true;
                }
            }
        }
        ArrayList arrayList = recyclerView.recycler.cachedViews;
        int size = arrayList.size();
        for (int i3 = 0; i3 < size; i3++) {
            ItemHolder holder = (ItemHolder) arrayList.get(i3);
            if (holder != null && holder.position >= positionStart) {
                holder.offsetPosition(itemCount, true);
            }
        }
        recyclerView.requestLayout();
        recyclerView.itemsAddedOrRemoved = true;
    }

    /**
     * Moves one item from i to i2 and shifts everything between by one to close the gap. For i <
     * i2 the span is [i, i2] and the others move by -1: moving 2 to 5 sends the holder at 2 to 5
     * and those at 3, 4, 5 to 2, 3, 4. For i > i2 the span is [i2, i] and the others move by +1:
     * moving 5 to 2 sends 5 to 2 and 2, 3, 4 to 3, 4, 5. Unlike insertion, holders that report
     * shouldIgnore are shifted too.
     */
    public void onItemRangeMoved(int i, int i2) {
        int i3;
        int i4;
        int i5;
        RecyclerView recyclerView = this.recyclerView;
        int childCount = recyclerView.childHelper.getTotalChildCount();
        if (i < i2) {
            i5 = i;
            i3 = i2;
            i4 = -1;
        } else {
            i3 = i;
            i5 = i2;
            i4 = 1;
        }
        for (int i6 = 0; i6 < childCount; i6++) {
            ItemHolder holder = RecyclerView.getChildViewHolderInt(recyclerView.childHelper.getTotalChildAt(i6));
            if (holder != null) {
                int i7 = holder.position;
                if (i7 >= i5 && i7 <= i3) {
                    if (i7 == i) {
                        holder.offsetPosition(i2 - i, false);
                    } else {
                        holder.offsetPosition(i4, false);
                    }
                    recyclerView.state.structureChanged = true;
                }
            }
        }
        ViewRecycler recycler = recyclerView.recycler;
        recycler.getClass();
        // Recomputes the same bounds and step as i5, i3 and i4 above; both loops must agree, or
        // cached and attached holders end up with different positions.
        int i8 = i < i2 ? i : i2;
        int i9 = i < i2 ? i2 : i;
        int i10 = i < i2 ? -1 : 1;
        ArrayList arrayList = recycler.cachedViews;
        int size = arrayList.size();
        for (int i11 = 0; i11 < size; i11++) {
            ItemHolder holder = (ItemHolder) arrayList.get(i11);
            if (holder != null) {
                int i12 = holder.position;
                if (i12 >= i8 && i12 <= i9) {
                    if (i12 == i) {
                        holder.offsetPosition(i2 - i, false);
                    } else {
                        holder.offsetPosition(i10, false);
                    }
                }
            }
        }
        recyclerView.requestLayout();
        recyclerView.itemsAddedOrRemoved = true;
    }

    /**
     * itemHolderInfo2 must be non-null whenever itemHolderInfo is, since its left and top are
     * read. With no first info, or the same left and top in both, the view is set to alpha 0 and
     * queued in pendingAdditions; otherwise animateMove gets the first left/top pair, then the
     * second.
     */
    public void animateAppearance(ItemHolder holder, ItemHolderInfo itemHolderInfo, ItemHolderInfo itemHolderInfo2) {
        boolean scheduled;
        RecyclerView recyclerView = this.recyclerView;
        recyclerView.getClass();
        holder.setRecyclable(false);
        ItemChangeAnimator animator = (ItemChangeAnimator) recyclerView.itemAnimator;
        if (itemHolderInfo == null || ((itemHolderInfo.left == itemHolderInfo2.left && itemHolderInfo.top == itemHolderInfo2.top)) ) {
            animator.resetAnimation(holder);
            holder.itemView.setAlpha(0.0f);
            animator.pendingAdditions.add(holder);
            scheduled = true;
        } else {
            scheduled = animator.animateMove(holder, itemHolderInfo.left, itemHolderInfo.top, itemHolderInfo2.left, itemHolderInfo2.top);
        }
        if (scheduled) {
            recyclerView.postAnimationRunner();
        }
    }

    /**
     * itemHolderInfo must be non-null, and a null itemHolderInfo2 falls back to the view's current
     * left and top. The holder is unscrapped and registered as an animating view before an
     * animation is chosen. A removed holder, or one whose position is unchanged, goes to
     * pendingRemovals.
     */
    public void animatePersistence(ItemHolder holder, ItemHolderInfo itemHolderInfo, ItemHolderInfo itemHolderInfo2) {
        boolean scheduled;
        RecyclerView recyclerView = this.recyclerView;
        recyclerView.recycler.unscrapView(holder);
        recyclerView.addAnimatingView(holder);
        holder.setRecyclable(false);
        ItemChangeAnimator animator = (ItemChangeAnimator) recyclerView.itemAnimator;
        int i = itemHolderInfo.left;
        int i2 = itemHolderInfo.top;
        View view = holder.itemView;
        int left = itemHolderInfo2 == null ? view.getLeft() : itemHolderInfo2.left;
        int top = itemHolderInfo2 == null ? view.getTop() : itemHolderInfo2.top;
        if (holder.isRemoved() || (i == left && i2 == top)) {
            animator.resetAnimation(holder);
            animator.pendingRemovals.add(holder);
            scheduled = true;
        } else {
            // The view is laid out at the new position with its current size before the move is
            // queued: from (0, 0) to (100, 0) with width 50 gives layout(100, 0, 150, height).
            view.layout(left, top, view.getWidth() + left, view.getHeight() + top);
            scheduled = animator.animateMove(holder, i, i2, left, top);
        }
        if (scheduled) {
            recyclerView.postAnimationRunner();
        }
    }
}
