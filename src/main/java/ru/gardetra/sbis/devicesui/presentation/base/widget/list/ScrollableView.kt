package ru.gardetra.sbis.devicesui.presentation.base.widget.list

import androidx.recyclerview.widget.RecyclerView

/**
 * Интерфейс, описывающий возможность добавления/удаления слушателей скроллинга вью.
 */
interface ScrollableView {

    /**
     * Добавить слушатель скроллинга на вьюху.
     *
     * @param listener слушатель скроллинга.
     */
    fun addOnScrollListener(listener: RecyclerView.OnScrollListener)

    /**
     * Удалить слушатель скроллинга с вьюхи.
     *
     * @param listener слушатель скроллинга.
     */
    fun removeOnScrollListener(listener: RecyclerView.OnScrollListener)
}
