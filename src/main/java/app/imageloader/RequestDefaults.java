package app.imageloader;

import imageloading.ImageRequestDefault;

public abstract class RequestDefaults {
    /**
     * Static final alias of ImageRequestDefault.DEFAULT, fixed when this class initializes.
     */
    public static final ImageRequestDefault defaults = ImageRequestDefault.DEFAULT;
}
