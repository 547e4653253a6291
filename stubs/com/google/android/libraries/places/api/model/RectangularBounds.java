// Stand-in for the Places SDK's RectangularBounds.
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLngBounds;

/** A rectangle of latitude and longitude that a request can favour. */
public final class RectangularBounds implements LocationBias {
    private final LatLngBounds bounds;

    private RectangularBounds(LatLngBounds bounds) {
        this.bounds = bounds;
    }

    public static RectangularBounds newInstance(LatLngBounds bounds) {
        return new RectangularBounds(bounds);
    }
}
