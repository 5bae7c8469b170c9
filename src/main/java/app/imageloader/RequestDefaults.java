package app.imageloader;

public abstract class RequestDefaults {
    /**
     * Static final alias of B2.i_2.a, fixed when this class initializes.
     */
    public static final B2.i_2 defaults = B2.i_2.a;
}
