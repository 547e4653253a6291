/*
 * Holds one relation of a catalog item, with only its sequence number, and parcels that one int so
 * the relation can travel inside a parcelled catalog item; MenuModelTest shows a catalog item's
 * relations coming back sorted by this sequence.
 */
package io.dalvimex.snappy.client.model.coupon;

import android.os.Parcel;
import android.os.Parcelable;

import io.dalvimex.snappy.client.model.menu.ConfigurableRelation;

/**
 * Relation of a catalog item; relations are shown in the order of their sequence.
 */
public class CatalogItemRelation implements Parcelable, ConfigurableRelation {

    public int sequence;

    public CatalogItemRelation() { }

    /**
     * Reads the single int that writeToParcel writes; a field added to one side must be added to
     * the other, in the same order.
     */
    protected CatalogItemRelation(Parcel in) {
        this.sequence = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(sequence);
    }

    @Override
    public int describeContents() { return 0; }

    public static final Creator<CatalogItemRelation> CREATOR = new Creator<CatalogItemRelation>() {
        @Override
        public CatalogItemRelation createFromParcel(Parcel in) {
            return new CatalogItemRelation(in);
        }

        @Override
        public CatalogItemRelation[] newArray(int size) {
            return new CatalogItemRelation[size];
        }
    };
}
