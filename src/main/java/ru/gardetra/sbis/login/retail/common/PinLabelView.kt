/*
 * Row of dot views that shows PIN-entry progress. setCountViews inflates one dot layout per digit
 * and replaces any earlier dots. setFull marks how many dots are filled. showError switches every
 * dot to an error background and plays a shake animation on each dot; 500 ms after the animation
 * ends, it restores the normal background and calls the caller's callback. setFull and showError
 * act only on the dots that setCountViews has created.
 */
package ru.gardetra.sbis.login.retail.common

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import ru.gardetra.sbis.login.retail.R

/**
 * Задержка в мс после завершения анимации перед показом ошибки.
 */
private const val SHOW_ERROR_AFTER_ANIMATION_FINISH_DELAY = 500L

/**
 * Вью с точками для ввода ПИН-кода.
 */
class PinLabelView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    init {
        gravity = Gravity.CENTER
        orientation = HORIZONTAL
    }

    /**
     * Сменить фон точек на [backgroundRes]
     */
    private fun setDotsBackground(@DrawableRes backgroundRes: Int) {
        val count = childCount
        (0 until count).forEach {
            getChildAt(it).background = ContextCompat.getDrawable(context, backgroundRes)
        }
    }

    /**
     * Создает указанное количество точек-вью [count]
     */
    fun setCountViews(count: Int) {
        // Existing dots are dropped first so repeated calls do not add to the old row; each
        // inflate call attaches a new dot to this layout.
        removeAllViewsInLayout()
        (0 until count).forEach { _ ->
            LayoutInflater.from(context).inflate(R.layout.auth_retail_pin_input_dot, this, true)
        }
    }

    /**
     * Отображает количество введённых цифр [full].
     */
    fun setFull(full: Int) {
        val count = childCount
        (0 until count).forEach { getChildAt(it).isSelected = it < full }
    }

    /**
     * Отображает вью в режиме ошибки.
     * Проигрывает анимацию "дрожи" после которой воспроизводит входной колбек [onEndCallback]
     */
    fun showError(onEndCallback: () -> Unit = {}) {
        setDotsBackground(R.drawable.auth_retail_ic_pin_input_circle_error)

        AnimationUtils.loadAnimation(context, R.anim.auth_retail_shake_animation).apply {

            setAnimationListener(object : Animation.AnimationListener {

                override fun onAnimationStart(animation: Animation?) {}

                override fun onAnimationEnd(animation: Animation?) {
                    // The delay keeps the error background visible for 500 ms after the shake
                    // before the normal dots and the callback follow.
                    postDelayed({
                        setDotsBackground(R.drawable.auth_retail_ic_pin_input_circle)
                        onEndCallback()
                    }, SHOW_ERROR_AFTER_ANIMATION_FINISH_DELAY)
                }

                override fun onAnimationRepeat(animation: Animation?) {}
            })

            (0 until childCount).forEach {
                getChildAt(it).startAnimation(this)
            }
        }
    }

}
