/*
 * Holds the Bundle key under which the list saves its scroll position.
 */
@file:JvmName("BaseTwoWayPaginatableListViewKt")

package ru.gardetra.sbis.devicesui.presentation.base.widget.list

internal val SCROLL_POSITION_STATE = "${BaseTwoWayPaginatableListView::class.java.simpleName}_scroll_position_state"
