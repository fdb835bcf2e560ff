/*
 * Holds a certificate's balance and amount as two public BigDecimal fields, with getters, setters
 * and a text form for logging. Both are meant to stay non-null: the no-argument constructor starts
 * them at zero and the setters throw IllegalArgumentException on null.
 */
package ru.gardetra.sbis.certificates_core.generated;

import androidx.annotation.NonNull;

import java.math.BigDecimal;

/**
 * <p>Сумма сертификата</p>
 */
public final class SumInfo {
    public SumInfo() {
        // Zero rather than null keeps getBalance and getAmount within their @NonNull contract for
        // a freshly built instance, so callers can do arithmetic on it straight away.
        mBalance = new BigDecimal(0);
        mAmount = new BigDecimal(0);
    }

    public SumInfo(@NonNull BigDecimal balance, @NonNull BigDecimal amount) {
        mBalance = balance;
        mAmount = amount;
    }

    @NonNull
    public BigDecimal getAmount() {
        return mAmount;
    }

    @NonNull
    public BigDecimal getBalance() {
        return mBalance;
    }

    public void setAmount(@NonNull BigDecimal amount) {
        if (amount == null) {
            throw new IllegalArgumentException("Setting nonnull field mAmount to null.");
        }
        mAmount = amount;
    }

    public void setBalance(@NonNull BigDecimal balance) {
        if (balance == null) {
            throw new IllegalArgumentException("Setting nonnull field mBalance to null.");
        }
        mBalance = balance;
    }

    @Override
    public String toString() {
        return "SumInfo{mBalance=" + mBalance + ",mAmount=" + mAmount + "}";
    }


    @NonNull
    public BigDecimal mBalance;
    @NonNull
    public BigDecimal mAmount;
}
