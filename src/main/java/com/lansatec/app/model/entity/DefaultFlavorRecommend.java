/*
 * Wrapper holding the recommendation list for unlisted flavors, nested under
 * FlavorRecommendModel.defaultFlavor.
 */
package com.lansatec.app.model.entity;

import java.util.List;

/**
 * Recommendations for flavors that no special entry names.
 */
public class DefaultFlavorRecommend {
    public List<RecommendModel> recommend;

    public List<RecommendModel> getRecommend() {
        return recommend;
    }
}
