// Stand-in for RxDownload3 (zlc.season:rxdownload3), which no registry serves: bytes are coming in.
package zlc.season.rxdownload3.core;

public class Downloading extends Status {

    public Downloading(Status status) {
        super(status.getDownloadSize(), status.getTotalSize());
    }
}
