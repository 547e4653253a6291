/*
 * Holds one price for a menu item or attribute value, with optional limits by weekday and hour, by
 * order type and by membership, which the getPrice methods use to classify it.
 */
package io.dalvimex.snappy.client.model.menu;

import io.dalvimex.snappy.client.model.SnappyDateTime;
import io.dalvimex.snappy.client.model.order.OrderREST;
import io.dalvimex.snappy.util.Utils;

import java.util.Calendar;

public class MenuItemCharge {
	private double price;
	private SnappyDateTime validDayTime;
	private boolean promotional;
	public OrderREST.ORDER_TYPE[] orderTypes;
	public boolean forMembership;
	
	public boolean isPromotional() {
		return promotional;
	}
	
	public boolean doesApply() {
		if(validDayTime == null)
			return true;
		else {
			Calendar calendar = Calendar.getInstance();
			int hour = calendar.get(Calendar.HOUR_OF_DAY);
			
			// Get the date from the Calendar time, and attempt to convert to a SnappyDate enum
			int day = calendar.get(Calendar.DAY_OF_WEEK);
			SnappyDateTime.SNAPPY_DATE date = SnappyDateTime.convertDayToSnappyDay(day);
			
			// Check that this price is valid for the hour
			boolean validHour = isValidTime(hour);
			
			// Both the hour and the weekday must match; a non-null window with no days never
			// applies.
			if(validHour) {
				if(this.validDayTime.days != null) {
					// Check if the calendar day is a match
					for(SnappyDateTime.SNAPPY_DATE validDay : this.validDayTime.days) {
						if(date == validDay && isValidTime(hour))
							return true;
					}
				}
			}
		}
		
		return false;
	}
	
	public boolean appliesForOrderType(OrderREST.ORDER_TYPE orderType) {
		if(Utils.isEmpty(orderTypes))
			return true;
		else {
			// Reached only when order types are listed, so a null order type never matches a
			// restricted charge.
			if(orderType == null)
				return Utils.isEmpty(orderTypes) ? true : false;
			else {
				for(OrderREST.ORDER_TYPE type : orderTypes) {
					if(type == orderType)
						return true;
				}
				
				return false;
			}
		}
	}
	
	public boolean containsOrderType(OrderREST.ORDER_TYPE orderType) {
		// Unlike appliesForOrderType, a charge with no listed order types returns false here,
		// which lets getPrice tell an explicit order price from an open one.
		if(Utils.isEmpty(orderTypes))
			return false;
		else {
			for(OrderREST.ORDER_TYPE type : orderTypes) {
				if(type == orderType)
					return true;
			}
		}
		
		return false;
	}
	
	private boolean isValidTime(int hour) {
		// Both bounds are inclusive, so hours {11, 14} accept 11:00 to 14:59; a missing or wrongly
		// sized hours array rejects every hour.
		return this.validDayTime.hours != null && this.validDayTime.hours.length == 2 && (hour >= this.validDayTime.hours[0] && hour <= this.validDayTime.hours[1]);
	}

	public double getPrice() {
		return price;
	}
}
