/*
 * Binds one comment from a CommentsListResponse into ChatKit's incoming text message row. After
 * the base holder's own binding, it loads the author's avatar into messageUserAvatar. It writes a
 * header of the bold author name plus the formatted time into messageLine1, and puts the comment
 * text into the view with id messageTime. Both text views are set to black. Each view is looked up
 * by id on every bind, so no view references are kept between binds.
 */
package app.post.details.presenter;

import ai.norbero.fluents.R;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import com.stfalcon.chatkit.messages.MessageHolders;
import com.stfalcon.chatkit.utils.DateFormatter;

import de.hdodenhof.circleimageview.CircleImageView;

import app.model.CommentsListResponse;
import app.ui.helpers.ImageLoader;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.anko.CustomViewPropertiesKt;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MessageViewHolder extends MessageHolders.IncomingTextMessageViewHolder<CommentsListResponse.Comment> {

    public MessageViewHolder(@NotNull View view, @Nullable Object clickCallback) {
        super(view, clickCallback);
        Intrinsics.checkParameterIsNotNull(view, "itemView");
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBind(@NotNull CommentsListResponse.Comment message) {
        Intrinsics.checkParameterIsNotNull(message, "message");
        // The base binding runs first so that any text or colour the base holder writes into these
        // views is overwritten by the assignments below.
        super.onBind(message);

        View view = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
        Context context = view.getContext();
        String userAvatar = message.getUser().getAvatar();
        view = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
        // The avatar URL comes straight from the comment's user and is loaded through ImageLoader
        // with the item view's context.
        ImageLoader.loadFromContext(context, userAvatar, (CircleImageView)view.findViewById(R.id.messageUserAvatar));

        SpannableString name = new SpannableString(message.getUser().getName());
        // Nothing is appended to this span; text added at either end would not take the bold
        // style.
        name.setSpan(new StyleSpan(Typeface.BOLD), 0, name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // createdAt is formatted with ChatKit's TIME template and goes only into the header line,
        // not into its own view.
        String time = DateFormatter.format(message.getCreatedAt(), DateFormatter.Template.TIME);
        view = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
        TextView headerLine = (TextView)view.findViewById(R.id.messageLine1);

        Intrinsics.checkExpressionValueIsNotNull(headerLine, "itemView.messageLine1");
        CustomViewPropertiesKt.setTextColorResource(headerLine, R.color.black);
        view = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
        TextView bodyLine = (TextView)view.findViewById(R.id.messageTime);
        Intrinsics.checkExpressionValueIsNotNull(bodyLine, "itemView.messageTime");
        CustomViewPropertiesKt.setTextColorResource(bodyLine, R.color.black);


        view = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
        TextView tv = (TextView)view.findViewById(R.id.messageLine1);
        Intrinsics.checkExpressionValueIsNotNull(tv, "itemView.messageLine1");
        // Example: for user "Ana" and a formatted time of 14:05 this gives "Ana ・ 14:05", with the
        // bold span covering only indices 0 to 3, so only the name is bold.
        tv.setText((new SpannableStringBuilder()).append(name).append(" ・ ").append(time));
        view = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
        // Despite its id, messageTime holds the comment body here, while the time sits in
        // messageLine1 beside the name.
        tv = (TextView)view.findViewById(R.id.messageTime);
        Intrinsics.checkExpressionValueIsNotNull(tv, "itemView.messageTime");
        tv.setText(message.getText());
    }
}
