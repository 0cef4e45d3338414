package testing;

import ai.norbero.fluents.R;
import ai.norbero.fluents.main.base.BaseActivity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.home.presenter.HomeFragment;
import app.mvp.base.activity.ActivityPresenter;
import app.mvp.base.activity.ActivityView;

import com.google.gson.JsonObject;

import org.robolectric.Robolectric;

/** Test helper for the post screens: a screen hosting a posts list, posts made on the backend, rows read back. */
public final class PostScreens {
    private PostScreens() {
    }

    /** A plain app screen hosting one fragment, as the home tab and the profile host the posts list. */
    public static class Host extends BaseActivity<ActivityView, ActivityPresenter> implements ActivityView {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
            FrameLayout frame = new FrameLayout(this);
            frame.setId(R.id.main_fragment);
            setContentView(frame);
        }

        @Override
        public ActivityPresenter createPresenter() {
            return new ActivityPresenter(this);
        }
    }

    /** The home list, shown and loaded. */
    public static RecyclerView home(Fragment fragment) {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().replace(R.id.main_fragment, fragment).commitNow();
        RecyclerView list = host.findViewById(R.id.recycler_view);
        Backend.await(() -> list.getAdapter().getItemCount() > 0);
        return list;
    }

    public static HomeFragment homeFragment() {
        return new HomeFragment();
    }

    /** A new post by the user; its id. */
    public static int post(Backend.Account as, String content) {
        JsonObject body = new JsonObject();
        body.addProperty("content", content);
        body.addProperty("scope", "public");
        return Backend.postJson(as, "api/v1/user/post/create", body).getAsJsonObject("data").get("id").getAsInt();
    }

    /** The post as the user sees it on the backend. */
    public static JsonObject find(Backend.Account as, int postId) {
        return Backend.get(as, "api/v1/user/post/search?id=" + postId).getAsJsonObject("data");
    }

    /** The text of a view in the list's row at position (laid out on demand). */
    public static String rowText(RecyclerView list, int position, int viewId) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(viewId)).getText().toString();
    }
}
