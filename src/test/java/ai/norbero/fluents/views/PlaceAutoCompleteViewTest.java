/*
 * Walks the place field's round trip. A touch on the field starts the places screen for a result,
 * and the test fills that screen's form in code. IntentParser then turns the returned request
 * code, result code and intent into the chosen place.
 */
package ai.norbero.fluents.views;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import app.ui.helpers.IntentParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import places.PlaceAutocompleteActivity;

/** A touch on the place field asks the places service for a place, which comes back as the chosen place. */
@RunWith(RobolectricTestRunner.class)
public class PlaceAutoCompleteViewTest {

    @Test
    public void touchAsksForAPlaceAndTheChoiceComesBack() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        PlaceAutoCompleteView field = new PlaceAutoCompleteView(screen);
        screen.setContentView(field);
        long now = SystemClock.uptimeMillis();
        // A single ACTION_UP at (1,1) is enough to start the request; no ACTION_DOWN is sent
        // first.
        field.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));

        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(10000, request.requestCode);
        PlaceAutocompleteActivity places = Robolectric.buildActivity(PlaceAutocompleteActivity.class, request.intent).setup().get();
        // The form is the first child under the content frame, with the text field first and the
        // button second. Changing that order in the places screen breaks these casts.
        LinearLayout form = (LinearLayout) ((android.view.ViewGroup) places.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) form.getChildAt(0)).setText("Perth");
        ((Button) form.getChildAt(1)).performClick();

        String[] place = IntentParser.parse(request.requestCode, shadowOf(places).getResultCode(), shadowOf(places).getResultIntent());
        assertArrayEquals(new String[]{"Perth", "Perth", "Perth"}, place);
        // A cancelled result with no intent parses to null rather than to an array.
        assertNull(IntentParser.parse(request.requestCode, Activity.RESULT_CANCELED, null));
    }
}
