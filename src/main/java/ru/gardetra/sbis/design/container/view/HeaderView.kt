/*
 * Renders a container header whose title, tabs, confirm button and close button appear according
 * to which header interfaces the passed content implements. setHeaderContent checks the content's
 * types and wires each click back to the content's own callback: onTabSelect, onAccept or onClose.
 */
package ru.gardetra.sbis.design.container.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.AttrRes

import ru.gardetra.sbis.design.buttons.base.models.style.SbisButtonCustomStyle
import ru.gardetra.sbis.design.buttons.base.models.style.SbisButtonIconStyle
import ru.gardetra.sbis.design.container.AcceptableHeader
import ru.gardetra.sbis.design.container.ClosableHeader
import ru.gardetra.sbis.design.container.HeaderContent
import ru.gardetra.sbis.design.container.R
import ru.gardetra.sbis.design.container.TabbedHeaderContent
import ru.gardetra.sbis.design.container.TitleHeaderContent
import ru.gardetra.sbis.design.container.databinding.HeaderViewBinding
import ru.gardetra.sbis.design.util.ThemeContextBuilder
import ru.gardetra.sbis.design.utils.ThemeUtil

/**
 * The view is built on a context wrapped by ThemeContextBuilder with defStyleAttr and the
 * ContainerHeader style, so child views and the colour lookup in setHeaderContent use that wrapped
 * context.
 */
class HeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = R.attr.SbisContainerHeaderView_theme
) : FrameLayout(
    ThemeContextBuilder(context, defStyleAttr, R.style.ContainerHeader).build(),
    attrs,
    defStyleAttr
) {
    // Инфлейтится с темизированным контекстом самой вью, а не с переданным в конструктор
    private val binding = HeaderViewBinding.inflate(LayoutInflater.from(this.context), this, true)

    fun setHeaderContent(headerContent: HeaderContent) {
        // The title is checked first, so content implementing both TitleHeaderContent and
        // TabbedHeaderContent shows only its title and no tabs.
        if (headerContent is TitleHeaderContent) {
            binding.headerTitle.visibility = VISIBLE
            binding.headerTitle.text = headerContent.title()
        } else if (headerContent is TabbedHeaderContent) {
            binding.headerTabs.apply {
                visibility = VISIBLE
                // Each tab click is forwarded to onTabSelect of this content.
                setOnTabClickListener { selectedTabItem ->
                    headerContent.onTabSelect(selectedTabItem)
                }
                setTabs(headerContent.tabs, headerContent.selectedTab)
            }
        }

        // The confirm and close branches both reset visibility and listener in their else case, so
        // reusing the view with content lacking these interfaces does not leave a stale handler.
        if (headerContent is AcceptableHeader) {
            binding.confirmButton.visibility = VISIBLE
            binding.confirmButton.setOnClickListener {
                headerContent.onAccept()
            }
        } else {
            binding.confirmButton.visibility = GONE
            binding.confirmButton.setOnClickListener(null)
        }

        if (headerContent is ClosableHeader) {
            // The colour is read from the view's themed context and wrapped by
            // ColorStateList.valueOf into one colour for every state of the close icon.
            val strokeMedium = ThemeUtil.getThemeColorInt(context, ru.gardetra.sbis.design.R.attr.unaccentedIconColor)

            binding.closeButton.apply {
                setStyle(
                    SbisButtonCustomStyle(
                        0,
                        iconStyle = SbisButtonIconStyle(
                            ColorStateList.valueOf(strokeMedium)
                        )
                    )
                )
                visibility = VISIBLE
                setOnClickListener { headerContent.onClose() }
            }
        } else {
            binding.closeButton.visibility = GONE
            binding.closeButton.setOnClickListener(null)
        }
    }
}
