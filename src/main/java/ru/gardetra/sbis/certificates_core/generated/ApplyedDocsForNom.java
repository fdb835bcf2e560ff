package ru.gardetra.sbis.certificates_core.generated;

import androidx.annotation.NonNull;

import java.util.ArrayList;

/**
 * Результат применения сертификатов к номенклатуре.
 */
public final class ApplyedDocsForNom {
    /**
     * Список применяемых сертификатов.
     */
    @NonNull
    public ArrayList<ApplyedDocumentInfo> mApplyedDocs;

    /**
     * Обновляемые позиции.
     */
    @NonNull
    public ArrayList<PositionInfo> mUpdatePositions;

    /**
     * Добавляемые позиции.
     */
    @NonNull
    public ArrayList<PositionInfo> mInsertPositions;

    /**
     * Геттер списка применяемых сертификатов.
     * @return Список применяемых сертификатов.
     */
    @NonNull
    public ArrayList<ApplyedDocumentInfo> getApplyedDocs() {
        // Returns the live list, not a copy, so adding to or removing from it changes this result
        // directly.
        return mApplyedDocs;
    }

    /**
     * Геттер обновляемых позиций.
     * @return Обновляемые позиции.
     */
    @NonNull
    public ArrayList<PositionInfo> getUpdatePositions() {
        return mUpdatePositions;
    }

    /**
     * Геттер добавляемых позиций.
     * @return Добавляемые позиции.
     */
    @NonNull
    public ArrayList<PositionInfo> getInsertPositions() {
        return mInsertPositions;
    }

    /**
     * Сеттер списка применяемых сертификатов.
     * @param applyedDocs Список применяемых сертификатов.
     */
    public void setApplyedDocs(@NonNull ArrayList<ApplyedDocumentInfo> applyedDocs) {
        // @NonNull is not enforced at run time, so this explicit check is what keeps the field
        // from becoming null. A null argument raises IllegalArgumentException, not
        // NullPointerException.
        if (applyedDocs == null) {
            throw new IllegalArgumentException("Setting nonnull field mApplyedDocs to null.");
        }
        mApplyedDocs = applyedDocs;
    }

    /**
     * Сеттер обновляемых позиций.
     * @param updatePositions Обновляемые позиции.
     */
    public void setUpdatePositions(@NonNull ArrayList<PositionInfo> updatePositions) {
        if (updatePositions == null) {
            throw new IllegalArgumentException("Setting nonnull field mUpdatePositions to null.");
        }
        mUpdatePositions = updatePositions;
    }

    /**
     * Сеттер добавляемых позиций.
     * @param insertPositions Добавляемые позиции.
     */
    public void setInsertPositions(@NonNull ArrayList<PositionInfo> insertPositions) {
        if (insertPositions == null) {
            throw new IllegalArgumentException("Setting nonnull field mInsertPositions to null.");
        }
        mInsertPositions = insertPositions;
    }

    /**
     * Конструктор объекта.
     */
    public ApplyedDocsForNom() {
        // All three lists start empty rather than null, so callers can iterate or add to them
        // without a null check.
        mApplyedDocs = new ArrayList<ApplyedDocumentInfo>();
        mUpdatePositions = new ArrayList<PositionInfo>();
        mInsertPositions = new ArrayList<PositionInfo>();
    }

    /**
     * Конструктор объекта.
     *
     * @param applyedDocs Список применяемых сертификатов.
     * @param updatePositions Обновляемые позиции.
     * @param insertPositions Добавляемые позиции.
     */
    public ApplyedDocsForNom(@NonNull ArrayList<ApplyedDocumentInfo> applyedDocs,
                             @NonNull ArrayList<PositionInfo> updatePositions,
                             @NonNull ArrayList<PositionInfo> insertPositions) {
        // Stores the lists exactly as passed, without the null checks the setters make and without
        // copying, so the caller still shares them.
        mApplyedDocs = applyedDocs;
        mUpdatePositions = updatePositions;
        mInsertPositions = insertPositions;
    }

    @NonNull
    @Override
    public String toString() {
        return "ApplyedDocsForNom{"
                + "mApplyedDocs=" + mApplyedDocs
                + ",mUpdatePositions=" + mUpdatePositions
                + ",mInsertPositions=" + mInsertPositions
                + "}";
    }
}
