package app.chat.model;

import com.stfalcon.chatkit.commons.models.IUser;

import q.q2.t.i0;

import v.e.b.d;

/**
 * All fields are final, so a changed online state needs a new User.
 */
public final class User implements IUser {
    public final String id;
    public final String name;
    public final String avatar;
    public final boolean online;

    @Override
    @d
    public String getId() {
        return this.id;
    }

    @Override
    @d
    public String getName() {
        return this.name;
    }

    @Override
    @d
    public String getAvatar() {
        return this.avatar;
    }

    public final boolean isOnline() {
        return this.online;
    }

    public User(@d String id, @d String name, @d String avatar, boolean online) {
        // Fails at construction on a null id, name or avatar, in that order.
        i0.f(id, "id");
        i0.f(name, "name");
        i0.f(avatar, "avatar");
        this.id = id;
        this.name = name;
        this.avatar = avatar;
        this.online = online;
    }
}
