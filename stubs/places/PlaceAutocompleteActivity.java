// Stand-in for a places autocomplete service (Google Places is not served): a screen where the
// place is typed; "Choose" returns it as the chosen place (its name and address are the text typed).
package places;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class PlaceAutocompleteActivity extends Activity {
    public static final String EXTRA_ID = "place_id";
    public static final String EXTRA_NAME = "place_name";
    public static final String EXTRA_ADDRESS = "place_address";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        EditText place = new EditText(this);
        place.setHint("Place");
        Button choose = new Button(this);
        choose.setText("Choose");
        choose.setOnClickListener(view -> {
            String text = place.getText().toString().trim();
            if (!text.isEmpty()) {
                // The id is the typed text too, not a Places place id.
                setResult(RESULT_OK, new Intent().putExtra(EXTRA_ID, text).putExtra(EXTRA_NAME, text).putExtra(EXTRA_ADDRESS, text));
                finish();
            }
        });
        layout.addView(place);
        layout.addView(choose);
        setContentView(layout);
    }
}
