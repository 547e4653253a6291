package io.dalvimex.snappy.client.model.menu;

/**
 * A relation of a configurable item to another item.
 */
public interface ConfigurableRelation {
}
