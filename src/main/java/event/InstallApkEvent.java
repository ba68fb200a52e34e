/*
 * An immutable carrier of one APK path, fixed in the constructor and read back through getPath.
 */
package event;

/**
 * Asks for the downloaded APK at path to be installed.
 */
public class InstallApkEvent {
    private final String path;

    public InstallApkEvent(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
