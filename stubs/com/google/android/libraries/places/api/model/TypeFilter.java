// Stand-in for the Places SDK's TypeFilter, which the served Places SDK lacks.
package com.google.android.libraries.places.api.model;

/** The kind of place that autocomplete predictions are limited to. */
public enum TypeFilter {
    ADDRESS
}
