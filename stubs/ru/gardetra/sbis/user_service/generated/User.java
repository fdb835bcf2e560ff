// Stand-in for the native core's binding of a user record (the core is not here).
package ru.gardetra.sbis.user_service.generated;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.UUID;

/**
 * Пользователь устройства.
 */
public final class User {

    @Nullable
    public UUID mId = null;
    @Nullable
    public Integer mUserId = null;
    public int mClientId = 0;
    @NotNull
    public String mName = "";
    @Nullable
    public String mPersonId = null;

    public User(@Nullable UUID id, @Nullable Integer userId, int clientId, @NotNull String name, @Nullable String personId) {
        this.mId = id;
        this.mUserId = userId;
        this.mClientId = clientId;
        this.mName = name;
        this.mPersonId = personId;
    }

    @Nullable
    public UUID getId() {
        return mId;
    }

    @Nullable
    public Integer getUserId() {
        return mUserId;
    }

    public int getClientId() {
        return mClientId;
    }

    @NotNull
    public String getName() {
        return mName;
    }

    /**
     * Идентификатор профиля (Person) строкой UUID; null, если профиля нет.
     */
    @Nullable
    public String getPersonId() {
        return mPersonId;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("User{");
        builder.append("mId=").append(mId);
        builder.append(",mUserId=").append(mUserId);
        builder.append(",mClientId=").append(mClientId);
        builder.append(",mName=").append(mName);
        builder.append(",mPersonId=").append(mPersonId);
        builder.append("}");
        return builder.toString();
    }
}
