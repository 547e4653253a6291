package io.dalvimex.snappy.client.model.menu;

import java.util.List;

/**
 * The attributes of an item; Configurable holds those the customer chooses.
 */
public class MenuAttributeGroup {
	public List<MenuAttribute> Configurable;
}
