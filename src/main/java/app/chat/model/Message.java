/*
 * Chat message model given to ChatKit through IMessage and MessageContentType.Image. It carries a
 * fixed id and author, editable text and timestamp, and optional image and voice attachments held
 * in the nested Image and Voice classes. The getters for text, date and image URL may return null.
 * The setters for text, date and image reject null through Intrinsics; only the voice can be set
 * back to null.
 */
package app.chat.model;

import com.stfalcon.chatkit.commons.models.IMessage;
import com.stfalcon.chatkit.commons.models.MessageContentType;

import java.util.Date;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class Message implements IMessage, MessageContentType.Image, MessageContentType {

    public final String id;
    public final User user;
    public String text;
    public Date createdAt;
    public Message.Image image;
    @Nullable
    public Message.Voice voice;

    @Override
    @Nullable
    public String getId() {
        return this.id;
    }

    @Override
    @NotNull
    public User getUser() {
        return this.user;
    }

    @Override
    @Nullable
    public String getText() {
        return this.text;
    }

    @Override
    @Nullable
    public Date getCreatedAt() {
        return this.createdAt;
    }

    @Override
    @Nullable
    public String getImageUrl() {
        // Reads the field into a local so the null check and the getUrl call use the same
        // reference. With no image set, the URL is null.
        Message.Image image = this.image;
        return image != null ? image.getUrl() : null;
    }

    public final void setText(@NotNull String text) {
        Intrinsics.checkParameterIsNotNull(text, "text");
        this.text = text;
    }

    public final void setCreatedAt(@NotNull Date createdAt) {
        Intrinsics.checkParameterIsNotNull(createdAt, "createdAt");
        this.createdAt = createdAt;
    }

    public final void setImage(@NotNull Image image) {
        Intrinsics.checkParameterIsNotNull(image, "image");
        this.image = image;
    }

    @NotNull
    public final String getStatus() {
        // Constant regardless of message state, so every message reports the same status.
        return "Sent";
    }

    @Nullable
    public final Voice getVoice() {
        return this.voice;
    }

    public final void setVoice(@Nullable Voice voice) {
        this.voice = voice;
    }

    /**
     * Only user is checked. The id, text and createdAt may be null, and image and voice start out
     * null.
     */
    public Message(@Nullable String id, @NotNull User user, @Nullable String text, @Nullable Date createdAt) {
        Intrinsics.checkParameterIsNotNull(user, "user");
        this.id = id;
        this.user = user;
        this.text = text;
        this.createdAt = createdAt;
    }

    // Default-argument constructor: bit 8 of the mask means createdAt was omitted and defaults to now
    public Message(String id, User user, String text, Date createdAt, int mask, DefaultConstructorMarker marker) {
        // Only the 8 bit is tested: a mask of 9 still substitutes the current time, while a mask
        // of 4 passes createdAt through, null included.
        this(id, user, text, (mask & 8) != 0 ? new Date() : createdAt);
    }

    public static final class Image {
        @NotNull
        public final String url;

        @NotNull
        public final String getUrl() {
            return this.url;
        }

        public Image(@NotNull String url) {
            Intrinsics.checkParameterIsNotNull(url, "url");
            this.url = url;
        }
    }

    public static final class Voice {
        @NotNull
        public final String url;
        /**
         * Stored as given, with no range or unit check.
         */
        public final int duration;

        @NotNull
        public final String getUrl() {
            return this.url;
        }

        public final int getDuration() {
            return this.duration;
        }

        public Voice(@NotNull String url, int duration) {
            Intrinsics.checkParameterIsNotNull(url, "url");
            this.url = url;
            this.duration = duration;
        }
    }
}
