/*
 * Room maps the fields without @Ignore to table channel; the @Ignore fields live only in memory
 * and are lost when the channel is read back. The play URLs exist in two forms, the list urls and
 * the joined string tmpUrls. Each setter clears the other form, and each getter rebuilds a missing
 * form from the present one and caches it, so the two forms never disagree.
 */
package com.lansatec.app.model.entity;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.util.Arrays;
import java.util.List;

/**
 * One channel: a row of table channel (the 20 columns ChannelDao_Impl reads and writes) and an item of
 * the channel JSON. cid is the row key; id and num are the channel's own id and number, itemId its
 * channel type.
 */
@Entity(tableName = "channel")
public class ChannelModel {
    /**
     * Joins and splits the play URLs kept in the tmpUrls column.
     */
    public static final String URL_SEPARATOR = "#";

    /**
     * With autoGenerate, a cid of 0 on insert lets SQLite assign the next key.
     */
    @PrimaryKey(autoGenerate = true)
    public long cid;
    public int id;
    public String tmpUrls;
    /**
     * Stored as given; unlike tmpUrls, it has no list form.
     */
    public String tmpNewUserUrls;
    public int num;
    public String name;
    public String area;
    public int itemId;
    public String pinyin;
    public String quality;
    public String epgId;
    public int weigh;
    public String company;
    public int main;
    /**
     * The booleans in this class are stored in the table as INTEGER 0 or 1.
     */
    public boolean collect;
    public long collectTime;
    public boolean hidden;
    /**
     * manualHide is a separate column from hidden, so the two flags are kept independently.
     */
    public boolean manualHide;
    public String playback;
    public int specifyAspectRatio;

    /**
     * Play URLs; stored as tmpUrls.
     */
    @Ignore
    public List<String> urls;
    @Ignore
    public String markUrl;
    @Ignore
    public String numAlias;
    @Ignore
    public boolean select;
    @Ignore
    public boolean advert;
    /**
     * The type the channel came with, before it was moved to another one.
     */
    @Ignore
    public Integer originalItemId;

    public long getCid() {
        return cid;
    }

    public void setCid(long cid) {
        this.cid = cid;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * The stored URLs, or the URLs joined when only those are set (as from JSON).
     */
    public String getTmpUrls() {
        // Joins only when the string form has been cleared; for example, urls [u1, u2] gives
        // u1#u2. Changing the list in place after this leaves tmpUrls stale, so use setUrls
        // instead.
        if (tmpUrls == null && urls != null) {
            tmpUrls = String.join(URL_SEPARATOR, urls);
        }
        return tmpUrls;
    }

    public void setTmpUrls(String tmpUrls) {
        this.tmpUrls = tmpUrls;
        // Clearing the list makes the next getUrls split the new string.
        this.urls = null;
    }

    public String getTmpNewUserUrls() {
        return tmpNewUserUrls;
    }

    public void setTmpNewUserUrls(String tmpNewUserUrls) {
        this.tmpNewUserUrls = tmpNewUserUrls;
    }

    /**
     * The URLs, split from tmpUrls when the channel was read from the table.
     */
    public List<String> getUrls() {
        if (urls == null && tmpUrls != null) {
            // Splits on #, so u1#u2 gives [u1, u2], and a URL that itself contains # comes back as
            // two entries. Arrays.asList returns a fixed-size list: add or remove throws
            // UnsupportedOperationException, and set does not update tmpUrls.
            urls = Arrays.asList(tmpUrls.split(URL_SEPARATOR));
        }
        return urls;
    }

    public void setUrls(List<String> urls) {
        this.urls = urls;
        // Clearing the string makes the next getTmpUrls rejoin the new list.
        this.tmpUrls = null;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public int getItemId() {
        return itemId;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getQuality() {
        return quality;
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }

    public String getEpgId() {
        return epgId;
    }

    public void setEpgId(String epgId) {
        this.epgId = epgId;
    }

    public int getWeigh() {
        return weigh;
    }

    public void setWeigh(int weigh) {
        this.weigh = weigh;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public int getMain() {
        return main;
    }

    public void setMain(int main) {
        this.main = main;
    }

    public boolean isCollect() {
        return collect;
    }

    public void setCollect(boolean collect) {
        this.collect = collect;
    }

    public long getCollectTime() {
        return collectTime;
    }

    public void setCollectTime(long collectTime) {
        this.collectTime = collectTime;
    }

    public boolean isHidden() {
        return hidden;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public boolean isManualHide() {
        return manualHide;
    }

    public void setManualHide(boolean manualHide) {
        this.manualHide = manualHide;
    }

    public String getPlayback() {
        return playback;
    }

    public void setPlayback(String playback) {
        this.playback = playback;
    }

    public int getSpecifyAspectRatio() {
        return specifyAspectRatio;
    }

    public void setSpecifyAspectRatio(int specifyAspectRatio) {
        this.specifyAspectRatio = specifyAspectRatio;
    }

    public String getMarkUrl() {
        return markUrl;
    }

    public void setMarkUrl(String markUrl) {
        this.markUrl = markUrl;
    }

    /**
     * numAlias, select and advert have no setters; they are assigned through their public fields.
     */
    public String getNumAlias() {
        return numAlias;
    }

    public boolean isSelect() {
        return select;
    }

    public boolean isAdvert() {
        return advert;
    }

    /**
     * Boxed, so it can be null, which the int itemId cannot.
     */
    public Integer getOriginalItemId() {
        return originalItemId;
    }

    public void setOriginalItemId(Integer originalItemId) {
        this.originalItemId = originalItemId;
    }
}
