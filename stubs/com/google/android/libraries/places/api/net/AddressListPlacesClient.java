// Stand-in for the Places server: a PlacesClient that answers from a list of addresses handed to it.
package com.google.android.libraries.places.api.net;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.TypeFilter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Answers autocomplete requests from addresses keyed by their full text, each with its country
 * code. A request gets the addresses of its country whose text contains the query, ignoring case.
 */
public class AddressListPlacesClient implements PlacesClient {
    private final Map<String, String> countryByAddress;

    public AddressListPlacesClient(Map<String, String> countryByAddress) {
        this.countryByAddress = countryByAddress;
    }

    @Override
    public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request) {
        List<AutocompletePrediction> predictions = new ArrayList<>();
        String query = request.getQuery().toLowerCase(Locale.ROOT);
        if (request.getTypeFilter() == null || request.getTypeFilter() == TypeFilter.ADDRESS) {
            for (Map.Entry<String, String> address : countryByAddress.entrySet()) {
                int start = address.getKey().toLowerCase(Locale.ROOT).indexOf(query);
                if (start >= 0 && (request.getCountry() == null || request.getCountry().equalsIgnoreCase(address.getValue()))) {
                    predictions.add(new AutocompletePrediction(address.getKey(), start, start + query.length()));
                }
            }
        }
        return Tasks.forResult(FindAutocompletePredictionsResponse.newInstance(predictions));
    }
}
