package ru.gardetra.retail.common.view.retail_spinner_view.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import ru.gardetra.retail.common.R
import ru.gardetra.retail.common.view.adapter.RetailPopupMenuAdapter
import ru.gardetra.retail.common.view.adapter.items.BaseRetailPopupMenuItem
import ru.gardetra.retail.common.view.getColorFrom
import ru.gardetra.sbis.design_dialogs.DefaultPopupMenu
import ru.gardetra.sbis.design.retail.R as RetailDesignR

abstract class RetailSpinnerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    abstract var selectedItemView: TextView

    private var isValid: Boolean = false

    open val extraRightOffset = 0

    open val backgroundTextColor = context.getColorFrom(RetailDesignR.attr.retail_main_background_text_color)

    open val backgroundDisabledTextColor = context.getColorFrom(RetailDesignR.attr.retail_main_background_disabled_text_color)

    val adapter = RetailPopupMenuAdapter<BaseRetailPopupMenuItem>()

    open val showBelowAnchorView: Boolean = true

    val chooseDeviceMenu: DefaultPopupMenu

    var onItemClick: ((BaseRetailPopupMenuItem) -> Unit)? = null

    /**
     * Runs from the constructor before subclass property initializers, so overrides called here
     * must not read subclass fields that have initializers.
     */
    init {
        // Layout goes first so selectedItemView exists before any selection; chooseDeviceMenu is
        // not yet assigned during it.
        inflateLayout()
        chooseDeviceMenu = initMenu(context)
        setSpinnerItemSelectedListener()
        setOnSpinnerClickListener()
    }

    open fun initMenu(context: Context) = DefaultPopupMenu(context, true).apply {
        setAdapter(adapter)
    }

    fun setSpinnerItemSelectedListener() {
        adapter.apply {
            setOnItemClick {
                setSpinnerItemSelected(it)
            }
            // Close button clicks do nothing.
            setOnCloseButtonClick {  }
        }
    }

    /**
     * Хук для поиска и инфлейта лайаута или его получения в наследниках
     */
    abstract fun inflateLayout()

    open fun onSpinnerItemSelected(item: BaseRetailPopupMenuItem) {
        if (chooseDeviceMenu.isShowing) {
            chooseDeviceMenu.hideMenu()
        }
        // Title items are shown in the disabled colour.
        val textColor = if(item.isTitle) {
            backgroundDisabledTextColor
        } else{
            backgroundTextColor
        }
        selectedItemView.setTextColor(textColor)
        selectedItemView.apply {
            isHorizontalFadingEdgeEnabled = true
            setFadingEdgeLength(resources.getDimensionPixelSize(R.dimen.retail_fading_edge_length))
        }

        // The resource id is used only when the name is blank and the id is non-zero; otherwise
        // the name is shown, even if blank.
        if (item.stringName.isBlank() && item.stringResId != 0) {
            selectedItemView.setText(item.stringResId)
        } else {
            selectedItemView.setText(item.stringName)
        }
    }

    open fun setIsValid(isValid: Boolean) {
        this.isValid = isValid
    }

    /**
     * A null list is ignored and the previous items stay.
     */
    fun setSpinnerItems(list: List<BaseRetailPopupMenuItem>?) {
        list?.let {
            adapter.apply {
                items = it
                notifyDataSetChanged()
            }
        }
    }

    open fun onSpinnerClick() {
        if (isEnabled) {
            chooseDeviceMenu.showMenu(
                this, extraRightOffset, showBelowAnchorView, ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }

    /**
     * The callback sees the item before the menu closes and the text changes.
     */
    open fun setSpinnerItemSelected(item: BaseRetailPopupMenuItem) {
        onItemClick?.invoke(item)
        onSpinnerItemSelected(item)
    }

    open fun setOnSpinnerClickListener() {
        setOnClickListener {
            onSpinnerClick()
        }
    }

    fun setSpinnerItemClick(onItemClick: (BaseRetailPopupMenuItem) -> Unit) {
        this.onItemClick = onItemClick
    }
}
