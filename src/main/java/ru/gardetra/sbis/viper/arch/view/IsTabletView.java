package ru.gardetra.sbis.viper.arch.view;

import android.content.Context;

/**
 * Представление, которое различает планшет и телефон.
 */
public interface IsTabletView {

    /** Планшет: наименьшая ширина экрана от 600dp. */
    default boolean isTablet(Context context) {
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }
}
