/*
 * Extension functions that read visible item positions from a RecyclerView whose layout manager is
 * a LinearLayoutManager or a subclass of it.
 */
package ru.gardetra.sbis.common.util

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Позиции видимых элементов списка с [LinearLayoutManager]; при другом менеджере — [RecyclerView.NO_POSITION].
 */
fun RecyclerView.findFirstVisibleItemPosition(): Int =
    (layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: RecyclerView.NO_POSITION

/**
 * A missing layout manager also gives NO_POSITION, because the as? cast of null yields null.
 */
fun RecyclerView.findLastVisibleItemPosition(): Int =
    (layoutManager as? LinearLayoutManager)?.findLastVisibleItemPosition() ?: RecyclerView.NO_POSITION

/**
 * Counts only items shown in full, so it can be later than the first visible position.
 */
fun RecyclerView.findFirstCompletelyVisibleItemPosition(): Int =
    (layoutManager as? LinearLayoutManager)?.findFirstCompletelyVisibleItemPosition() ?: RecyclerView.NO_POSITION
