/*
 * Data-binding adapters that make RetailInputFieldView text two-way bindable. setText pushes model
 * values into the field. The textAttrChanged adapter tells binding when the text changes so it can
 * read it back. The equality check in setText keeps a value that came from the field from being
 * written back into it.
 */
package ru.gardetra.sbis.design.retail_views.input_view;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;
import androidx.databinding.InverseBindingListener;

/**
 * Адаптеры двусторонней привязки текста {@link RetailInputFieldView}.
 */
public final class RetailInputFieldViewBinder {

    private RetailInputFieldViewBinder() {
    }

    /** Ставит текст, только если он отличается от введённого: иначе курсор сбрасывался бы при каждом вводе. */
    @BindingAdapter("android:text")
    public static void setText(RetailInputFieldView view, @Nullable String text) {
        // A null model value becomes an empty string, so it clears the field and compares equal to
        // an already empty field.
        String value = text == null ? "" : text;
        if (!value.equals(view.getText())) {
            view.setText(value);
        }
    }

    /** Сообщает привязке о каждом изменении введённого текста. */
    @BindingAdapter("android:textAttrChanged")
    public static void setListener(RetailInputFieldView view, @Nullable final InverseBindingListener listener) {
        // With no listener, no watcher is attached.
        if (listener == null) {
            return;
        }
        // Each call adds a new watcher to the inner editor; watchers added earlier are not
        // removed.
        view.getEditableView().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires after every text change, including changes made by setText from code.
                listener.onChange();
            }
        });
    }
}
