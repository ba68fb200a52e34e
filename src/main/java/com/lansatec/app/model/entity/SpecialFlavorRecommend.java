/*
 * Pairs a flavor-name list with a recommendation list. Both getters return the stored lists
 * themselves, not copies.
 */
package com.lansatec.app.model.entity;

import java.util.List;

/**
 * Recommendations for the named flavors.
 */
public class SpecialFlavorRecommend {
    public List<String> flavorName;
    public List<RecommendModel> recommend;

    public List<String> getFlavorName() {
        return flavorName;
    }

    public List<RecommendModel> getRecommend() {
        return recommend;
    }
}
