// Stand-in for RxDownload3 (zlc.season:rxdownload3), which no registry serves: the progress of a
// mission; totalSize is -1 while the length is unknown.
package zlc.season.rxdownload3.core;

public class Status {

    private final long downloadSize;
    private final long totalSize;

    public Status(long downloadSize, long totalSize) {
        this.downloadSize = downloadSize;
        this.totalSize = totalSize;
    }

    public long getDownloadSize() {
        return downloadSize;
    }

    public long getTotalSize() {
        return totalSize;
    }
}
