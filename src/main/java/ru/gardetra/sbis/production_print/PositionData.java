/*
 * Holds one printable position: a key, a name, an optional quantity, a production site number, an
 * optional comment and a list of notes. Fields are public and mutable and can be filled through
 * the full constructor or through the no-arg constructor plus setters, and the getters return the
 * stored references directly.
 */
package ru.gardetra.sbis.production_print;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.UUID;

public final class PositionData {
    @NonNull
    public java.util.UUID mKey = new java.util.UUID(0, 0);

    @NonNull
    public String mName = "";

    @NonNull
    public String getName() {
        return mName;
    }

    @Nullable
    public BigDecimal getQuantity() {
        return mQuantity;
    }

    public long getProductionSite() {
        return mProductionSite;
    }

    @Nullable
    public String getComment() {
        return mComment;
    }

    @NonNull
    public ArrayList<String> getNotes() {
        return mNotes;
    }

    /**
     * Assigns each argument as given with no null checks, and keeps the notes list by reference,
     * so changes the caller makes to it afterwards show through.
     */
    public PositionData(@NonNull java.util.UUID key, @NonNull String name, @Nullable BigDecimal quantity, long productionSite, @Nullable String comment, @NonNull ArrayList<String> notes) {
        mKey = key;
        mName = name;
        mQuantity = quantity;
        mProductionSite = productionSite;
        mComment = comment;
        mNotes = notes;
    }

    @Nullable
    public BigDecimal mQuantity = null;

    public long mProductionSite = 0;

    @Nullable
    public String mComment = null;

    @NonNull
    public ArrayList<String> mNotes = new ArrayList<>();

    /**
     * Leaves every field at its declared default, so the non-null fields start non-null.
     */
    public PositionData()
    {
    }

    public @NonNull UUID getKey() {
        return mKey;
    }

    /**
     * Rejects null at run time with IllegalArgumentException, since the annotation alone does not
     * stop a caller; setName and setNotes guard their fields the same way.
     */
    public void setKey(@NonNull final UUID mKey)
    {
        if (mKey == null) {
            throw new IllegalArgumentException("Setting nonnull field mKey to null.");
        }
        this.mKey = mKey;
    }

    public void setName(@NonNull final String mName)
    {
        if (mName == null) {
            throw new IllegalArgumentException("Setting nonnull field mName to null.");
        }
        this.mName = mName;
    }

    public void setQuantity(@Nullable final BigDecimal mQuantity)
    {
        this.mQuantity = mQuantity;
    }

    public void setProductionSite(final long mProductionSite)
    {
        this.mProductionSite = mProductionSite;
    }

    public void setComment(@Nullable final String mComment)
    {
        this.mComment = mComment;
    }

    public void setNotes(@NonNull final ArrayList<String> mNotes)
    {
        if (mNotes == null) {
            throw new IllegalArgumentException("Setting nonnull field mNotes to null.");
        }
        this.mNotes = mNotes;
    }

    /**
     * Builds one line of field=value pairs in declaration order; a null quantity or comment prints
     * as the text null, and notes use the list's own bracketed form.
     */
    public String toString()
    {
        return "PositionData" + "{"
            + "mKey=" + mKey + ","
            + "mName=" + mName + ","
            + "mQuantity=" + mQuantity + ","
            + "mProductionSite=" + mProductionSite + ","
            + "mComment=" + mComment + ","
            + "mNotes=" + mNotes
            + "}";
    }
}
