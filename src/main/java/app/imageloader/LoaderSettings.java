package app.imageloader;

import coil.decode.ExifOrientationPolicy;

public final class LoaderSettings {
    public final boolean allowConversion;
    public final boolean allowHardware;
    public final boolean crossfade;
    public final int maxParallelism;
    public final ExifOrientationPolicy exifOrientationPolicy;

    /**
     * Defaults are the RESPECT_PERFORMANCE EXIF orientation policy, crossfade on, conversion and hardware allowed,
     * and maxParallelism 4.
     */
    public LoaderSettings() {
        this.exifOrientationPolicy = ExifOrientationPolicy.RESPECT_PERFORMANCE;
        this.crossfade = true;
        this.allowConversion = true;
        this.allowHardware = true;
        this.maxParallelism = 4;
    }
}
