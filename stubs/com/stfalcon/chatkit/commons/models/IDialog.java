// Stand-in for chatkit (not served): the conversation model: id, name, photo, users, last message
// (read and set), unread count.
package com.stfalcon.chatkit.commons.models;

import java.util.List;

public interface IDialog<MESSAGE extends IMessage> {
    String getId();

    String getDialogName();

    String getDialogPhoto();

    List<? extends IUser> getUsers();

    MESSAGE getLastMessage();

    void setLastMessage(MESSAGE message);

    int getUnreadCount();
}
