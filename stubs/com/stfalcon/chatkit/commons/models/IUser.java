// Stand-in for chatkit (not served): the user model: id, name, avatar url.
package com.stfalcon.chatkit.commons.models;

public interface IUser {
    String getId();

    String getName();

    String getAvatar();
}
