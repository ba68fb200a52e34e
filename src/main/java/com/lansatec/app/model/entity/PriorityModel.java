/*
 * Pairs an area list with a priority list. Both getters return the stored lists themselves, so a
 * caller's changes to them show up here.
 */
package com.lansatec.app.model.entity;

import java.util.List;

/**
 * The source priority that applies in the listed areas.
 */
public class PriorityModel {
    public List<String> areas;
    public List<String> priority;

    public List<String> getAreas() {
        return areas;
    }

    public List<String> getPriority() {
        return priority;
    }
}
