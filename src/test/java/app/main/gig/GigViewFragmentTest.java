package app.main.gig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ai.norbero.fluents.R;
import ai.norbero.fluents.main.gig.detail.GigDetailsActivity;
import ai.norbero.fluents.main.gig.detail.GigDetailsActivityTest;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.base.fragment.BasePresenterTest;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testing.Backend;

/**
 * The gig tab, hosted the way MainActivity hosts it (until MainActivity joins, by a plain screen):
 * a brand's own gigs, an influencer's gigs by filter, a row opening its gig.
 */
@RunWith(RobolectricTestRunner.class)
public class GigViewFragmentTest {

    public static class HostActivity extends BasePresenterTest.ScreenActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new GigViewFragment()).commitNow();
        }
    }

    private static HostActivity host() {
        return Robolectric.buildActivity(HostActivity.class).setup().get();
    }

    private static RecyclerView list(HostActivity host) {
        RecyclerView list = host.findViewById(R.id.recycler_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 4000);
        return list;
    }

    /** The titles of the gig rows shown. */
    private static List<String> titles(HostActivity host) {
        List<String> titles = new ArrayList<>();
        RecyclerView list = list(host);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.title);
            if (title != null) {
                titles.add(title.getText().toString());
            }
        }
        return titles;
    }

    @Test
    public void brandSeesBothOwnGigsAndOpensOne() {
        Backend.Account brand = Backend.register("tabbrand", "pw", false);
        int first = GigDetailsActivityTest.createGig(brand, "First gig");
        GigDetailsActivityTest.createGig(brand, "Second gig");
        Backend.signIn(brand);

        HostActivity host = host();
        Backend.await(() -> titles(host).size() == 2);
        assertEquals(List.of("Second gig", "First gig"), titles(host));

        RecyclerView list = list(host);
        list.getChildAt(list.getChildCount() - 1).performClick();
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(GigDetailsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(first, opened.getIntExtra(GigDetailsActivity.POST_ID_EXTRA_KEY, -1));
    }

    @Test
    public void invitedGigShowsUnderInvitedAndNotUnderRejected() {
        Backend.Account brand = Backend.register("filterbrand", "pw", false);
        Backend.Account fluent = Backend.register("filterfluent", "pw", true);
        int gigId = GigDetailsActivityTest.createGig(brand, "Invited gig");
        GigDetailsActivityTest.createGig(brand, "Other gig");
        Backend.post(brand, "api/v1/brand/gig/connection", "gig_id=" + gigId + "&user_id=" + fluent.id + "&type=brand_inviting");
        Backend.signIn(fluent);

        HostActivity host = host();
        Backend.await(() -> titles(host).size() == 2);
        list(host).findViewById(R.id.type_invited).performClick();
        Backend.await(() -> titles(host).size() == 1);
        assertEquals(List.of("Invited gig"), titles(host));

        list(host).findViewById(R.id.type_rejected).performClick();
        Backend.await(() -> titles(host).isEmpty());
        assertTrue(titles(host).isEmpty());
        assertEquals(View.VISIBLE, host.findViewById(R.id.emptyListMessageTextView).getVisibility());
    }
}
