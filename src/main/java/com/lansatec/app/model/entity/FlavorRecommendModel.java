/*
 * Splits recommendations into a list of SpecialFlavorRecommend entries and one
 * DefaultFlavorRecommend that holds a list of RecommendModel.
 */
package com.lansatec.app.model.entity;

import java.util.List;

/**
 * Recommendations per flavor, with a default for the rest.
 */
public class FlavorRecommendModel {
    public List<SpecialFlavorRecommend> specialFlavor;
    public DefaultFlavorRecommend defaultFlavor;

    public List<SpecialFlavorRecommend> getSpecialFlavor() {
        return specialFlavor;
    }

    public DefaultFlavorRecommend getDefaultFlavor() {
        return defaultFlavor;
    }
}
