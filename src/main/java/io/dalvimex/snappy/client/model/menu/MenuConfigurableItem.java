package io.dalvimex.snappy.client.model.menu;

import java.util.Collection;

/**
 * An item that can be configured through its attributes and relations.
 */
public interface MenuConfigurableItem {
	MenuAttributeGroup getAttributes();

	Collection<? extends ConfigurableRelation> getRelations();
}
