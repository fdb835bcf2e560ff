/*
 * Drawee view, given a shape drawable from the design resources, that shows a user's initials as
 * its placeholder image. The constructor reads the text color, text size, background color and
 * initial text from XML attributes and falls back to light-theme resources. Each assignment to
 * initials builds a new UserInitialsDrawable from those stored values and installs it as the
 * hierarchy's placeholder.
 */
package ru.gardetra.sbis.login.retail.common

import android.content.Context
import android.util.AttributeSet

import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.Px
import androidx.core.content.ContextCompat

import ru.gardetra.sbis.design.R as DesignR
import ru.gardetra.sbis.fresco_view.ShapedDraweeView
import ru.gardetra.sbis.login.retail.R

/**
 * Вью с инициалами пользователя.
 */
class UserInitialsDraweeView @JvmOverloads constructor(
    context: Context,
    attrSet: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : ShapedDraweeView(context, attrSet, defStyleAttr) {

    @ColorInt
    private var initialsColor: Int
    @Px
    private var initialsSize: Float
    @ColorInt
    private var holderBackgroundColor: Int
    /**
     * The setter reads the three style fields, so in init it is assigned only after they are
     * loaded; a new placeholder is built on every set, even for an unchanged value.
     */
    var initials: String = ""
        set(value) {
            field = value
            hierarchy.setPlaceholderImage(
                UserInitialsDrawable(
                    initialsColor = initialsColor,
                    initialsSize = initialsSize,
                    backgroundColor = holderBackgroundColor,
                    initials = value
                )
            )
        }

    init {
        setShape(ContextCompat.getDrawable(context, DesignR.drawable.super_ellipse_vector_mask))

        val attrs = context.obtainStyledAttributes(
            attrSet,
            R.styleable.auth_retail_user_initials_drawee_view_styleable
        )

        initialsColor = attrs.getColor(
            R.styleable.auth_retail_user_initials_drawee_view_styleable_android_textColor,
            ContextCompat.getColor(context, R.color.auth_retail_user_avatar_holder_text_color_light)
        )
        initialsSize = attrs.getDimension(
            R.styleable.auth_retail_user_initials_drawee_view_styleable_android_textSize,
            resources.getDimension(R.dimen.auth_retail_avatar_placeholder_text_size)
        )
        holderBackgroundColor = attrs.getColor(
            R.styleable.auth_retail_user_initials_drawee_view_styleable_holderBackground,
            ContextCompat.getColor(context, R.color.auth_retail_user_avatar_holder_background_light)
        )
        // A missing initials attribute becomes an empty string, which still installs a placeholder
        // showing the background with no text.
        initials = attrs.getString(
            R.styleable.auth_retail_user_initials_drawee_view_styleable_initials
        ) ?: ""

        attrs.recycle()
    }

}
