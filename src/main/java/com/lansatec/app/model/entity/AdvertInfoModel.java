/*
 * Root of the advert config: a cancel limit, the list of adverts, and two AreaPriorityModel
 * tables, the second one named for exit.
 */
package com.lansatec.app.model.entity;

import java.util.List;

/**
 * The advert config (hd_config/ad.json): the adverts and the source priorities by area.
 */
public class AdvertInfoModel {
    public int maxCancelTimes;
    public List<AdvertDetailModel> group;
    public AreaPriorityModel areaPriority;
    public AreaPriorityModel exitAreaPriority;

    public int getMaxCancelTimes() {
        return maxCancelTimes;
    }

    public List<AdvertDetailModel> getGroup() {
        return group;
    }

    public AreaPriorityModel getAreaPriority() {
        return areaPriority;
    }

    public AreaPriorityModel getExitAreaPriority() {
        return exitAreaPriority;
    }
}
