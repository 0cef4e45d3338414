// Shrunk name of chatkit's message row holder (chatkit is not served): binds a message's text,
// time, image and author avatar into the row's views that have the standard ids; d is the payload
// handed to the row, k the avatar view.
package j.s.a.e.a;

import ai.norbero.fluents.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.stfalcon.chatkit.commons.ImageLoader;
import com.stfalcon.chatkit.utils.DateFormatter;

import j.s.a.c.d.b;
import j.s.a.c.d.d;

public class o_2<MESSAGE> extends RecyclerView.ViewHolder {
    protected final Object d;
    protected final View k;
    /** Set by the list's adapter; rows built elsewhere load no images here. */
    public ImageLoader imageLoader;

    public o_2(View itemView, Object payload) {
        super(itemView);
        d = payload;
        k = itemView.findViewById(R.id.messageUserAvatar);
    }

    public void a(MESSAGE message) {
        if (!(message instanceof b)) {
            return;
        }
        b item = (b) message;
        TextView text = itemView.findViewById(R.id.messageText);
        if (text != null) {
            text.setText(item.a());
            text.setVisibility(item.a() == null ? View.GONE : View.VISIBLE);
        }
        TextView time = itemView.findViewById(R.id.messageTime);
        if (time != null) {
            time.setText(DateFormatter.format(item.b(), DateFormatter.Template.TIME));
        }
        ImageView image = itemView.findViewById(R.id.image);
        String url = message instanceof d.a ? ((d.a) message).d() : null;
        if (image != null) {
            image.setVisibility(url == null ? View.GONE : View.VISIBLE);
            if (url != null && imageLoader != null) {
                imageLoader.loadImage(image, url, d);
            }
        }
        if (k instanceof ImageView && imageLoader != null && item.c() != null) {
            imageLoader.loadImage((ImageView) k, item.c().a(), d);
        }
    }
}
