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

    /** Version of this build: code 1002 (as the config version checks use), name 6.0.2. */
    public static final int VERSION_CODE = 1002;
    public static final String VERSION_NAME = "6.0.2";
}
