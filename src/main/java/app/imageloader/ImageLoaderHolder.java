package app.imageloader;

public final class ImageLoaderHolder {
    public static final ImageLoaderHolder INSTANCE = new ImageLoaderHolder();
    /**
     * Mutable static field, null until something assigns it, and shared by every caller.
     */
    public static q2.h_2 imageLoader;
}
