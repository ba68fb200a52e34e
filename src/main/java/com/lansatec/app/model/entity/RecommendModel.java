/*
 * Plain holder whose fields are read back unchanged. Which of channelNum or packageName matters
 * depends on type, and the other keeps its default of 0 or null.
 */
package com.lansatec.app.model.entity;

/**
 * A recommendation: types 1 and 3 name an app package, type 2 a channel number. regionSemantic
 * starts with '=' (region must contain) or '!' (must not contain).
 */
public class RecommendModel {
    public int type;
    public int channelNum;
    public String packageName;
    public String regionSemantic;

    public int getType() {
        return type;
    }

    public int getChannelNum() {
        return channelNum;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getRegionSemantic() {
        return regionSemantic;
    }
}
