/*
 * Reports an operation's outcome as a success flag plus error text. Because the constructor is
 * private, the only ways to get one are SUCCESS (true with empty text) and newInstanceForFail
 * (false with the given text).
 */
package ru.gardetra.sbis.declaration;

import androidx.annotation.NonNull;

/**
 * Результат операции
 */
public class Result {

    @NonNull
    public static Result SUCCESS = new Result(true, "");

    public final boolean success;
    @NonNull
    public final String errorText;

    private Result(boolean success, @NonNull String errorText) {
        this.success = success;
        this.errorText = errorText;
    }

    public static Result newInstanceForFail(@NonNull String errorText) {
        return new Result(false, errorText);
    }
}
