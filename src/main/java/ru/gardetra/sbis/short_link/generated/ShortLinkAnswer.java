/*
 * Holds the result of shortening a link: the provider name and the shortened link. The default
 * constructor and the setter keep mName non-null, while mLink may stay null.
 */
package ru.gardetra.sbis.short_link.generated;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** Структура с кратким соединением - укоротил ссылку - верни. и на возврат - имя провайдера */
public final class ShortLinkAnswer {
    /**
     * Название провайдера.
     */
    @NonNull
    public String mName;

    /**
     * Сокращённая ссылка, возвращаемая сервисом сокращения ссылок.
     */
    @Nullable
    public String mLink;

    public ShortLinkAnswer() {
        // The default instance has an empty name and no link, which fits the nullability declared
        // on the fields.
        mName = "";
        mLink = null;
    }
    public ShortLinkAnswer(@NonNull String Name, @Nullable String Link) {
        this.mName = Name;
        this.mLink = Link;
    }
    @Nullable
    public String getLink() {
        return mLink;
    }
    @NonNull
    public String getName() {
        return mName;
    }
    public void setLink(@Nullable String Link) {
        this.mLink = Link;
    }
    public void setName(@NonNull String Name) {
        // The setter rejects null with IllegalArgumentException, leaving the previous name in
        // place.
        if (Name == null) {
            throw new IllegalArgumentException("Setting nonnull field mName to null.");
        }
        this.mName = Name;
    }

    @Override
    public String toString() {
        // A missing link prints as the word null, e.g. ShortLinkAnswer{mName=a,mLink=null}.
        return "ShortLinkAnswer{" +
            "mName=" + mName + "," +
            "mLink=" + mLink +
        "}";
    }
}
