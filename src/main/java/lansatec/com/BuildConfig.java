package lansatec.com;

/**
 * Build settings of the app package lansatec.com.
 */
public final class BuildConfig {
    /**
     * True in a release build, where the plug-ins run in plug-in mode; false in the engineering
     * build, which must not be published.
     */
    public static final boolean PLUGIN_MODE = true;
}
