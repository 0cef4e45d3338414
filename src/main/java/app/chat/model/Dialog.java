package app.chat.model;

import com.stfalcon.chatkit.commons.models.IDialog;

import java.util.ArrayList;

import q.q2.t.i0;

import v.e.b.d;
import v.e.b.e_2;

/**
 * Fields are public and lastMessage and unreadCount stay mutable, so holders of the list may
 * update a dialog in place instead of rebuilding it.
 */
public final class Dialog implements IDialog<Message> {
    public final String id;
    public final String dialogName;
    public final String dialogPhoto;
    public final ArrayList<User> users;
    public Message lastMessage;
    public int unreadCount;

    @Override
    @d
    public String getId() {
        return this.id;
    }

    @Override
    @d
    public String getDialogName() {
        return this.dialogName;
    }

    @Override
    @d
    public String getDialogPhoto() {
        return this.dialogPhoto;
    }

    @Override
    @d
    public ArrayList<User> getUsers() {
        return this.users;
    }

    @Override
    @e_2
    public Message getLastMessage() {
        return this.lastMessage;
    }

    @Override
    public void setLastMessage(@d Message lastMessage) {
        // Rejects null; lastMessage can start null through the constructor but can never be reset
        // to null here.
        i0.f(lastMessage, "lastMessage");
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
     * Only lastMessage may be null; users is stored as given, not copied, so later changes to that
     * list show through.
     */
    public Dialog(@d String id, @d String dialogName, @d String dialogPhoto, @d ArrayList<User> users, @e_2 Message lastMessage, int unreadCount) {
        i0.f(id, "id");
        i0.f(dialogName, "dialogName");
        i0.f(dialogPhoto, "dialogPhoto");
        i0.f(users, "users");
        this.id = id;
        this.dialogName = dialogName;
        this.dialogPhoto = dialogPhoto;
        this.users = users;
        this.lastMessage = lastMessage;
        this.unreadCount = unreadCount;
    }
}
