/*
 * An immutable carrier of one path, fixed in the constructor and read back through getPath.
 */
package event;

/**
 * Posted on EventBus when a file (a downloaded APK) is ready at path.
 */
public class FileEvent {
    private final String path;

    public FileEvent(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
