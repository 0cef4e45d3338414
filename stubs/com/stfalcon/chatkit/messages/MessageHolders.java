// Stand-in for chatkit (not served): which row holder and layout show a message. Messages of a
// registered content type get its holders; the rest get the plain text/image rows. The author's
// own messages take the outgoing layout.
package com.stfalcon.chatkit.messages;

import ai.norbero.fluents.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import j.s.a.c.d.b;
import j.s.a.e.a.o_2;

public class MessageHolders {
    public interface ContentChecker<MESSAGE extends b> {
        boolean hasContentFor(MESSAGE message, byte type);
    }

    private static final class ContentType {
        final byte type;
        final Class<? extends o_2> incomingHolder;
        final int incomingLayout;
        final Class<? extends o_2> outcomingHolder;
        final int outcomingLayout;
        final ContentChecker checker;

        ContentType(byte type, Class<? extends o_2> incomingHolder, int incomingLayout,
                Class<? extends o_2> outcomingHolder, int outcomingLayout, ContentChecker checker) {
            this.type = type;
            this.incomingHolder = incomingHolder;
            this.incomingLayout = incomingLayout;
            this.outcomingHolder = outcomingHolder;
            this.outcomingLayout = outcomingLayout;
            this.checker = checker;
        }
    }

    private final List<ContentType> types = new ArrayList<>();

    public MessageHolders registerContentType(byte type, Class<? extends o_2> incomingHolder, int incomingLayout,
            Class<? extends o_2> outcomingHolder, int outcomingLayout, ContentChecker checker) {
        types.add(new ContentType(type, incomingHolder, incomingLayout, outcomingHolder, outcomingLayout, checker));
        return this;
    }

    /** Even view types are incoming, odd ones outgoing; 0 and 1 are the plain rows. */
    @SuppressWarnings("unchecked")
    int viewTypeOf(b message, String senderId) {
        int outgoing = message.c() != null && message.c().getId().equals(senderId) ? 1 : 0;
        for (int i = 0; i < types.size(); i++) {
            if (types.get(i).checker.hasContentFor(message, types.get(i).type)) {
                return (i + 1) * 2 + outgoing;
            }
        }
        return outgoing;
    }

    o_2 create(ViewGroup parent, int viewType) {
        boolean outgoing = viewType % 2 == 1;
        Class<? extends o_2> holder = o_2.class;
        int layout = outgoing ? R.layout.item_outcoming_message : R.layout.item_incoming_message;
        if (viewType >= 2) {
            ContentType type = types.get(viewType / 2 - 1);
            holder = outgoing ? type.outcomingHolder : type.incomingHolder;
            layout = outgoing ? type.outcomingLayout : type.incomingLayout;
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        try {
            return holder.getConstructor(View.class, Object.class).newInstance(view, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(holder + " needs a (View, Object) constructor", e);
        }
    }
}
