/*
 * Moves one list element in place by rotating the sublist between the two positions.
 */
@file:JvmName("ListKt")

package ru.gardetra.retail.presto_feature.utils

import java.util.Collections

import kotlin.ReplaceWith

@Deprecated("Т.к используется только для коллекций, должен быть упразднён в пользу prepareEventList",
        ReplaceWith("prepareEventList", "ru.gardetra.presto.wrapper.common.extensions")
)
fun <T> moveItem(fromPosition: Int, toPosition: Int, list: List<T>) {
    if (fromPosition <= toPosition) {
        // Moving from 1 to 3 on [a,b,c,d] rotates [b,c,d] left, giving [a,c,d,b].
        Collections.rotate(list.subList(fromPosition, toPosition + 1), -1)
    } else {
        Collections.rotate(list.subList(toPosition, fromPosition + 1), 1)
    }
}
