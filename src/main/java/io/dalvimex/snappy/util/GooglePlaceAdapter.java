/*
 * Supplies address suggestions to a filterable list by querying the Places SDK autocomplete
 * service, optionally preceded by a fixed current-location row. The Filter from getFilter calls
 * getAutocomplete on its worker thread, which blocks on the Places task and returns predictions
 * restricted to Canadian addresses and biased toward mBounds. publishResults then swaps them into
 * mResultList on the UI thread. When hasCurrentAddressPlaceHolder is set, every position shifts by
 * one: getCount adds a row, getItem returns null at position 0, and getView inflates a separate
 * layout there.
 */
package io.dalvimex.snappy.util;

import android.content.Context;
import android.graphics.Typeface;
import android.text.style.CharacterStyle;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.RectangularBounds;
import com.google.android.libraries.places.api.model.TypeFilter;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.google.android.libraries.places.api.net.PlacesClient;

import io.dalvimex.snappy.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Adapter that handles Autocomplete requests from the Places client, and displays the
 * results in a ListView.
 * Every call to getFilter().filter(charsequence) sends a request to the Places API.
 */
public class GooglePlaceAdapter extends ArrayAdapter<AutocompletePrediction> implements Filterable {

    private static final String TAG = "PlaceAutoAdapter";

    /**
     * One shared span is passed to getPrimaryText and getSecondaryText, which apply it to the
     * parts of each prediction matching the query, so those parts render bold.
     */
    private static final CharacterStyle STYLE_BOLD = new StyleSpan(Typeface.BOLD);

    /**
     * Current results returned by this adapter.
     */
    private ArrayList<AutocompletePrediction> mResultList = new ArrayList<>();

    /**
     * Handles autocomplete requests.
     */
    private PlacesClient mPlacesClient;

    /**
     * Area used to bias results; null sends no bias. It is read at query time, so setBounds
     * affects only later queries.
     */
    private LatLngBounds mBounds;

    /**
     * When true, position 0 is the current-location row and predictions start at position 1.
     */
    private boolean hasCurrentAddressPlaceHolder;

    public GooglePlaceAdapter(Context context, PlacesClient placesClient, LatLngBounds bounds, boolean currentAddress) {
        // simple_expandable_list_item_2 supplies text1 and text2, the two TextViews that getView
        // fills.
        super(context, android.R.layout.simple_expandable_list_item_2, android.R.id.text1);

        mPlacesClient = placesClient;
        mBounds = bounds;
        this.hasCurrentAddressPlaceHolder = currentAddress;
    }

    public void setBounds(LatLngBounds bounds) {
        mBounds = bounds;
    }

    @Override
    public int getCount() {
        // For example, 3 predictions plus the placeholder give 4 rows.
        if (hasCurrentAddressPlaceHolder) {
            return mResultList.size() + 1;
        } else {
            return mResultList.size();
        }
    }

    @Override
    public AutocompletePrediction getItem(int position) {
        // Positions after the placeholder map back one index, so position 2 returns
        // mResultList.get(1); position 0 has no prediction and yields null.
        if (hasCurrentAddressPlaceHolder) {
            if (position == 0) {
                return null;
            } else {
                return mResultList.get(position - 1);
            }
        } else {
            return mResultList.get(position);
        }
    }

    public View getView(int position, View convertView, ViewGroup parent) {

        if (hasCurrentAddressPlaceHolder) {
            if (position == 0) {
                // Always inflates a new placeholder view and ignores convertView.
                return LayoutInflater.from(getContext()).inflate(R.layout.current_location_list_item, parent, false);
            }
        }

        // A recycled view whose id is location_list_item is not passed to ArrayAdapter, so the
        // superclass inflates a fresh two-line row instead of reusing it.
        View view = super.getView(position, convertView != null && convertView.getId() == R.id.location_list_item ? null : convertView, parent);

        AutocompletePrediction item = getItem(position);

        TextView primaryText = view.findViewById(android.R.id.text1);
        TextView secondaryText = view.findViewById(android.R.id.text2);
        primaryText.setText(item.getPrimaryText(STYLE_BOLD));
        secondaryText.setText(item.getSecondaryText(STYLE_BOLD));

        return view;
    }

    @Override
    public Filter getFilter() {

        // A new Filter is returned on every call, and all of them write into the same mResultList.
        return new Filter() {
            @Override
            public CharSequence convertResultToString(Object resultValue) {
                // Gives the text for a selected result: predictions use their unstyled full text,
                // and anything else, including the null placeholder, uses the default conversion.
                if (resultValue instanceof AutocompletePrediction) {
                    return ((AutocompletePrediction)resultValue).getFullText(null);
                } else {
                    return super.convertResultToString(resultValue);
                }
            }

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();
                List<AutocompletePrediction> filterData = new ArrayList<>();

                // A null constraint skips the network query and yields an empty list with count 0.
                if (constraint != null) {
                    filterData = getAutocomplete(constraint);
                }
                filterResults.values = filterData;

                if (filterData != null) {
                    filterResults.count = filterData.size();
                } else {
                    filterResults.count = 0;
                }

                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Runs on the UI thread. Only a non-empty result replaces mResultList, so an empty
                // query keeps the previous predictions and just marks the data invalidated.
                if (results != null && results.count > 0) {
                    mResultList = (ArrayList<AutocompletePrediction>) results.values;
                    notifyDataSetChanged();
                } else {
                    notifyDataSetInvalidated();
                }
            }
        };
    }

    /**
     * Blocks the calling thread for up to 60 seconds waiting on the Places task, so it must run
     * off the main thread, as the Filter worker does; Tasks.await throws if called on the main
     * thread.
     */
    private List<AutocompletePrediction> getAutocomplete(CharSequence constraint) {
        Log.i(TAG, "Starting autocomplete query for: " + constraint);

        ArrayList<AutocompletePrediction> resultList = new ArrayList<>();

        // Create a new token for the autocomplete session.
        AutocompleteSessionToken token = AutocompleteSessionToken.newInstance();

        // Use the builder to create a FindAutocompletePredictionsRequest.
        FindAutocompletePredictionsRequest request = FindAutocompletePredictionsRequest.builder()
                .setCountry("ca")
                .setTypeFilter(TypeFilter.ADDRESS)
                .setSessionToken(token)
                .setLocationBias(mBounds == null ? null : RectangularBounds.newInstance(mBounds))
                .setQuery(constraint.toString())
                .build();

        // A fresh session token is created for every query, and the request is limited to country
        // "ca" and address-type results.
        Task<FindAutocompletePredictionsResponse> autocompletePredictions = mPlacesClient.findAutocompletePredictions(request);
        try {
            Tasks.await(autocompletePredictions, 60, TimeUnit.SECONDS);
        } catch (ExecutionException | InterruptedException | TimeoutException e) {
            e.printStackTrace();
        }

        // After an exception, interruption or timeout, the task is failed or still pending and
        // isSuccessful is false, so an empty list is returned.
        if (autocompletePredictions.isSuccessful()) {
            FindAutocompletePredictionsResponse findAutocompletePredictionsResponse = autocompletePredictions.getResult();
            if (findAutocompletePredictionsResponse != null) {
                resultList.addAll(findAutocompletePredictionsResponse.getAutocompletePredictions());
            }
        }
        return resultList;
    }
}
