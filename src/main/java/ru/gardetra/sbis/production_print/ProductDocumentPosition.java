/*
 * Pairs one main PositionData with a list of further PositionData entries, forming one item of a
 * ProductDocument. Both fields start non-null, the setters throw IllegalArgumentException on null,
 * and the getters return the stored objects themselves.
 */
package ru.gardetra.sbis.production_print;

import androidx.annotation.NonNull;

import java.util.ArrayList;

public final class ProductDocumentPosition {
    /**
     * Starts as a PositionData from its no-arg constructor, so its fields hold their defaults
     * until set.
     */
    @NonNull
    public ru.gardetra.sbis.production_print.PositionData mPositionData = new ru.gardetra.sbis.production_print.PositionData();

    @NonNull
    public ArrayList<ru.gardetra.sbis.production_print.PositionData> mPositions = new ArrayList<>();

    @NonNull
    public ru.gardetra.sbis.production_print.PositionData getPositionData() {
        return mPositionData;
    }

    @NonNull
    public ArrayList<ru.gardetra.sbis.production_print.PositionData> getPositions() {
        return mPositions;
    }

    public ProductDocumentPosition()
    {
    }

    /**
     * Keeps both arguments by reference without null checks, so edits the caller makes later show
     * through.
     */
    public ProductDocumentPosition(@NonNull ru.gardetra.sbis.production_print.PositionData positionData, @NonNull ArrayList<ru.gardetra.sbis.production_print.PositionData> positions) {
        mPositionData = positionData;
        mPositions = positions;
    }

    public void setPositionData(@NonNull final ru.gardetra.sbis.production_print.PositionData mPositionData)
    {
        if (mPositionData == null) {
            throw new IllegalArgumentException("Setting nonnull field mPositionData to null.");
        }
        this.mPositionData = mPositionData;
    }

    public void setPositions(@NonNull final ArrayList<ru.gardetra.sbis.production_print.PositionData> mPositions)
    {
        if (mPositions == null) {
            throw new IllegalArgumentException("Setting nonnull field mPositions to null.");
        }
        this.mPositions = mPositions;
    }

    public String toString()
    {
        // Nests the toString of the main entry and of every listed entry, so the output grows with
        // the list.
        return "ProductDocumentPosition" + "{"
            + "mPositionData=" + mPositionData + ","
            + "mPositions=" + mPositions
            + "}";
    }
}
