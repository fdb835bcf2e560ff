package ru.gardetra.sbis.common.util;

import android.view.ViewTreeObserver;

/**
 * Следит за высотой клавиатуры при adjustResize. Регистрируется как
 * {@link ViewTreeObserver.OnGlobalLayoutListener} у корневой view экрана и сообщает хосту
 * новую высоту клавиатуры после каждого изменения раскладки, в которой она поменялась.
 */
public abstract class AdjustResizeHelper implements ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Хост, которому сообщается высота клавиатуры.
     */
    public interface AdjustResizeHelperHost {

        /**
         * @param keyboardHeight высота клавиатуры в px; 0 или меньше — клавиатура скрыта.
         */
        void onKeyboardHeightChanged(int keyboardHeight);
    }

    /**
     * Высота видимой области экрана, обновляется наследником в {@link #calculateKeyboardHeight()}.
     */
    protected int mMainHeight;

    private final AdjustResizeHelperHost mHost;

    private Integer mLastKeyboardHeight;

    public AdjustResizeHelper(AdjustResizeHelperHost host) {
        mHost = host;
    }

    /**
     * Высота клавиатуры в px по текущей раскладке.
     */
    protected abstract int calculateKeyboardHeight();

    /**
     * Высота видимой области экрана в px.
     */
    protected abstract int getMainHeight();

    @Override
    public void onGlobalLayout() {
        int keyboardHeight = calculateKeyboardHeight();
        if (mLastKeyboardHeight == null || mLastKeyboardHeight != keyboardHeight) {
            mLastKeyboardHeight = keyboardHeight;
            mHost.onKeyboardHeightChanged(keyboardHeight);
        }
    }
}
