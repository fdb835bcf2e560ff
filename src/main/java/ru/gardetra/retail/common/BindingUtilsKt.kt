package ru.gardetra.retail.common

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import ru.gardetra.retail.common.view.RetailToolbar
import ru.gardetra.retail.common.view.adapter.ItemsAdapter
import ru.gardetra.sbis.swipeablelayout.DefaultMenuItem
import ru.gardetra.sbis.swipeablelayout.DefaultSwipeMenu
import ru.gardetra.sbis.swipeablelayout.SwipeableLayout

/**
 * Действие по кнопке закрытия тулбара.
 */
@BindingAdapter("onCloseButtonClick")
fun RetailToolbar.setOnCloseButtonClick(action: (() -> Unit)?) {
    closeButton.setOnClickListener(action?.let { { _: android.view.View -> it() } })
}

/**
 * Элементы списка для адаптера, который их принимает.
 */
@BindingAdapter("items")
fun <T> RecyclerView.setItems(items: List<T>?) {
    @Suppress("UNCHECKED_CAST")
    (adapter as? ItemsAdapter<T>)?.setItems(items.orEmpty())
}

/**
 * Меню строки с одним пунктом "Удалить"; сдвиг строки до конца тоже удаляет её.
 */
@BindingAdapter("swipeableLayoutMenuWithDelete")
fun SwipeableLayout.setSwipeableLayoutMenuWithDelete(onDelete: (() -> Unit)?) {
    if (onDelete == null) return
    setDismissListener {
        close()
        onDelete()
    }
    setMenu(DefaultSwipeMenu(listOf(DefaultMenuItem.createRemoveOption {
        close()
        onDelete()
    })))
}
