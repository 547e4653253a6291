// Stand-in for the Places SDK's LocationBias.
package com.google.android.libraries.places.api.model;

/** An area that autocomplete results are to favour. */
public interface LocationBias {
}
