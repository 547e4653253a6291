// Stand-in for the Places SDK's AutocompleteSessionToken.
package com.google.android.libraries.places.api.model;

/** Groups the requests of one autocomplete session; each newInstance() is a new session. */
public final class AutocompleteSessionToken {

    public static AutocompleteSessionToken newInstance() {
        return new AutocompleteSessionToken();
    }
}
