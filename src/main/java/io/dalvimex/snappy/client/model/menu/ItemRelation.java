package io.dalvimex.snappy.client.model.menu;

/**
 * Relation of a menu item.
 */
public class ItemRelation implements ConfigurableRelation {
}
