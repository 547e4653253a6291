package io.dalvimex.snappy.client.model.store;

import java.util.ArrayList;
import java.util.List;

/** 
	A Store group is made up of 1 or more stores.
*/
public class StoreGroup {
    String groupId;
    private List<String> storeIds = new ArrayList<String>();
    /**
     * Both fields start non-null: features as StoreFeatures.EMPTY and settings as a fresh
     * instance.
     */
    public StoreFeatures features = StoreFeatures.EMPTY;
    public StoreSettings settings = new StoreSettings();
    
	/** Determine whether gift card is shared among stores within this group */
    public boolean giftCardShared = true;
	/** Determine whether customer data is shared among stores within this group */
	public boolean dataShared = true;
	public String wechatKey;
}
