/*
 * Nests the block and exit recommendation sets one level down, in a RecommendBean, so callers
 * reach them through recommend first.
 */
package com.lansatec.app.model.entity;

/**
 * The operations config: what to recommend on a blocked channel and on exit.
 */
public class UpdateOperationsConfigModel {
    public RecommendBean recommend;

    public RecommendBean getRecommend() {
        return recommend;
    }

    /**
     * Being static, it has no link to an outer instance and can be built on its own.
     */
    public static class RecommendBean {
        public FlavorRecommendModel blockRecommends;
        public FlavorRecommendModel exitRecommends;

        public FlavorRecommendModel getBlockRecommends() {
            return blockRecommends;
        }

        public FlavorRecommendModel getExitRecommends() {
            return exitRecommends;
        }
    }
}
