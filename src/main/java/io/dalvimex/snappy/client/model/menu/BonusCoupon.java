package io.dalvimex.snappy.client.model.menu;

/**
 * A coupon granted as a deposit bonus.
 */
public class BonusCoupon {
}
