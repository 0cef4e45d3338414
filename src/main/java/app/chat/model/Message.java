package app.chat.model;

import com.stfalcon.chatkit.commons.models.IMessage;
import com.stfalcon.chatkit.commons.models.MessageContentType;

import java.util.Date;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(
    bv = {1, 0, 3},
    d1 = "\0@\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\n\n\u0002\u0010\u0002\n\u0002\b\u0005\u0018\u00002\u00020\u00012\u00020\u00022\u00020\u0003:\u0002 !B-\u0012\b\u0010\u0004\u001a\u0004\u0018\u00010\u0005\u0012\u0006\u0010\u0006\u001a\u00020\u0007\u0012\b\u0010\b\u001a\u0004\u0018\u00010\u0005\u0012\n\b\u0002\u0010\t\u001a\u0004\u0018\u00010\n\u00a2\u0006\u0002\u0010\u000bJ\n\u0010\u0017\u001a\u0004\u0018\u00010\nH\u0016J\n\u0010\u0018\u001a\u0004\u0018\u00010\u0005H\u0016J\n\u0010\u0019\u001a\u0004\u0018\u00010\u0005H\u0016J\n\u0010\u001a\u001a\u0004\u0018\u00010\u0005H\u0016J\b\u0010\u001b\u001a\u00020\u0007H\u0016J\u000e\u0010\u001c\u001a\u00020\u001d2\u0006\u0010\t\u001a\u00020\nJ\u000e\u0010\u001e\u001a\u00020\u001d2\u0006\u0010\f\u001a\u00020\rJ\u000e\u0010\u001f\u001a\u00020\u001d2\u0006\u0010\b\u001a\u00020\u0005R\u0010\u0010\t\u001a\u0004\u0018\u00010\nX\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\u0004\u001a\u0004\u0018\u00010\u0005X\u0082\u0004\u00a2\u0006\u0002\n\0R\u0010\u0010\f\u001a\u0004\u0018\u00010\rX\u0082\u000e\u00a2\u0006\u0002\n\0R\u0011\u0010\u000e\u001a\u00020\u00058F\u00a2\u0006\u0006\u001a\u0004\b\u000f\u0010\u0010R\u0010\u0010\b\u001a\u0004\u0018\u00010\u0005X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0006\u001a\u00020\u0007X\u0082\u0004\u00a2\u0006\u0002\n\0R\u001c\u0010\u0011\u001a\u0004\u0018\u00010\u0012X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0013\u0010\u0014\"\u0004\b\u0015\u0010\u0016\u00a8\u0006\"",
    d2 = {"Lapp/main/chat/model/Message;", "Lcom/stfalcon/chatkit/commons/models/IMessage;", "Lcom/stfalcon/chatkit/commons/models/MessageContentType$Image;", "Lcom/stfalcon/chatkit/commons/models/MessageContentType;", "id", "", "user", "Lapp/main/chat/model/User;", "text", "createdAt", "Ljava/util/Date;", "(Ljava/lang/String;Lapp/main/chat/model/User;Ljava/lang/String;Ljava/util/Date;)V", "image", "Lapp/main/chat/model/Message$Image;", "status", "getStatus", "()Ljava/lang/String;", "voice", "Lapp/main/chat/model/Message$Voice;", "getVoice", "()Lapp/main/chat/model/Message$Voice;", "setVoice", "(Lapp/main/chat/model/Message$Voice;)V", "getCreatedAt", "getId", "getImageUrl", "getText", "getUser", "setCreatedAt", "", "setImage", "setText", "Image", "Voice", "app_release"},
    k = 1,
    mv = {1, 1, 16}
)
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
        return "Sent";
    }

    @Nullable
    public final Voice getVoice() {
        return this.voice;
    }

    public final void setVoice(@Nullable Voice voice) {
        this.voice = voice;
    }

    public Message(@Nullable String id, @NotNull User user, @Nullable String text, @Nullable Date createdAt) {
        Intrinsics.checkParameterIsNotNull(user, "user");
        this.id = id;
        this.user = user;
        this.text = text;
        this.createdAt = createdAt;
    }

    // Default-argument constructor: bit 8 of the mask means createdAt was omitted and defaults to now
    public Message(String id, User user, String text, Date createdAt, int mask, DefaultConstructorMarker marker) {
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
