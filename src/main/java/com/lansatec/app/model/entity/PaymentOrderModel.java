package com.lansatec.app.model.entity;

/**
 * The member's last valid payment order. No field of it is read yet.
 */
public class PaymentOrderModel {
}
