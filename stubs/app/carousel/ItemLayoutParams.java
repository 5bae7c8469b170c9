// RecyclerView's LayoutParams with the insets-dirty flag the carousel copies set.
package app.carousel;

public class ItemLayoutParams extends androidx.recyclerview.widget.RecyclerView.LayoutParams {
    public boolean insetsDirty;

    public ItemLayoutParams(int width, int height) {
        super(width, height);
    }
}
