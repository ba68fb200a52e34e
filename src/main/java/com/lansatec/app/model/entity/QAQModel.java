/*
 * Plain holder for one help entry. The order field is only stored here, so sorting by it is left
 * to the caller, and an unset order reads as 0.
 */
package com.lansatec.app.model.entity;

/**
 * One help question and its answer, shown in ascending order.
 */
public class QAQModel {
    public String title;
    public String content;
    public int order;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public int getOrder() {
        return order;
    }
}
