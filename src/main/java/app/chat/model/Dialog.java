/*
 * Chat dialog model handed to the ChatKit dialog list through IDialog. The id, name, photo and
 * member users are fixed at construction, while the last message and unread count can change
 * afterwards. Intrinsics throws on a null in any checked parameter, but lastMessage may start as
 * null for a dialog that has no messages yet.
 */
package app.chat.model;

import com.stfalcon.chatkit.commons.models.IDialog;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class Dialog implements IDialog<Message> {
    public final String id;
    public final String dialogName;
    public final String dialogPhoto;
    public final ArrayList<User> users;
    /**
     * Not final, because setLastMessage replaces it. That setter rejects null even though the
     * constructor accepts it.
     */
    public Message lastMessage;
    public int unreadCount;

    @Override
    @NotNull
    public String getId() {
        return this.id;
    }

    @Override
    @NotNull
    public String getDialogName() {
        return this.dialogName;
    }

    @Override
    @NotNull
    public String getDialogPhoto() {
        return this.dialogPhoto;
    }

    @Override
    @NotNull
    public ArrayList<User> getUsers() {
        // Returns the stored list itself, so changes a caller makes to it show up in this dialog.
        return this.users;
    }

    @Override
    @Nullable
    public Message getLastMessage() {
        return this.lastMessage;
    }

    @Override
    public void setLastMessage(@NotNull Message lastMessage) {
        Intrinsics.checkParameterIsNotNull(lastMessage, "lastMessage");
        this.lastMessage = lastMessage;
    }

    @Override
    public int getUnreadCount() {
        return this.unreadCount;
    }

    public final void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    /**
     * Only the four string and list parameters are checked. unreadCount has no range check, so a
     * negative value is stored as given.
     */
    public Dialog(@NotNull String id, @NotNull String dialogName, @NotNull String dialogPhoto, @NotNull ArrayList<User> users, @Nullable Message lastMessage, int unreadCount) {
        Intrinsics.checkParameterIsNotNull(id, "id");
        Intrinsics.checkParameterIsNotNull(dialogName, "dialogName");
        Intrinsics.checkParameterIsNotNull(dialogPhoto, "dialogPhoto");
        Intrinsics.checkParameterIsNotNull(users, "users");
        this.id = id;
        this.dialogName = dialogName;
        this.dialogPhoto = dialogPhoto;
        this.users = users;
        this.lastMessage = lastMessage;
        this.unreadCount = unreadCount;
    }
}
