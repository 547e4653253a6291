package io.dalvimex.snappy.client.model.menu;

import io.dalvimex.snappy.client.model.order.ScheduleREST;

/**
 * A store's menu; its schedule is the last fallback of MenuItem.getSchedule.
 */
public class StoreMenuREST {
	public ScheduleREST schedule;

	public ScheduleREST getSchedule() {
		return schedule;
	}
}
