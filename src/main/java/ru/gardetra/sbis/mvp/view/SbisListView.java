/*
 * A FrameLayout that builds its three children in code: a RecyclerView filling the frame, a
 * horizontally centred text for empty or error messages, and a centred progress bar. The text and
 * the progress bar start hidden. The wrapper methods forward the adapter, layout manager, padding
 * and scrolling to the RecyclerView. getRecyclerView exposes the list itself for anything these
 * methods don't cover.
 */
package ru.gardetra.sbis.mvp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Список: RecyclerView, индикатор загрузки и текст заглушки пустого списка.
 */
public class SbisListView extends FrameLayout {

    private final RecyclerView recyclerView;

    private final TextView informationView;

    private final ProgressBar progressBar;

    public SbisListView(@NonNull Context context) {
        this(context, null);
    }

    public SbisListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        // Padding set later by the padding setters stays inside the scroll area, so items scroll
        // under it instead of being clipped at the padded edge.
        recyclerView.setClipToPadding(false);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        informationView = new TextView(context);
        informationView.setGravity(Gravity.CENTER_HORIZONTAL);
        informationView.setVisibility(GONE);
        addView(informationView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        progressBar = new ProgressBar(context);
        progressBar.setVisibility(GONE);
        // Added last, so it is drawn above both the list and the text.
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    @NonNull
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return recyclerView.getLayoutManager();
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    public RecyclerView.Adapter<?> getAdapter() {
        return recyclerView.getAdapter();
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        recyclerView.setAdapter(adapter);
    }

    public void setHasFixedSize(boolean hasFixedSize) {
        recyclerView.setHasFixedSize(hasFixedSize);
    }

    public void setRecyclerViewTopPadding(int top) {
        // Only the top padding changes; the left, right and bottom values are read back and kept.
        recyclerView.setPadding(recyclerView.getPaddingLeft(), top, recyclerView.getPaddingRight(), recyclerView.getPaddingBottom());
    }

    public void setRecyclerViewBottomPadding(int bottom) {
        recyclerView.setPadding(recyclerView.getPaddingLeft(), recyclerView.getPaddingTop(), recyclerView.getPaddingRight(), bottom);
    }

    public void setInformationViewVerticalPadding(int top, int bottom) {
        informationView.setPadding(informationView.getPaddingLeft(), top, informationView.getPaddingRight(), bottom);
    }

    public void setEmptyViewTextColor(int color) {
        informationView.setTextColor(color);
    }

    /** Показать текст вместо списка. */
    public void showInformationViewText(CharSequence text) {
        informationView.setText(text);
        // Stays visible until hideInformationView is called; the list under it is not hidden.
        informationView.setVisibility(VISIBLE);
    }

    public void hideInformationView() {
        informationView.setVisibility(GONE);
    }

    public void setInProgress(boolean inProgress) {
        // Uses GONE rather than INVISIBLE, so a hidden bar takes no layout space.
        progressBar.setVisibility(inProgress ? VISIBLE : GONE);
    }

    public void scrollToPosition(int position) {
        recyclerView.scrollToPosition(position);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Passes the frame's visibility to the list only as VISIBLE or GONE, so INVISIBLE on the
        // frame makes the list GONE; the text and the progress bar keep their own visibility.
        recyclerView.setVisibility(visibility == View.VISIBLE ? VISIBLE : GONE);
    }
}
