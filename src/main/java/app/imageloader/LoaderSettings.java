package app.imageloader;

public final class LoaderSettings {
    public final boolean allowConversion;
    public final boolean allowHardware;
    public final boolean crossfade;
    public final int maxParallelism;
    public final p2.j precision;

    /**
     * Defaults are RESPECT_PERFORMANCE precision, crossfade on, conversion and hardware allowed,
     * and maxParallelism 4.
     */
    public LoaderSettings() {
        this.precision = p2.j.RESPECT_PERFORMANCE;
        this.crossfade = true;
        this.allowConversion = true;
        this.allowHardware = true;
        this.maxParallelism = 4;
    }
}
