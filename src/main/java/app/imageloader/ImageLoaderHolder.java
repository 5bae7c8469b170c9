/*
 * Holds one shared ImageLoader in a mutable static field, unset until assigned.
 */
package app.imageloader;

import coil.ImageLoader;

public final class ImageLoaderHolder {
    public static final ImageLoaderHolder INSTANCE = new ImageLoaderHolder();
    public static ImageLoader imageLoader;
}
