/*
 * Plain holder for a plugin entry. Only updateTime and savePath can be changed through setters.
 * savePath has no getter, so it is read only through the display string.
 */
package com.lansatec.app.model.entity;

/**
 * A plugin to download: name, URL, update time, and the versions and flavor it supports.
 * savePath is set once it is downloaded.
 */
public class UpdatePluginModel {
    public String name;
    public String url;
    public String updateTime;
    public String supportVersion;
    public String supportFlavor;
    public String savePath;

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getSupportVersion() {
        return supportVersion;
    }

    public String getSupportFlavor() {
        return supportFlavor;
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }

    /**
     * The download info kept in PluginPrefs: name, update time and saved path.
     */
    public String toDisplayString() {
        // Quotes each value. A field that was never set prints as null inside the quotes, so a
        // plugin not yet downloaded shows savePath="null".
        return "{name=\"" + name + "\", updateTime=\"" + updateTime + "\", savePath=\"" + savePath + "\"}";
    }

    @Override
    public String toString() {
        // Delegates, so logging the object or concatenating it into a string gives the same text
        // as toDisplayString.
        return toDisplayString();
    }
}
