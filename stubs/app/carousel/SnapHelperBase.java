// Base of the copied snap helper: what its scroll listener calls once scrolling settles.
package app.carousel;

public abstract class SnapHelperBase {
    public abstract void snapToTargetExistingView();
}
