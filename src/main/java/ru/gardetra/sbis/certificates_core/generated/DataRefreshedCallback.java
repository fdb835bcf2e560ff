/*
 * Declares an abstract callback; subclasses implement onEvent to receive a non-null map of string
 * pairs.
 */
package ru.gardetra.sbis.certificates_core.generated;

import androidx.annotation.NonNull;

import java.util.HashMap;

public abstract class DataRefreshedCallback {
    public abstract void onEvent(@NonNull HashMap<String, String> data);
}
