/*
 * Models a menu item whose price, availability and schedule are worked out at call time. getPrice
 * sorts its charges into a regular and a promotional price using the MenuItemCharge checks.
 * isValid tests the current weekday and hour against an optional sale window. getSchedule falls
 * back through the parent group and menu, which must be assigned beforehand.
 */
package io.dalvimex.snappy.client.model.menu;

import io.dalvimex.snappy.client.model.Images;
import io.dalvimex.snappy.client.model.SnappyDateTime;
import io.dalvimex.snappy.client.model.order.OrderREST;
import io.dalvimex.snappy.client.model.order.ScheduleREST;
import io.dalvimex.snappy.util.Utils;

import java.util.Calendar;
import java.util.Collection;
import java.util.List;

/**
 * All items in a menu are stored in this class.
 */
public class MenuItem implements MenuConfigurableItem {
	public String code;
	public String name;
	public String description;
	public Images images;
	public List<String> tags;
	public List<String> groupingTags;
	public List<ItemRelation> relations;
	public boolean outOfStock;
	private MenuItemCharge[] charges;
	/**
	 * Transient, so left out of serialization; getSchedule reaches the parent schedules only once
	 * these references are set.
	 */
	public transient StoreMenuREST parentMenu;
	public transient StoreMenuGroup parentGroup;
	public ScheduleREST schedule;
	public MenuAttributeGroup attributes;
	public boolean hasCondition;
	private SnappyDateTime saleTime;
	public SALE_TYPE saleType = SALE_TYPE.ALL;
	public boolean composite;
	
	public enum SALE_TYPE { DINE_IN, DELIVERY, PICKUP, TAKE_OUT, DELIVERY_DINE_IN, PICKUP_DINE_IN, ALL };
	
	@Override
	public MenuAttributeGroup getAttributes() {
		return attributes;
	}

	@Override
	public Collection<? extends ConfigurableRelation> getRelations() {
		return relations;
	}
	
	public Double[] getPrice(boolean usePromotional, OrderREST.ORDER_TYPE orderType) {
		Double[] prices = new Double[2];
		// With no charges both slots are null, but an array is still returned.
		if(charges == null || charges.length <= 0)
			return prices;
		else {
			Double openPrice = null;
			Double orderPrice = null;
			Double membershipPrice = null;
			Double promotionalCharge = null;
			
			// Later charges of the same kind overwrite earlier ones. A charge naming the order
			// type becomes the order price, while one that applies without naming it becomes the
			// fallback open price. For example, an open 5.0, a DELIVERY 6.0 and a current
			// promotion of 4.0 give [6.0, 4.0] for DELIVERY and [5.0, 4.0] for PICKUP.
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
			
			prices[1] = promotionalCharge;
			
			if(prices[1] == null && usePromotional)
				prices[1] = membershipPrice;
			
			prices[0] = orderPrice;
			
			if(prices[0] == null && openPrice != null) 
				prices[0] = openPrice;
			
			// A promotional price equal to the regular one is dropped, so [5.0, 5.0] becomes [5.0,
			// null].
			if(prices[0] != null && prices[0].equals(prices[1]))
				prices[1] = null;
		}
		
		return prices;
	}
	
	public String getImageURL() {
		if(images != null && images.MAIN != null && images.MAIN.length > 0) 
			return images.MAIN[0].url;
		return null;
	}
	
	public boolean isValid() {
		// Without a sale window, or with no days in it, the item is always valid.
		if(saleTime != null && saleTime.days != null) {
			Calendar calendar = Calendar.getInstance();
			int day = calendar.get(Calendar.DAY_OF_WEEK);
			int hour = calendar.get(Calendar.HOUR_OF_DAY);
			
			SnappyDateTime.SNAPPY_DATE today = SnappyDateTime.convertDayToSnappyDay(day);
			for(SnappyDateTime.SNAPPY_DATE snappyDay : saleTime.days) {
				if(snappyDay == today) {
					// The start hour is inclusive and the end hour exclusive, so hours {11, 14}
					// accept 11:00 to 13:59. A matching day outside that range ends the search and
					// returns false.
					if(hour >= saleTime.hours[0] && hour < saleTime.hours[1])
						return true;
					break;
				}
			}
			
			return false;
		}
		
		return true;
	}
	
	public MenuAttribute getAttributeByCode(String code) {
		if(attributes != null && attributes.Configurable != null) {
			for(MenuAttribute attr : attributes.Configurable) {
				// A null code throws once any configurable attribute is present, since equals is
				// called on it.
				if(code.equals(attr.code))
					return attr;
			}
		}
		
		return null;
	}
	
	/**
	 * Method will return the schedule used by the menu item. A menu item will inherit
	 * the schedule from it's parent if the item does not have a schedule. If the parent
	 * does not have a schedule, it will further inherit from the schedule on a StoreMenu,
	 * which is it's parent. If no schedule is set, return null.
	 * @return {@link ScheduleREST}
	 */
	public ScheduleREST getSchedule(){
		// A schedule with no items counts as absent, so the lookup moves on to the group and then
		// the menu.
		if(schedule!=null &&!Utils.isEmpty(schedule.items))
			return this.schedule;
		if(this.parentGroup != null && this.parentGroup.getSchedule() != null && !Utils.isEmpty(this.parentGroup.getSchedule().items))
			return this.parentGroup.getSchedule();
		if(this.parentMenu != null && this.parentMenu.getSchedule() != null && !Utils.isEmpty(this.parentMenu.getSchedule().items))
			return this.parentMenu.getSchedule();
		return null;
	}
}
