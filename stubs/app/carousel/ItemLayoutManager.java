// RecyclerView's LayoutManager under the name the carousel copies use.
package app.carousel;

public abstract class ItemLayoutManager extends androidx.recyclerview.widget.RecyclerView.LayoutManager {
}
