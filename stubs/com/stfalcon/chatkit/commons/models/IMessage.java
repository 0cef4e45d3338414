// Stand-in for chatkit (not served): the message model: id, author, text, time.
package com.stfalcon.chatkit.commons.models;

import java.util.Date;

public interface IMessage {
    String getId();

    IUser getUser();

    String getText();

    Date getCreatedAt();
}
