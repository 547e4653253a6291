/*
 * Describes one selectable value of a menu attribute: how many may be chosen, stock and selection
 * flags, and the charges from which getPrice picks a regular and a promotional price for an order
 * type.
 */
package io.dalvimex.snappy.client.model.menu;

import io.dalvimex.snappy.client.model.order.OrderREST;

import java.util.List;

public class MenuAttributeValue {
	public String code;
	public String value;
	public int minCardinality = 0;
	public int maxCardinality = 1;
	public boolean outOfStock;
	public boolean selected;
	
	public List<String> tags;
	private MenuItemCharge[] charges;
	
	public Double[] getPrice(boolean usePromotional, OrderREST.ORDER_TYPE orderType) {
		Double[] prices = new Double[2];
		// Without charges this returns null rather than an array, so callers must check before
		// indexing.
		if(charges == null || charges.length == 0) {
			return null;
		} else {
			Double openPrice = null;
			Double orderPrice = null;
			Double membershipPrice = null;
			Double promotionalCharge = null;
			
			for(MenuItemCharge price : charges) {
				boolean appliesForOrderType = price.appliesForOrderType(orderType);
				if(price.isPromotional() && price.doesApply() && appliesForOrderType)
					promotionalCharge = price.getPrice();
				else if(!price.isPromotional()){
					if(price.forMembership && appliesForOrderType)
						membershipPrice = price.getPrice();
					else if(price.containsOrderType(orderType))
						orderPrice = price.getPrice();
					else if(appliesForOrderType)
						openPrice = price.getPrice();
				}
			}
			// Index 1 holds the promotional price; the membership price fills it only when
			// usePromotional is set and no promotional charge applied.
			prices[1] = promotionalCharge;
			
			if(prices[1] == null && usePromotional)
				prices[1] = membershipPrice;
			
			prices[0] = orderPrice;
			
			if(prices[0] == null && openPrice != null) {
				prices[0] = openPrice;
			}
		}
		
		return prices;
	}
	
	public boolean isMultiple() {
		// Any maximum other than 0 or 1 counts as multiple.
		return maxCardinality == 1 || maxCardinality == 0 ? false : true;
	}
}
