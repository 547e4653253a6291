package io.dalvimex.snappy.client.model.store;

/**
 * Settings of a store group.
 */
public class StoreSettings {
}
