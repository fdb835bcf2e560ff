package ru.gardetra.sbis.retail.client.feature

import androidx.fragment.app.Fragment
import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Экраны клиентов для других модулей.
 */
interface ClientsFeature : Feature {

    /**
     * Список клиентов для выбора клиента. Выбранный клиент приходит результатом фрагмента
     * [ru.gardetra.sbis.retail.client.presentation.list.ClientListFragment.REQUEST_CHOOSE_CLIENT].
     */
    fun clientListChooseFragment(): Fragment

    /**
     * Раздел "Клиенты" главного экрана: список клиентов, карточка клиента и добавление клиента.
     */
    fun createClientsHostFragment(): Fragment
}
