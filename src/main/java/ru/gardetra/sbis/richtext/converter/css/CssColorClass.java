package ru.gardetra.sbis.richtext.converter.css;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.gardetra.sbis.richtext.R;

/**
 * Css классы цвета и соответствующие им ресурсы цвета.
 */
public enum CssColorClass {
    /**
     * Each constant supplies its own color resource by overriding getColor.
     */
    COLOR_ADDITIONAL("colorAdditional") {
        @Override
        public int getColor() {
            return R.color.richtext_css_class_color_additional;
        }
    },
    COLOR_LINK_2("colorLink2") {
        @Override
        public int getColor() {
            return R.color.richtext_css_class_color_link2;
        }
    };

    @NonNull
    private final String value;

    /**
     * Возвращает {@link CssColorClass} по значению без учёта регистра или null, если такого нет.
     */
    @Nullable
    public static CssColorClass fromValue(@NonNull String value) {
        // The first case-insensitive match wins, so values must stay distinct ignoring case.
        for (CssColorClass cssColorClass : CssColorClass.values()) {
            if (cssColorClass.getValue().equalsIgnoreCase(value)) {
                return cssColorClass;
            }
        }

        // An unknown class name gives null, which callers must handle.
        return null;
    }

    /**
     * Строковое значение css класса.
     */
    @NonNull
    public String getValue() {
        return value;
    }

    @ColorRes
    public abstract int getColor();

    CssColorClass(@NonNull String value) {
        this.value = value;
    }
}
