/*
 * An item attribute; getAttributeByCode matches on its code.
 */
package io.dalvimex.snappy.client.model.menu;

public class MenuAttribute {
	public String code;
}
