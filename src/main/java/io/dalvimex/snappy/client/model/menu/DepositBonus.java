/*
 * Data for a deposit amount range and the points, cash and coupons it grants.
 */
package io.dalvimex.snappy.client.model.menu;

import java.util.List;

public class DepositBonus{
	public double amountDepositMin = 1;
	public double amountDepositMax = -1;
	public int bonusPoints =0;
	public double bonusCash =0;
	public List<BonusCoupon> bonusCoupons;
}
