package ru.gardetra.sbis.common.util

import androidx.fragment.app.FragmentManager
import javax.inject.Inject

/**
 * Поиск фрагмента по тегу с учетом еще не выполненных транзакций.
 */
class FragmentByTagFinder @Inject constructor() {

    /**
     * true, если фрагмент с [tag] уже есть в [fragmentManager] или добавляется транзакцией,
     * которая еще не выполнена.
     */
    fun hasAlreadyFragmentOrPendingTransactionWithTag(fragmentManager: FragmentManager, tag: String): Boolean {
        // Pending transactions are run first, so a fragment committed a moment ago is found too.
        fragmentManager.executePendingTransactions()
        return fragmentManager.findFragmentByTag(tag) != null
    }
}
