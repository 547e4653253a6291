package io.dalvimex.snappy.client.model.order;

/**
 * An order as the REST API sends it.
 */
public class OrderREST {
	public enum ORDER_TYPE { DINE_IN, DELIVERY, PICKUP, TAKE_OUT };
}
