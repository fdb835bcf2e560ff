/*
 * Implements a FrameLayout that draws the state background itself and hosts one AppCompatEditText
 * with its own background removed, so only the container's drawable frames the text.
 * InputFieldState picks both the background resource and whether the inner editor is enabled. The
 * constructor applies EDITABLE, so a new field starts editable. Text reads and writes go straight
 * to the inner editor.
 */
package ru.gardetra.sbis.design.retail_views.input_view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

/**
 * Поле ввода: редактируемый текст на фоне, который задаёт состояние {@link InputFieldState}.
 */
public class RetailInputFieldView extends FrameLayout {

    private final EditText editableView;

    public RetailInputFieldView(@NonNull Context context) {
        this(context, null);
    }

    public RetailInputFieldView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        editableView = new AppCompatEditText(context);
        // Removing the editor's own background leaves the container's state drawable as the only
        // visible frame.
        editableView.setBackground(null);
        addView(editableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Every new field starts in EDITABLE, whichever constructor was used.
        setRetailInputFieldState(InputFieldState.EDITABLE);
    }

    /** Вью, в которой редактируется текст. */
    @NonNull
    public EditText getEditableView() {
        return editableView;
    }

    /** Введённый текст. */
    @NonNull
    public String getText() {
        return editableView.getText().toString();
    }

    public void setText(@Nullable CharSequence text) {
        editableView.setText(text);
    }

    /** Переводит поле в состояние {@code state}: меняет фон и доступность редактирования. */
    public void setRetailInputFieldState(@NonNull InputFieldState state) {
        // Both declared states are editable, so switching between them changes only the
        // background.
        setBackgroundResource(state.getBackgroundResId());
        editableView.setEnabled(state.getEditable());
    }
}
