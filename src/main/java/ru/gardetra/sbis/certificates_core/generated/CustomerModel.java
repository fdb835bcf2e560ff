package ru.gardetra.sbis.certificates_core.generated;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.UUID;

/**
 * Модель покупателя.
 */
public final class CustomerModel {
    /**
     * Уникальный идентификатор покупателя.
     */
    @Nullable
    public UUID mCustomer;

    /**
     * Идентификатор покупателя.
     */
    @Nullable
    public Integer mCustomerId;

    /**
     * ФИО покупателя.
     */
    @Nullable
    public String mFullName;

    /**
     * Короткое имя покупателя.
     */
    @Nullable
    public String mShortName;

    /**
     * Имя покупателя.
     */
    @Nullable
    public String mFirstName;

    /**
     * Фамилия покупателя.
     */
    @Nullable
    public String mLastName;

    /**
     * Отчество покупателя.
     */
    @Nullable
    public String mPatronymic;

    /**
     * Телефон покупателя.
     */
    @Nullable
    public String mPhone;

    /**
     * E-mail покупателя.
     */
    @Nullable
    public String mEmail;

    /**
     * Получение уникального идентификатора покупателя.
     * @return Уникальный идентификатор покупателя.
     */
    @Nullable
    public UUID getCustomer() {
        // The customer has both this UUID and an Integer id. They are stored separately, and
        // nothing here keeps them consistent.
        return mCustomer;
    }

    /**
     * Сохранение уникального идентификатора покупателя.
     * @param customer Уникальный идентификатор покупателя.
     */
    public void setCustomer(@Nullable UUID customer) {
        mCustomer = customer;
    }

    /**
     * Получение идентификатора покупателя.
     * @return Идентификатор покупателя.
     */
    @Nullable
    public Integer getCustomerId() {
        return mCustomerId;
    }

    /**
     * Сохранение идентификатора покупателя.
     * @param customerId Идентификатор покупателя.
     */
    public void setCustomerId(@Nullable Integer customerId) {
        mCustomerId = customerId;
    }

    /**
     * Получение ФИО покупателя.
     * @return ФИО покупателя.
     */
    @Nullable
    public String getFullName() {
        // The full name, short name and the separate name parts are independent fields. Setting
        // first or last name does not update mFullName or mShortName, and the reverse holds too.
        return mFullName;
    }

    /**
     * Сохранение ФИО покупателя.
     * @param fullName ФИО покупателя.
     */
    public void setFullName(@Nullable String fullName) {
        mFullName = fullName;
    }

    /**
     * Получение короткого имени покупателя.
     * @return Короткое имя покупателя.
     */
    @Nullable
    public String getShortName() {
        return mShortName;
    }

    /**
     * Сохранение короткого имени покупателя.
     * @param shortName Короткое имя покупателя.
     */
    public void setShortName(@Nullable String shortName) {
        mShortName = shortName;
    }

    /**
     * Получение имени покупателя.
     * @return Имя покупателя.
     */
    @Nullable
    public String getFirstName() {
        return mFirstName;
    }

    /**
     * Сохранение имени покупателя.
     * @param firstName Имя покупателя.
     */
    public void setFirstName(@Nullable String firstName) {
        mFirstName = firstName;
    }

    /**
     * Получение фамилии покупателя.
     * @return Фамилия покупателя.
     */
    @Nullable
    public String getLastName() {
        return mLastName;
    }

    /**
     * Сохранение фамилии покупателя.
     * @param lastName Фамилия покупателя.
     */
    public void setLastName(@Nullable String lastName) {
        mLastName = lastName;
    }

    /**
     * Получение отчества покупателя.
     * @return Отчество покупателя.
     */
    @Nullable
    public String getPatronymic() {
        return mPatronymic;
    }

    /**
     * Сохранение отчества покупателя.
     * @param patronymic Отчество покупателя.
     */
    public void setPatronymic(@Nullable String patronymic) {
        mPatronymic = patronymic;
    }

    /**
     * Получение телефона покупателя.
     * @return Телефон покупателя.
     */
    @Nullable
    public String getPhone() {
        // Stored as given, with no format or length check. The same applies to the e-mail.
        return mPhone;
    }

    /**
     * Сохранение телефона покупателя.
     * @param phone Телефон покупателя.
     */
    public void setPhone(@Nullable String phone) {
        mPhone = phone;
    }

    /**
     * Получение E-mail покупателя.
     * @return E-mail покупателя.
     */
    @Nullable
    public String getEmail() {
        return mEmail;
    }

    /**
     * Сохранение E-mail покупателя.
     * @param email E-mail покупателя.
     */
    public void setEmail(@Nullable String email) {
        mEmail = email;
    }

    /**
     * Конструктор объекта.
     */
    public CustomerModel() {
        // Every field starts null, meaning not set. This model has no local status field.
        mCustomer = null;
        mCustomerId = null;
        mFullName = null;
        mShortName = null;
        mFirstName = null;
        mLastName = null;
        mPatronymic = null;
        mPhone = null;
        mEmail = null;
    }

    /**
     * Конструктор объекта.
     *
     * @param customer Уникальный идентификатор покупателя.
     * @param customerId Идентификатор покупателя.
     * @param fullName ФИО покупателя.
     * @param shortName Короткое имя покупателя.
     * @param firstName Имя покупателя.
     * @param lastName Фамилия покупателя.
     * @param patronymic Отчество покупателя.
     * @param phone Телефон покупателя.
     * @param email E-mail покупателя
     */
    public CustomerModel(@Nullable UUID customer,
                         @Nullable Integer customerId,
                         @Nullable String fullName,
                         @Nullable String shortName,
                         @Nullable String firstName,
                         @Nullable String lastName,
                         @Nullable String patronymic,
                         @Nullable String phone,
                         @Nullable String email) {
        // Stores each argument as passed, with no validation, and each may be null.
        mCustomer = customer;
        mCustomerId = customerId;
        mFullName = fullName;
        mShortName = shortName;
        mFirstName = firstName;
        mLastName = lastName;
        mPatronymic = patronymic;
        mPhone = phone;
        mEmail = email;
    }

    /**
     * Writes out every field, including phone and e-mail, so any log of this string contains them.
     * There is no equals or hashCode override, so customers compare by identity.
     */
    @NonNull
    @Override
    public String toString() {
        return "CustomerModel{"
                + "mCustomer=" + mCustomer
                + ",mCustomerId=" + mCustomerId
                + ",mFullName=" + mFullName
                + ",mShortName=" + mShortName
                + ",mFirstName=" + mFirstName
                + ",mLastName=" + mLastName
                + ",mPatronymic=" + mPatronymic
                + ",mPhone=" + mPhone
                + ",mEmail=" + mEmail
                + "}";
    }
}
