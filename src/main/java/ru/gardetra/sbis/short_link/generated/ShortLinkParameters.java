/*
 * Carries a request to shorten a link: the URL to shorten and an optional redirect URL. The
 * default constructor and the setter keep mUrl non-null, while mRedirectUrl defaults to null.
 */
package ru.gardetra.sbis.short_link.generated;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** Структура с запросом о замене url провайдера */
public final class ShortLinkParameters {
    /**
     * Ссылка, которую надо сократить.
     */
    @NonNull
    public String mUrl;

    /**
     * Урл для редиректа. По умолчанию null.
     */
    @Nullable
    public String mRedirectUrl;

    public ShortLinkParameters() {
        // The default request has an empty URL and no redirect, so a caller must set the URL
        // before the request is useful.
        mUrl = "";
        mRedirectUrl = null;
    }
    public ShortLinkParameters(@NonNull String Url, @Nullable String RedirectUrl) {
        this.mUrl = Url;
        this.mRedirectUrl = RedirectUrl;
    }
    @Nullable
    public String getRedirectUrl() {
        return mRedirectUrl;
    }
    @NonNull
    public String getUrl() {
        return mUrl;
    }
    public void setRedirectUrl(@Nullable String RedirectUrl) {
        this.mRedirectUrl = RedirectUrl;
    }
    public void setUrl(@NonNull String Url) {
        // The setter rejects null with IllegalArgumentException, and mUrl keeps its previous
        // value.
        if (Url == null) {
            throw new IllegalArgumentException("Setting nonnull field mUrl to null.");
        }
        this.mUrl = Url;
    }

    @Override
    public String toString() {
        // A missing redirect prints as null, e.g. ShortLinkParameters{mUrl=x,mRedirectUrl=null}.
        return "ShortLinkParameters{" +
            "mUrl=" + mUrl + "," +
            "mRedirectUrl=" + mRedirectUrl +
        "}";
    }
}
