/*
 * specialArea holds PriorityModel entries, while defaultPriority is a plain list of source names.
 */
package com.lansatec.app.model.entity;

import java.util.List;

/**
 * Source priorities: special ones for listed areas, and the default list for everywhere else.
 */
public class AreaPriorityModel {
    public List<PriorityModel> specialArea;
    public List<String> defaultPriority;

    public List<PriorityModel> getSpecialArea() {
        return specialArea;
    }

    public List<String> getDefaultPriority() {
        return defaultPriority;
    }
}
