/*
 * Sets up the inherited profile editor for creating a profile. After the base class loads the
 * user, it unchecks and shows the influencer and brand toggles and their single-select group, and
 * asks the presenter to flag a missing about text. The screen shows no up arrow. Its menu offers
 * cancel and continue; continue runs doValidate and then passes the base class's user to the
 * presenter. Views are fetched through a per-activity cache that is built on first use and emptied
 * by clearFindViewByIdCache.
 */
package ai.norbero.fluents.main.profile.editProfile;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.nex3z.togglebuttongroup.SingleSelectToggleGroup;
import com.nex3z.togglebuttongroup.button.LabelToggle;

import ai.norbero.fluents.R;
import app.model.User;

import java.util.HashMap;

public final class CreateProfileActivity extends EditProfileActivity {
    // Views already looked up, keyed by view id
    public HashMap viewCache;

    @Override
    public void loadProfile(User user) {
        super.loadProfile(user);

        ((LabelToggle) findCachedViewById(R.id.influencer)).setChecked(false);
        ((LabelToggle) findCachedViewById(R.id.influencer)).setVisibility(View.VISIBLE);
        ((LabelToggle) findCachedViewById(R.id.brand)).setChecked(false);
        ((LabelToggle) findCachedViewById(R.id.brand)).setVisibility(View.VISIBLE);
        ((SingleSelectToggleGroup) findCachedViewById(R.id.user_type_choices)).setVisibility(View.VISIBLE);

        // TextUtils.isEmpty is true for both a null and a zero-length about text.
        if (TextUtils.isEmpty(user.getAbout())) {
            presenter.showAboutRequired();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getSupportActionBar returns null when the theme has no action bar, so the up arrow is
        // only turned off when one exists.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        }

        ((SingleSelectToggleGroup) findCachedViewById(R.id.user_type_choices)).setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.create_profile, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
            // The cancel and default branches both hide the keyboard before handing the item to
            // the base handler.
            case R.id.cancel:
                hideKeyboard();
                result = super.onOptionsItemSelected(item);
                break;
            case R.id.continueButton:
                doValidate(this);
                presenter.attemptCreateOrUpdateProfile(getmUser());
                result = true;
                break;
            default:
                hideKeyboard();
                result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    @Override
    public void clearFindViewByIdCache() {
        HashMap map = viewCache;
        if (map != null) {
            map.clear();
        }
    }

    @Override
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        // The int id is autoboxed to the same Integer key that put uses below.
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
