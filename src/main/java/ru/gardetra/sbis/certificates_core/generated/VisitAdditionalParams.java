/*
 * Carries optional extra parameters for adding a visit, a date-time and a name, both nullable and
 * null by default. Getters and setters pass values through unchanged, and the public fields can
 * also be read or written directly.
 */
package ru.gardetra.sbis.certificates_core.generated;

import androidx.annotation.Nullable;

import java.util.Date;

/**
 * <p>Параметры добавления посещения</p>
 */
public final class VisitAdditionalParams {
    public VisitAdditionalParams() {
        mVisitDateTime = null;
        mName = null;
    }

    public VisitAdditionalParams(@Nullable Date visitDateTime, @Nullable String name) {
        mVisitDateTime = visitDateTime;
        mName = name;
    }

    @Nullable
    public String getName() {
        return mName;
    }

    @Nullable
    public Date getVisitDateTime() {
        return mVisitDateTime;
    }

    public void setName(@Nullable String name) {
        mName = name;
    }

    public void setVisitDateTime(@Nullable Date visitDateTime) {
        mVisitDateTime = visitDateTime;
    }

    @Override
    public String toString() {
        // A field that is null prints as the text null, because string concatenation converts it
        // that way.
        return "VisitAdditionalParams{mVisitDateTime=" + mVisitDateTime + ",mName=" + mName + "}";
    }


    @Nullable
    public Date mVisitDateTime;
    @Nullable
    public String mName;
}
