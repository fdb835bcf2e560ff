/*
 * Applies a text appearance resource through TextAppearanceSpan and, when a Typeface was given,
 * applies a CustomTypefaceSpan to the same paint on top of it. Drawing and measuring run these two
 * steps in the same order.
 */
package ru.gardetra.sbis.richtext.span;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TextAppearanceSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.gardetra.sbis.design.text_span.span.CustomTypefaceSpan;

/**
 * Реализация {@link TextAppearanceSpan} с возможностью установки шрифта
 */
public class TypefaceTextAppearanceSpan extends TextAppearanceSpan {

    /**
     * Stays null when the constructor gets no typeface, and both update methods then behave like a
     * plain TextAppearanceSpan.
     */
    @Nullable
    private CustomTypefaceSpan mTypefaceSpan;

    public TypefaceTextAppearanceSpan(@NonNull final Context context,
                                      final int appearance,
                                      @Nullable final Typeface typeface) {
        super(context, appearance);
        if (typeface != null) {
            mTypefaceSpan = new CustomTypefaceSpan(typeface);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // The superclass runs first, so the CustomTypefaceSpan's changes land last and win for any
        // paint property that both spans set.
        super.updateDrawState(ds);
        if (mTypefaceSpan != null) {
            mTypefaceSpan.updateDrawState(ds);
        }
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        // This uses the same order as drawing, so measuring sees the same paint setup that drawing
        // later uses.
        super.updateMeasureState(paint);
        if (mTypefaceSpan != null) {
            mTypefaceSpan.updateMeasureState(paint);
        }
    }
}
