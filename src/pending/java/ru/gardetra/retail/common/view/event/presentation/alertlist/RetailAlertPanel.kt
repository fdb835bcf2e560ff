/*
 * Shows events from an IndicationEventDataSource in a popup anchored to a view, with a single
 * adapter shared by every menu it creates. show closes any previous menu, builds a new one and
 * subscribes to the event stream through a SerialDisposable, which disposes the previous
 * subscription. Each emission reloads the adapter and shows the menu. Dismissing the current menu
 * ends the subscription, and onDestroy disposes it for good.
 */
package ru.gardetra.retail.common.view.event.presentation.alertlist

import android.content.Context
import android.view.View
import io.reactivex.disposables.SerialDisposable
import kotlin.math.min
import ru.gardetra.retail.common.R
import ru.gardetra.retail.common.view.event.domain.IndicationEventDataSource
import ru.gardetra.sbis.design_dialogs.DefaultPopupMenu
import timber.log.Timber

/**
 * Класс панели событий и предупреждений.
 */
class RetailAlertPanel(val dataSource: IndicationEventDataSource) {

    private val adapter = AlertEventPanelAdapter()

    private val disposable = SerialDisposable()

    private var currentMenu : DefaultPopupMenu? = null

    private fun createMenu(context: Context) = RetailAlertPanelMenu(context).apply {
        // Caps the width at the screen width, so a 400 px dimension on a 360 px wide screen gives
        // 360 px.
        maxWidth = min(context.resources.getDimensionPixelSize(R.dimen.retail_alert_panel_width), context.resources.displayMetrics.widthPixels)
        setAdapter(adapter)
        // The identity check keeps a replaced menu that is dismissed later from cancelling the
        // subscription made for its successor.
        setOnDismissListener { if (currentMenu === this) disposable.set(null) }
    }

    /**
     * Закрытие панели
     */
    fun hide() {
        currentMenu?.hideMenu()
    }

    /**
     * Освобождение ресурсов.
     */
    fun onDestroy() {
        disposable.dispose()
    }

    /**
     * Показ панели с событиями относительно заданной вью.
     */
    fun show(anchorView: View) {
        currentMenu?.hideMenu()
        createMenu(anchorView.context)
                .apply {
                    disposable.set(dataSource.eventListObservable.subscribe(
                            { events ->
                                adapter.reload(events.toList().mapIndexed { index, item -> if (index == 0) item.apply { setDismissAction(::hideMenu) } else item.apply { setDismissAction(null) } })
                                showMenu(anchorView)
                            },
                            { Timber.e(it) })
                    )
                }
                .also { currentMenu = it }
    }
}
