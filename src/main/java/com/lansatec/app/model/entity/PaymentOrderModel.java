/*
 * A single long field with its getter. An unset endTime reads as 0.
 */
package com.lansatec.app.model.entity;

/**
 * The member's last valid payment order: endTime is the end of its service term, in seconds.
 */
public class PaymentOrderModel {
    public long endTime;

    public long getEndTime() {
        return endTime;
    }
}
