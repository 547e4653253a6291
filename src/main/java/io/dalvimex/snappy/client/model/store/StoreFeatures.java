package io.dalvimex.snappy.client.model.store;

/**
 * Features of a store group; EMPTY is the one shared instance with none set.
 */
public class StoreFeatures {
    public static final StoreFeatures EMPTY = new StoreFeatures();
}
