/*
 * Tests GooglePlaceAdapter against a Places client that answers from a fixed address map. The
 * adapter filters on a worker thread and posts its results to the main looper, so the test polls
 * until the expected count appears. It checks which addresses are kept, the extra first row, how
 * each row splits and bolds its text, and that a failing client gives an empty list.
 */
package io.dalvimex.snappy.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.graphics.Typeface;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Filter;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.net.AddressListPlacesClient;

import io.dalvimex.snappy.R;
import io.dalvimex.snappy.client.main.activity.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Installs the shadow below so that Filter runs as it does on Android.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = GooglePlaceAdapterTest.WorkerThreadFilter.class)
public class GooglePlaceAdapterTest {

    /** Robolectric filters on the calling thread; Android, and so this shadow, on a worker thread. */
    @Implements(Filter.class)
    public static class WorkerThreadFilter {
        @RealObject private Filter filter;

        @Implementation
        protected void filter(CharSequence constraint, Filter.FilterListener listener) {
            // Calls Filter's own filter through @Direct, which skips the shadow, so the filtering
            // runs on the filter's own thread.
            reflector(FilterReflector.class, filter).filter(constraint, listener);
        }

        @ForType(Filter.class)
        interface FilterReflector {
            @Direct
            void filter(CharSequence constraint, Filter.FilterListener listener);
        }
    }

    /**
     * Polls for up to about 5 s (500 tries, 10 ms apart), idling the main looper each time so that
     * results posted from the worker get delivered; the test fails if the condition never holds.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void typingShowsCanadianAddressesBelowCurrentLocation() throws Exception {
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AutoCompleteTextView input = new AutoCompleteTextView(activity);
        activity.setContentView(input);
        // Of the three addresses, only the Toronto one is Canadian and contains "main"; Boston is
        // in the US and Ottawa has no "Main".
        GooglePlaceAdapter adapter = new GooglePlaceAdapter(activity, new AddressListPlacesClient(Map.of(
                "12 Main Street, Toronto, ON", "ca", "1 Main Street, Boston, MA", "us", "9 Elm Street, Ottawa, ON", "ca")),
                null, true);
        input.setAdapter(adapter);

        input.setText("main");
        // A count of 2 means the one Canadian match plus the row at position 0, which is checked
        // next.
        waitFor(() -> adapter.getCount() == 2);

        FrameLayout parent = new FrameLayout(activity);
        assertEquals(R.id.location_list_item, adapter.getView(0, null, parent).getId());
        View row = adapter.getView(1, null, parent);
        TextView primary = row.findViewById(android.R.id.text1);
        // The primary text is the part before the first comma, and the secondary text the rest
        // without its leading space.
        assertEquals("12 Main Street", primary.getText().toString());
        assertEquals("Toronto, ON", ((TextView) row.findViewById(android.R.id.text2)).getText().toString());
        Spanned styled = (Spanned) primary.getText();
        StyleSpan bold = styled.getSpans(0, styled.length(), StyleSpan.class)[0];
        assertEquals(Typeface.BOLD, bold.getStyle());
        // "main" is found at index 3 of "12 Main Street", so characters 3 to 7, "Main", carry the
        // bold span.
        assertEquals("Main", styled.subSequence(styled.getSpanStart(bold), styled.getSpanEnd(bold)).toString());

        GooglePlaceAdapter failing = new GooglePlaceAdapter(activity,
                request -> Tasks.forException(new IllegalStateException("offline")), null, false);
        // One-element array so the lambda can write to it; it starts at -1, so a 0 shows the
        // callback ran.
        int[] count = {-1};
        failing.getFilter().filter("main", filtered -> count[0] = filtered);
        waitFor(() -> count[0] == 0);
        assertEquals(0, failing.getCount());
    }
}
