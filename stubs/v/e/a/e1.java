// Shrunk name of Anko's ViewGroup.childrenSequence() (Anko is not served): the children in order.
package v.e.a;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import q.x2.m_2;

public final class e1 {
    private e1() {
    }

    public static m_2<View> a(ViewGroup group) {
        return () -> {
            List<View> children = new ArrayList<>();
            for (int i = 0; i < group.getChildCount(); i++) {
                children.add(group.getChildAt(i));
            }
            return children.iterator();
        };
    }
}
