/*
 * Chat participant model given to ChatKit through IUser. All four fields are set once in the
 * constructor and never change. The constructor throws through Intrinsics if id, name or avatar is
 * null, which is what lets the @NotNull getters hold.
 */
package app.chat.model;

import com.stfalcon.chatkit.commons.models.IUser;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class User implements IUser {
    public final String id;
    public final String name;
    public final String avatar;
    public final boolean online;

    @Override
    @NotNull
    public String getId() {
        return this.id;
    }

    @Override
    @NotNull
    public String getName() {
        return this.name;
    }

    @Override
    @NotNull
    public String getAvatar() {
        return this.avatar;
    }

    /**
     * Not part of IUser; returns the online flag captured at construction, which never updates.
     */
    public final boolean isOnline() {
        return this.online;
    }

    public User(@NotNull String id, @NotNull String name, @NotNull String avatar, boolean online) {
        Intrinsics.checkParameterIsNotNull(id, "id");
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(avatar, "avatar");
        this.id = id;
        this.name = name;
        this.avatar = avatar;
        this.online = online;
    }
}
