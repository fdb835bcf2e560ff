@file:JvmName("WidgetKt")

package ru.gardetra.sbis.devicesui.presentation.base.widget

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Подписать текущее представление для жизненного цикла указанного владельца.
 *
 * @param lifecycleOwner владелец жизненного цикла, для которого нужно заполнить [Lifecycle].
 */
fun Widget.manageBy(lifecycleOwner: LifecycleOwner) {
    // Maps owner events onto Widget states: create to setup, start to activate, stop to
    // deactivate, destroy to destroy.
    val observer = object : DefaultLifecycleObserver {
        override fun onCreate(owner: LifecycleOwner) = setup()
        override fun onStart(owner: LifecycleOwner) = activate()
        override fun onStop(owner: LifecycleOwner) = deactivate()
        override fun onDestroy(owner: LifecycleOwner) {
            destroy()
            // Unsubscribes after destroy, so the owner stops holding this widget.
            owner.lifecycle.removeObserver(this)
        }
    }
    // An owner already past CREATED replays earlier events here, so setup and activate may run
    // immediately.
    lifecycleOwner.lifecycle.addObserver(observer)
}
