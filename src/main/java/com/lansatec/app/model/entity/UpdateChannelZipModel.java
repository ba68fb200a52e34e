/*
 * Plain holder for a channel ZIP source. Name, maxVersion and fromSpecial have setters, so code
 * can rename a source, change its version or mark it after it is built. url has only a getter.
 */
package com.lansatec.app.model.entity;

/**
 * A channel ZIP source: its name, download URL and version. fromSpecial marks sources of the
 * special flavor config.
 */
public class UpdateChannelZipModel {
    public String name;
    public String url;
    public int maxVersion;
    public boolean fromSpecial;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public int getMaxVersion() {
        return maxVersion;
    }

    public void setMaxVersion(int maxVersion) {
        this.maxVersion = maxVersion;
    }

    public boolean isFromSpecial() {
        return fromSpecial;
    }

    public void setFromSpecial(boolean fromSpecial) {
        this.fromSpecial = fromSpecial;
    }
}
