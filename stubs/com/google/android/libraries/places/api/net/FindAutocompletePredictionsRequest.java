// Stand-in for the Places SDK's FindAutocompletePredictionsRequest, with the builder calls the app makes.
package com.google.android.libraries.places.api.net;

import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.LocationBias;
import com.google.android.libraries.places.api.model.TypeFilter;

/** An autocomplete query, limited to a country and a type of place. */
public final class FindAutocompletePredictionsRequest {
    private final String country;
    private final TypeFilter typeFilter;
    private final String query;

    private FindAutocompletePredictionsRequest(Builder builder) {
        country = builder.country;
        typeFilter = builder.typeFilter;
        query = builder.query;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getCountry() {
        return country;
    }

    public TypeFilter getTypeFilter() {
        return typeFilter;
    }

    public String getQuery() {
        return query;
    }

    public static final class Builder {
        private String country;
        private TypeFilter typeFilter;
        /**
         * The session token and location bias are stored in this builder but never reach the built
         * request, which has no getters for them, unlike the Places SDK request, which carries
         * both.
         */
        private AutocompleteSessionToken sessionToken;
        private LocationBias locationBias;
        private String query;

        public Builder setCountry(String country) {
            this.country = country;
            return this;
        }

        public Builder setTypeFilter(TypeFilter typeFilter) {
            this.typeFilter = typeFilter;
            return this;
        }

        public Builder setSessionToken(AutocompleteSessionToken sessionToken) {
            this.sessionToken = sessionToken;
            return this;
        }

        public Builder setLocationBias(LocationBias locationBias) {
            this.locationBias = locationBias;
            return this;
        }

        public Builder setQuery(String query) {
            this.query = query;
            return this;
        }

        public FindAutocompletePredictionsRequest build() {
            return new FindAutocompletePredictionsRequest(this);
        }
    }
}
