/*
 * Carries a language-keyed map of strings across Android parcels by writing the map whole and
 * reading it back into the new instance's own entries, so a name keeps every language after a
 * round trip.
 */
package io.dalvimex.snappy.client.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

/**
 * A text in several languages, keyed by language code, for example {"en": "Fries", "fr": "Frites"}.
 */
public class Translation extends HashMap<String, String> implements Parcelable {

    public Translation() { }

    /**
     * Fills this map itself; it must read exactly what writeToParcel writes, which is the one map.
     */
    protected Translation(Parcel in) {
        in.readMap(this, String.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeMap(this);
    }

    @Override
    public int describeContents() { return 0; }

    /**
     * Parcel rebuilds instances through this field, so it must stay public, static and named
     * CREATOR.
     */
    public static final Creator<Translation> CREATOR = new Creator<Translation>() {
        @Override
        public Translation createFromParcel(Parcel in) {
            return new Translation(in);
        }

        @Override
        public Translation[] newArray(int size) {
            return new Translation[size];
        }
    };
}
