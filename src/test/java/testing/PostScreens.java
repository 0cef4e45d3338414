package testing;

import ai.norbero.fluents.R;
import ai.norbero.fluents.main.main.MainActivity;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.home.presenter.HomeFragment;

import com.google.gson.JsonObject;

import org.robolectric.Robolectric;

/** Test helper for the post screens: the screens hosting a posts list, posts made on the backend, rows read back. */
public final class PostScreens {
    private PostScreens() {
    }

    /** The signed-in user's home tab on the main screen, loaded. */
    public static RecyclerView home() {
        // setup() takes the activity through create, start and resume and makes it visible.
        return loaded(Robolectric.buildActivity(MainActivity.class).setup().get());
    }

    /** One user's posts list, as the profile builds it, in the main screen's fragment frame, loaded. */
    public static RecyclerView userPosts(int userId) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // commitNow applies the replace before returning, so the list found next belongs to the
        // new fragment.
        main.getSupportFragmentManager().beginTransaction()
                .replace(R.id.main_fragment, HomeFragment.Companion.newInstance(1, userId)).commitNow();
        return loaded(main);
    }

    private static RecyclerView loaded(Activity screen) {
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // If the list stays empty, the wait ends after ten seconds and the empty list is still
        // returned.
        Backend.await(() -> list.getAdapter().getItemCount() > 0);
        return list;
    }

    /** A new post by the user; its id. */
    public static int post(Backend.Account as, String content) {
        JsonObject body = new JsonObject();
        body.addProperty("content", content);
        body.addProperty("scope", "public");
        // The id is read from the reply's data object.
        return Backend.postJson(as, "api/v1/user/post/create", body).getAsJsonObject("data").get("id").getAsInt();
    }

    /** The post as the user sees it on the backend. */
    public static JsonObject find(Backend.Account as, int postId) {
        return Backend.get(as, "api/v1/user/post/search?id=" + postId).getAsJsonObject("data");
    }

    /** The text of a view in the list's row at position (laid out on demand). */
    public static String rowText(RecyclerView list, int position, int viewId) {
        // A row off screen has no view holder; scrolling, then a fresh measure and layout, binds
        // the row at this position.
        list.scrollToPosition(position);
        // Measured exactly at its current size, so the layout keeps the list's bounds.
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        // Throws NullPointerException if the row is still not laid out or holds no view with this
        // id.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(viewId)).getText().toString();
    }
}
