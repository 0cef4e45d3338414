// Stand-in for chatkit (not served): which row holder and layout show a message. Messages of a
// registered content type get its holders; the rest get the plain text/image rows. The author's
// own messages take the outgoing layout.
package com.stfalcon.chatkit.messages;

import ai.norbero.fluents.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.stfalcon.chatkit.commons.ImageLoader;
import com.stfalcon.chatkit.commons.models.IMessage;
import com.stfalcon.chatkit.commons.models.MessageContentType;
import com.stfalcon.chatkit.utils.DateFormatter;

import java.util.ArrayList;
import java.util.List;

public class MessageHolders {
    public interface ContentChecker<MESSAGE extends IMessage> {
        boolean hasContentFor(MESSAGE message, byte type);
    }

    /**
     * The message row holder: binds a message's text, time, image and author avatar into the row's
     * views that have the standard ids; payload is handed to the row, userAvatar the avatar view.
     */
    public static class IncomingTextMessageViewHolder<MESSAGE> extends RecyclerView.ViewHolder {
        protected final Object payload;
        protected final View userAvatar;
        /** Set by the list's adapter; rows built elsewhere load no images here. */
        public ImageLoader imageLoader;

        public IncomingTextMessageViewHolder(View itemView, Object payload) {
            super(itemView);
            this.payload = payload;
            userAvatar = itemView.findViewById(R.id.messageUserAvatar);
        }

        public void onBind(MESSAGE message) {
            if (!(message instanceof IMessage)) {
                return;
            }
            IMessage item = (IMessage) message;
            TextView text = itemView.findViewById(R.id.messageText);
            if (text != null) {
                text.setText(item.getText());
                text.setVisibility(item.getText() == null ? View.GONE : View.VISIBLE);
            }
            TextView time = itemView.findViewById(R.id.messageTime);
            if (time != null) {
                time.setText(DateFormatter.format(item.getCreatedAt(), DateFormatter.Template.TIME));
            }
            ImageView image = itemView.findViewById(R.id.image);
            String url = message instanceof MessageContentType.Image ? ((MessageContentType.Image) message).getImageUrl() : null;
            if (image != null) {
                image.setVisibility(url == null ? View.GONE : View.VISIBLE);
                if (url != null && imageLoader != null) {
                    imageLoader.loadImage(image, url, payload);
                }
            }
            if (userAvatar instanceof ImageView && imageLoader != null && item.getUser() != null) {
                imageLoader.loadImage((ImageView) userAvatar, item.getUser().getAvatar(), payload);
            }
        }
    }

    private static final class ContentType {
        final byte type;
        final Class<? extends IncomingTextMessageViewHolder> incomingHolder;
        final int incomingLayout;
        final Class<? extends IncomingTextMessageViewHolder> outcomingHolder;
        final int outcomingLayout;
        final ContentChecker checker;

        ContentType(byte type, Class<? extends IncomingTextMessageViewHolder> incomingHolder, int incomingLayout,
                Class<? extends IncomingTextMessageViewHolder> outcomingHolder, int outcomingLayout, ContentChecker checker) {
            this.type = type;
            this.incomingHolder = incomingHolder;
            this.incomingLayout = incomingLayout;
            this.outcomingHolder = outcomingHolder;
            this.outcomingLayout = outcomingLayout;
            this.checker = checker;
        }
    }

    private final List<ContentType> types = new ArrayList<>();

    public MessageHolders registerContentType(byte type, Class<? extends IncomingTextMessageViewHolder> incomingHolder, int incomingLayout,
            Class<? extends IncomingTextMessageViewHolder> outcomingHolder, int outcomingLayout, ContentChecker checker) {
        types.add(new ContentType(type, incomingHolder, incomingLayout, outcomingHolder, outcomingLayout, checker));
        return this;
    }

    /** Even view types are incoming, odd ones outgoing; 0 and 1 are the plain rows. */
    @SuppressWarnings("unchecked")
    int viewTypeOf(IMessage message, String senderId) {
        int outgoing = message.getUser() != null && message.getUser().getId().equals(senderId) ? 1 : 0;
        for (int i = 0; i < types.size(); i++) {
            if (types.get(i).checker.hasContentFor(message, types.get(i).type)) {
                return (i + 1) * 2 + outgoing;
            }
        }
        return outgoing;
    }

    IncomingTextMessageViewHolder create(ViewGroup parent, int viewType) {
        boolean outgoing = viewType % 2 == 1;
        Class<? extends IncomingTextMessageViewHolder> holder = IncomingTextMessageViewHolder.class;
        // The library's default rows are separate text and image rows with its own layouts; this
        // stub uses one plain row for both, with the app's incoming or outgoing layout.
        int layout = outgoing ? R.layout.item_outcoming_message : R.layout.item_incoming_message;
        if (viewType >= 2) {
            ContentType type = types.get(viewType / 2 - 1);
            holder = outgoing ? type.outcomingHolder : type.incomingHolder;
            layout = outgoing ? type.outcomingLayout : type.incomingLayout;
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        try {
            // The payload is always null here, and a holder without a (View, Object) constructor
            // throws; the library falls back to a (View) constructor and passes the payload given
            // at registration.
            return holder.getConstructor(View.class, Object.class).newInstance(view, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(holder + " needs a (View, Object) constructor", e);
        }
    }
}
