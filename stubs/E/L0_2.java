// RecyclerView's ItemAnimator.ItemHolderInfo under the name the carousel copies use: a = left, b = top.
package E;

public class L0_2 {
    public int a;
    public int b;
}
