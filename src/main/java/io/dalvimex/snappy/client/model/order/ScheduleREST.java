package io.dalvimex.snappy.client.model.order;

import io.dalvimex.snappy.client.model.SnappyDateTime;

import java.util.List;

/**
 * A schedule: the days and hours in which ordering is open.
 */
public class ScheduleREST {
	public List<SnappyDateTime> items;
}
