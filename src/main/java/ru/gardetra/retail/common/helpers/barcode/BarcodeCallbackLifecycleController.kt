/*
 * Ties a fragment's barcode subscription to its lifecycle: while resumed, the host activity, if it
 * is a BarcodeScannerListener, delivers codes under the fragment's class name; on pause that
 * subscription is removed.
 */
package ru.gardetra.retail.common.helpers.barcode

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class BarcodeCallbackLifecycleController(private val fragment: Fragment) : DefaultLifecycleObserver {

    private var action: ((String) -> Unit)? = null

    init {
        // The lifecycle keeps this observer, so constructing it alone is enough.
        fragment.lifecycle.addObserver(this)
    }

    fun setAction(action: (String) -> Unit) {
        this.action = action
    }

    /**
     * The callback reads action at scan time: a later setAction applies, and a null action drops
     * codes.
     */
    override fun onResume(owner: LifecycleOwner) {
        (fragment.activity as? BarcodeScannerListener)?.addBarcodeCallBack({ code -> action?.invoke(code) }, fragment.javaClass.name)
    }

    /** Экран ушел с переднего плана: коды получает экран под ним. */
    override fun onPause(owner: LifecycleOwner) {
        (fragment.activity as? BarcodeScannerListener)?.removeBarcodeCallBack(fragment.javaClass.name)
    }
}
