// Stand-in for the settings-menu library (not served), shrunk name of its renderer: puts the items
// into a container; tapping a row posts its click event (j.j.a.a.d.a) on EventBus.
package j.j.a.a.e;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import org.greenrobot.eventbus.EventBus;

import java.util.Arrays;
import java.util.List;

public final class d {
    private d() {
    }

    public static List<g_2> a(g_2... items) {
        return Arrays.asList(items);
    }

    public static void a(Context context, LinearLayout container, List<g_2> items) {
        for (g_2 item : items) {
            View view = item.view(context);
            if (item instanceof a) {
                view.setOnClickListener(v -> EventBus.getDefault().post(new j.j.a.a.d.a(item)));
            }
            container.addView(view);
        }
    }
}
