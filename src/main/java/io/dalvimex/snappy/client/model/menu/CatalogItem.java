package io.dalvimex.snappy.client.model.menu;

import android.os.Parcel;
import android.os.Parcelable;

import io.dalvimex.snappy.client.model.Translation;
import io.dalvimex.snappy.client.model.coupon.CatalogItemRelation;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Map;
import java.util.TreeMap;

/**
 * Model for a catalog item
 */
public class CatalogItem implements Parcelable, MenuConfigurableItem {

    public String code;
    public Translation name;
    public TreeMap<String, CatalogItemRelation> itemRelations;

    /** Method to return the attributes, and as a catalog item does not have attributes, return null */
    public MenuAttributeGroup getAttributes() {
        return null;
    }

    /** Method to return the relations, as we have a map of relations, return the values as a list */
    public Collection<? extends ConfigurableRelation> getRelations() {
        // Returns null rather than an empty list when there is no relation map.
        if(itemRelations == null) {
            return null;
        } else {
            ArrayList<CatalogItemRelation> relationsList = new ArrayList<>(itemRelations.values());
            // Sort the catalog item relations based upon the sequence and return the sorted list
            Collections.sort(relationsList, (relationsA, relationsB) -> relationsA.sequence - relationsB.sequence);
            return relationsList;
        }
    }

    public CatalogItem() { }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeParcelable(name, flags);
        // The count goes first and the reader depends on it. A null map and an empty map are both
        // written as 0.
        dest.writeInt(itemRelations == null ? 0 : itemRelations.size());
        if(itemRelations != null) {
            for (Map.Entry<String, CatalogItemRelation> relation : itemRelations.entrySet()) {
                dest.writeString(relation.getKey());
                dest.writeParcelable(relation.getValue(), flags);
            }
        }
    }

    // De-parcel object
    protected CatalogItem(Parcel in) {
        this.code = in.readString();
        this.name = in.readParcelable(Translation.class.getClassLoader());

        int relationsCount = in.readInt();
        // A count of 0 leaves itemRelations null, so an empty map comes back as null.
        if(relationsCount > 0) {
            this.itemRelations = new TreeMap<>();
            for(int i = 0; i < relationsCount; i++) {
                // The key is read before the value, in the same order writeToParcel writes them.
                this.itemRelations.put(in.readString(), in.readParcelable(CatalogItemRelation.class.getClassLoader()));
            }
        }
    }

    @Override
    public int describeContents() { return 0; }

     public static final Creator<CatalogItem> CREATOR = new Creator<CatalogItem>() {
        @Override
        public CatalogItem createFromParcel(Parcel in) {
            return new CatalogItem(in);
        }

        @Override
        public CatalogItem[] newArray(int size) {
            return new CatalogItem[size];
        }
    };
}
