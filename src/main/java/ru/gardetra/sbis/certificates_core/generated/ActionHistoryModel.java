package ru.gardetra.sbis.certificates_core.generated;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Date;
import java.util.UUID;

/**
 * Модель записи истории действий с сертификатом.
 */
public final class ActionHistoryModel {
    /**
     * Идентификатор.
     */
    @Nullable
    public UUID mUuid;

    /**
     * Сертификат.
     */
    @Nullable
    public UUID mDocument;

    /**
     * Дата-время действия.
     */
    @Nullable
    public Date mActionDateTime;

    /**
     * Действие.
     */
    @Nullable
    public EnumStateActions mAction;

    /**
     * Комментарий.
     */
    @Nullable
    public String mComment;

    /**
     * Дата аннулирования сертификата.
     */
    @Nullable
    public Date mActionStartDate;

    /**
     * Дата окончания аннулирования сертификата.
     */
    @Nullable
    public Date mActionEndDate;

    /**
     * Локальный статус загрузки записи.
     */
    @Nullable
    public ModelLocalStatus mLocalStatus;

    /**
     * Геттер идентификатора.
     * @return Идентификатор.
     */
    @Nullable
    public UUID getUuid() {
        return mUuid;
    }

    /**
     * Сеттер идентификатора.
     * @param uuid Идентификатор.
     */
    public void setUuid(@Nullable UUID uuid) {
        mUuid = uuid;
    }

    /**
     * Геттер сертификата.
     * @return Сертификат.
     */
    @Nullable
    public UUID getDocument() {
        return mDocument;
    }

    /**
     * Сеттер сертификата.
     * @param document Сертификат.
     */
    public void setDocument(@Nullable UUID document) {
        mDocument = document;
    }

    /**
     * Геттер даты-времени действия.
     * @return Дата-время действия.
     */
    @Nullable
    public Date getActionDateTime() {
        // Returns the stored Date itself, and Date is mutable, so changing the returned object
        // also changes this record.
        return mActionDateTime;
    }

    /**
     * Сеттер даты-времени действия.
     * @param dateTime Дата-время действия.
     */
    public void setActionDateTime(@Nullable Date dateTime) {
        // Keeps the caller's Date without copying it, so later changes the caller makes to that
        // Date show up here.
        mActionDateTime = dateTime;
    }

    /**
     * Геттер действия.
     * @return Действие.
     */
    @Nullable
    public EnumStateActions getAction() {
        return mAction;
    }

    /**
     * Сеттер действия.
     * @param action Действие.
     */
    public void setAction(@Nullable EnumStateActions action) {
        mAction = action;
    }

    /**
     * Геттер комментария.
     * @return Комментарий.
     */
    @Nullable
    public String getComment() {
        return mComment;
    }

    /**
     * Сеттер комментария.
     * @param comment Комментарий.
     */
    public void setComment(@Nullable String comment) {
        mComment = comment;
    }

    /**
     * Геттер даты аннулирования сертификата.
     * @return Дата аннулирования сертификата.
     */
    @Nullable
    public Date getActionStartDate() {
        // The start and end dates are set independently of each other, and this class enforces no
        // order between them.
        return mActionStartDate;
    }

    /**
     * Сеттер даты аннулирования сертификата.
     * @param startDate Дата аннулирования сертификата.
     */
    public void setActionStartDate(@Nullable Date startDate) {
        mActionStartDate = startDate;
    }

    /**
     * Геттер даты окончания аннулирования сертификата.
     * @return Дата окончания аннулирования сертификата.
     */
    @Nullable
    public Date getActionEndDate() {
        return mActionEndDate;
    }

    /**
     * Сеттер даты окончания аннулирования сертификата.
     * @param endDate Дата окончания аннулирования сертификата.
     */
    public void setActionEndDate(@Nullable Date endDate) {
        mActionEndDate = endDate;
    }

    /**
     * Геттер локального статуса загрузки записи.
     * @return Локальный статус загрузки записи.
     */
    @Nullable
    public ModelLocalStatus getLocalStatus() {
        return mLocalStatus;
    }

    /**
     * Сеттер локального статуса загрузки записи.
     * @param localStatus Локальный статус загрузки записи.
     */
    public void setLocalStatus(@Nullable ModelLocalStatus localStatus) {
        mLocalStatus = localStatus;
    }

    /**
     * Конструктор объекта.
     */
    public ActionHistoryModel() {
        // Every field starts null except the local status, which starts as LS_SYNCHRONIZED, so a
        // record built this way reads as synchronized until setLocalStatus is called.
        mUuid = null;
        mDocument = null;
        mActionDateTime = null;
        mAction = null;
        mComment = null;
        mActionStartDate = null;
        mActionEndDate = null;
        mLocalStatus = ModelLocalStatus.LS_SYNCHRONIZED;
    }

    /**
     * Конструктор объекта.
     *
     * @param uuid Идентификатор.
     * @param document Сертификат.
     * @param actionDateTime Дата-время действия.
     * @param action Действие.
     * @param comment Комментарий.
     * @param actionStartDate Дата аннулирования сертификата.
     * @param actionEndDate Дата окончания аннулирования сертификата.
     * @param localStatus Локальный статус загрузки записи.
     */
    public ActionHistoryModel(@Nullable UUID uuid,
                              @Nullable UUID document,
                              @Nullable Date actionDateTime,
                              @Nullable EnumStateActions action,
                              @Nullable String comment,
                              @Nullable Date actionStartDate,
                              @Nullable Date actionEndDate,
                              @Nullable ModelLocalStatus localStatus) {
        // Unlike the no-argument constructor, this one keeps whatever localStatus is passed,
        // including null. Pass LS_SYNCHRONIZED to get the same starting state.
        mUuid = uuid;
        mDocument = document;
        mActionDateTime = actionDateTime;
        mAction = action;
        mComment = comment;
        mActionStartDate = actionStartDate;
        mActionEndDate = actionEndDate;
        mLocalStatus = localStatus;
    }

    /**
     * Prints every field in declaration order, with "null" for unset ones. The class overrides
     * neither equals nor hashCode, so two records holding the same values compare unequal and hash
     * by identity.
     */
    @NonNull
    @Override
    public String toString() {
        return "ActionHistoryModel{"
                + "mUuid=" + mUuid
                + ",mDocument=" + mDocument
                + ",mActionDateTime=" + mActionDateTime
                + ",mAction=" + mAction
                + ",mComment=" + mComment
                + ",mActionStartDate=" + mActionStartDate
                + ",mActionEndDate=" + mActionEndDate
                + ",mLocalStatus=" + mLocalStatus
                + "}";
    }
}
