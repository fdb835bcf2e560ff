package ru.gardetra.retail.common.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import ru.gardetra.retail.common.AndroidInjectionKt;
import ru.gardetra.retail.common.R;

/**
 * Базовый диалог с шапкой (кнопки отмены и подтверждения, заголовок, доп. элементы шапки) и содержимым.
 * Зависимости фрагмента внедряются через dagger-android в {@link #onAttach(Context)}.
 * Кнопка отмены или подтверждения видна, только если для неё задано действие.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    /** Заголовок диалога. */
    @NonNull
    public abstract String getTitle();

    /** Добавляет элементы в шапку диалога после заголовка. */
    public abstract void inflateHeaderExtra(@NonNull LayoutInflater inflater, @NonNull LinearLayout container);

    /** Добавляет содержимое диалога. */
    public abstract void inflateContent(@NonNull LayoutInflater inflater, @NonNull ViewGroup container);

    /** Действие кнопки подтверждения, null - кнопки нет. */
    @Nullable
    public Function0<Unit> getActionOnAccept() {
        return null;
    }

    /** Действие кнопки отмены, null - кнопки нет. */
    @Nullable
    public Function0<Unit> getActionOnCancel() {
        return null;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        AndroidInjectionKt.withAndroidInjection(this).inject();
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, getTheme());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.retail_common_base_dialog, container, false);
        ((TextView) root.findViewById(R.id.retail_common_base_dialog_title)).setText(getTitle());
        initButton(root.findViewById(R.id.retail_common_base_dialog_accept), getActionOnAccept());
        initButton(root.findViewById(R.id.retail_common_base_dialog_cancel), getActionOnCancel());
        inflateHeaderExtra(inflater, root.findViewById(R.id.retail_common_base_dialog_header));
        inflateContent(inflater, root.findViewById(R.id.retail_common_base_dialog_content));
        return root;
    }

    private void initButton(Button button, @Nullable Function0<Unit> action) {
        if (action == null) {
            button.setVisibility(View.GONE);
        } else {
            button.setOnClickListener(view -> action.invoke());
        }
    }
}
