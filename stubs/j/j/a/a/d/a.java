// Stand-in for the settings-menu library (not served), shrunk name of its click event: posted on
// EventBus when a row is tapped.
package j.j.a.a.d;

import j.j.a.a.e.g_2;

public class a {
    private final g_2 item;

    public a(g_2 item) {
        this.item = item;
    }

    /** The tapped row. */
    public g_2 a() {
        return item;
    }
}
