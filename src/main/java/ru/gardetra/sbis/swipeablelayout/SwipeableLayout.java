/*
 * Touch and layout logic of a row that slides over its menu. The menu is kept as child 0, hidden
 * until it opens, and every other child is translated together. onInterceptTouchEvent takes over
 * the gesture once the finger moves horizontally past the touch slop. onTouchEvent then drags the
 * content left and, on release, either dismisses the row, opens the menu or snaps it back. Open
 * state changes go through setOpen, which notifies the listener only on a real change.
 */
package ru.gardetra.sbis.swipeablelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Строка, которая сдвигается влево и открывает меню {@link SwipeMenu} под собой.
 * Сдвиг дальше половины ширины строки - удаление строки: вызывается {@link DismissListener}.
 */
public class SwipeableLayout extends FrameLayout {

    /** Слушатель удаления строки сдвигом. */
    public interface DismissListener {
        void onDismissed();
    }

    /** Слушатель открытия и закрытия меню; его ставит {@link SwipeableViewBinderHelper}. */
    interface OpenStateListener {
        void onOpenStateChanged(boolean isOpen);
    }

    /**
     * Distance in pixels a finger must travel before the movement counts as a drag.
     */
    private final int touchSlop;
    @Nullable
    private LinearLayout menuView;
    @Nullable
    private DismissListener dismissListener;
    @Nullable
    private OpenStateListener openStateListener;
    private boolean dragLocked;
    private boolean isOpen;
    private boolean isDragging;
    /**
     * X position of the last ACTION_DOWN; every later shift is measured from it.
     */
    private float downX;

    public SwipeableLayout(@NonNull Context context) {
        this(context, null);
    }

    public SwipeableLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setDismissListener(@Nullable DismissListener listener) {
        dismissListener = listener;
    }

    void setOpenStateListener(@Nullable OpenStateListener listener) {
        openStateListener = listener;
    }

    /** Меню под строкой: по пункту на кнопку, нажатие вызывает действие пункта. */
    public void setMenu(@NonNull SwipeMenu<? extends DefaultMenuItem> menu) {
        // Setting a new menu removes the previous menu view, so only one menu child exists at a
        // time.
        if (menuView != null) {
            removeView(menuView);
        }
        menuView = new LinearLayout(getContext());
        menuView.setVisibility(GONE);
        for (DefaultMenuItem item : menu.getItems()) {
            TextView button = new TextView(getContext());
            // Пункт без надписи показывает своё описание или ключ.
            if (item.getTitleRes() != 0) {
                button.setText(item.getTitleRes());
            } else {
                button.setText(item.getContentDescription() != null ? item.getContentDescription() : item.getId());
            }
            button.setGravity(Gravity.CENTER);
            // 16 dp converted to pixels, for example 32 px at density 2.
            int padding = (int) (16 * getResources().getDisplayMetrics().density);
            button.setPadding(padding, 0, padding, 0);
            button.setOnClickListener(v -> {
                item.getOnMenuItemClick().run();
                if (item.getHideAfterClick()) {
                    close();
                }
            });
            menuView.addView(button, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        // Index 0 puts the menu under the content children in drawing order; END gravity keeps it
        // at the right edge that the leftward slide uncovers.
        addView(menuView, 0, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END));
    }

    public boolean isDragLocked() {
        return dragLocked;
    }

    /** Запрет сдвига; открытое меню при этом закрывается. */
    public void setDragLocked(boolean locked) {
        dragLocked = locked;
        if (locked) {
            close();
        }
    }

    public boolean isOpened() {
        return isOpen;
    }

    /** Открывает меню: строка сдвигается на его ширину. */
    public void open() {
        // Without a menu, or while dragging is locked, open does nothing and the state stays
        // unchanged.
        if (menuView == null || dragLocked) {
            return;
        }
        menuView.setVisibility(VISIBLE);
        // The menu is measured with unspecified specs to get its natural width before any layout
        // pass; a width of 200 px moves the content to -200.
        menuView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        setContentTranslation(-menuView.getMeasuredWidth());
        setOpen(true);
    }

    /** Закрывает меню и возвращает строку на место. */
    public void close() {
        if (menuView != null) {
            menuView.setVisibility(GONE);
        }
        // The content is returned to 0 even when no menu is set.
        setContentTranslation(0);
        setOpen(false);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // While locked the row never intercepts, so its children keep all touches.
        if (dragLocked) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                isDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Example: with a slop of 8 px, a move of 10 px in either direction starts a drag.
                isDragging = Math.abs(event.getX() - downX) > touchSlop;
                break;
            default:
                break;
        }
        // Returning true sends the rest of the gesture to onTouchEvent. In that case onTouchEvent
        // never sees the ACTION_DOWN, which is why downX is also recorded here.
        return isDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (dragLocked) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // This branch runs when no child consumed the down event; returning true keeps the
                // gesture coming to this view.
                downX = event.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                // min with 0 stops the content from moving right of its resting place; leftward
                // movement has no limit while dragging.
                setContentTranslation(Math.min(0f, event.getX() - downX));
                return true;
            case MotionEvent.ACTION_UP:
                // Positive shift means a leftward swipe. Example with a width of 600 px: a shift
                // of 350 > 300 dismisses the row if a listener is set; without one, 350 also
                // exceeds the slop, so the menu opens instead.
                float shift = downX - event.getX();
                if (shift > getWidth() / 2f && dismissListener != null) {
                    dismissListener.onDismissed();
                } else if (shift > touchSlop) {
                    open();
                } else {
                    close();
                }
                return true;
            // A cancelled gesture always snaps the row back closed.
            case MotionEvent.ACTION_CANCEL:
                close();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void setContentTranslation(float translation) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The menu itself stays in place; only the content moves over it.
            if (child != menuView) {
                child.setTranslationX(translation);
            }
        }
    }

    private void setOpen(boolean open) {
        // Repeated open or close calls with the same state do not notify the listener again.
        if (isOpen != open) {
            isOpen = open;
            if (openStateListener != null) {
                openStateListener.onOpenStateChanged(open);
            }
        }
    }
}
