package ru.gardetra.retail.presto_feature.utils

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import ru.gardetra.retail.common.view.adapter.RetailPopupMenuAdapter
import ru.gardetra.retail.common.view.adapter.items.BaseRetailPopupMenuItem
import ru.gardetra.sbis.design_dialogs.DefaultPopupMenu

/**
 * Осуществляет контроль отображения меню в зависимости от жизненного цикла текущего экрана.
 *
 * @param provider объект, из которого можно получить текущее состояние жизненного цикла и данные для отображения меню
 */
class PopupMenuController<ITEM : BaseRetailPopupMenuItem>(
    private val provider: PopupMenuProvider<ITEM>
) : LifecycleObserver {

    /* содержит текущее отображаемое меню */
    private var popupMenu: DefaultPopupMenu? = null

    /* содержит адаптер текущего отображаемого меню */
    private var popupMenuAdapter: RetailPopupMenuAdapter<ITEM>? = null

    /* инициализация класса и добавление наблюдения жизненного цикла */
    init {
        // Registering in init means the menu exists only between ON_RESUME and ON_STOP; outside
        // that window showMenu, hideMenu and reload do nothing because both fields are null.
        provider.lifecycle.addObserver(this)
    }

    /* создание элементов меню и установки адаптера к элементу */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun createAndInitMenu() {
        // Every resume after a stop builds a new menu and adapter, so items passed to reload before
        // a stop are not kept and must be loaded again after resume. A resume after a pause alone
        // keeps the menu, which may still be shown.
        if (popupMenu != null) return
        popupMenu = provider.createPopupMenuAction.invoke()
        popupMenuAdapter = provider.createPopupMenuAdapterAction.invoke().also {
            it?.setOnItemClick(provider.onItemClick)
        }
        popupMenu?.setAdapter(popupMenuAdapter!!)
    }

    /* скрывает и удаляет меню вместе с адаптером */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun destroyMenu() {
        // The menu is hidden before its reference is dropped, since once nulled it can no longer
        // be reached from here.
        popupMenu?.hideMenu()
        popupMenu = null
        popupMenuAdapter = null
    }

    /* скрывает меню */
    fun hideMenu() {
        popupMenu?.hideMenu()
    }

    /**
     * перезагружает меню с новым набором данных
     *
     * @param items новый набор данных меню
     */
    fun reload(items: List<ITEM>) {
        // Before the first resume or after a stop there is no adapter, and the items are
        // discarded.
        popupMenuAdapter?.reload(items)
    }

    /**
     * отображает меню над переданной вью
     *
     * @param view над которой требуется показать меню
     */
    fun showMenu(view: View) {
        popupMenu?.showMenu(view)
    }

    /**
     * Отображает меню относительно [anchor] над нижней границей экрана
     *
     * @param anchor     относительно которой требуется показать меню
     * @param showAbove  флаг, передаваемый меню для выбора стороны отображения
     * @param offsetHor  горизонтальное смещение меню
     * @param offsetVert вертикальное смещение меню
     */
    fun showMenuAboveScreenBottom(anchor: View, showAbove: Boolean, offsetHor: Int, offsetVert: Int) {
        popupMenu?.showMenuAboveScreenBottom(anchor, showAbove, offsetHor, offsetVert)
    }
}
