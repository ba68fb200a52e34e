// Stand-in for RxDownload3 (zlc.season:rxdownload3), which no registry serves: the file is
// complete under the mission's path and name.
package zlc.season.rxdownload3.core;

public class Succeed extends Status {

    public Succeed(Status status) {
        super(status.getDownloadSize(), status.getTotalSize());
    }
}
