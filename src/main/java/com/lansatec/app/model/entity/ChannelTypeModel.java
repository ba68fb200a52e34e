/*
 * Room maps id, name, weigh and hidden to columns and builds rows through the no-argument
 * constructor; select lives only in memory.
 */
package com.lansatec.app.model.entity;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * One channel type (a group of channels): a row of table channel_type and an item of the channel
 * JSON. Channels point at it through ChannelModel.itemId; a hidden type hides all its channels
 * from the visible queries.
 */
@Entity(tableName = "channel_type")
public class ChannelTypeModel {
    /**
     * Not autoGenerate: ids come from the data, and two types with the same id cannot both be
     * rows.
     */
    @PrimaryKey
    public int id;
    public String name;
    public int weigh;
    public boolean hidden;

    @Ignore
    public boolean select;

    public ChannelTypeModel() {
    }

    @Ignore
    public ChannelTypeModel(int id, String name, int weigh) {
        this.id = id;
        this.name = name;
        this.weigh = weigh;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getWeigh() {
        return weigh;
    }

    public void setWeigh(int weigh) {
        this.weigh = weigh;
    }

    public boolean isHidden() {
        return hidden;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public boolean isSelect() {
        return select;
    }
}
