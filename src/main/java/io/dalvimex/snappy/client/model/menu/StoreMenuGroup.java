package io.dalvimex.snappy.client.model.menu;

import io.dalvimex.snappy.client.model.order.ScheduleREST;

/**
 * A group of a menu; its items inherit its schedule.
 */
public class StoreMenuGroup {
	public ScheduleREST schedule;

	public ScheduleREST getSchedule() {
		return schedule;
	}
}
