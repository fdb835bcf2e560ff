/*
 * A popup menu that keeps its window size in step with the list it shows by observing the
 * RecyclerView adapter it is given. Each adapter change queues a one-shot layout listener on the
 * list, so updatePopupWindow runs only after the new items have been laid out. hideMenu stops
 * observing, and the attach listener registers the observer again when the list view is next
 * attached to a window. The observing flag keeps the observer from being registered twice on the
 * same adapter.
 */
package ru.gardetra.retail.common.view.event.presentation.alertlist

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ru.gardetra.sbis.design_dialogs.DefaultPopupMenu

/**
 * Класс списка сообщений.
 */
class RetailAlertPanelMenu
@JvmOverloads
constructor(context: Context, withArrow: Boolean = true, withShadow: Boolean = true) : DefaultPopupMenu(
        context,
        withArrow,
        withShadow
) {

    // Every kind of change, including moves and removals, leads to the same popup resize through
    // postUpdate.
    private val adapterDataObserver = object : RecyclerView.AdapterDataObserver() {

        override fun onChanged() {
            super.onChanged()
            postUpdate()
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
            super.onItemRangeChanged(positionStart, itemCount)
            postUpdate()
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            super.onItemRangeInserted(positionStart, itemCount)
            postUpdate()
        }

        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
            super.onItemRangeMoved(fromPosition, toPosition, itemCount)
            postUpdate()
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            super.onItemRangeRemoved(positionStart, itemCount)
            postUpdate()
        }
    }

    // Kept so the observer can be unregistered from this adapter on hide or when the adapter is
    // replaced.
    private var adapter: RecyclerView.Adapter<*>? = null

    private var observing = false

    // Resumes observing the adapter when the list is shown again after a hide.
    private val attachListener = object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            if (!observing) {
                adapter?.registerAdapterDataObserver(adapterDataObserver)
                // Stays false when no adapter has been set, so a later attach tries again.
                observing = adapter != null
            }
        }

        override fun onViewDetachedFromWindow(v: View) {}
    }

    private fun postUpdate() {
        // The listener removes itself on the first layout, so each change causes exactly one
        // resize, measured against the new content.
        mRecyclerView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                v.removeOnLayoutChangeListener(this)
                updatePopupWindow()
            }
        })
    }

    override fun hideMenu() {
        if (observing) adapter?.unregisterAdapterDataObserver(adapterDataObserver)
        observing = false
        super.hideMenu()
    }

    override fun setAdapter(adapter: RecyclerView.Adapter<*>) {
        // Detaches from the previous adapter first, so changes in the old list no longer resize
        // this popup.
        if (observing) this.adapter?.unregisterAdapterDataObserver(adapterDataObserver)
        this.adapter = adapter
        super.setAdapter(adapter)
        adapter.registerAdapterDataObserver(adapterDataObserver)
        observing = true
        // Removing before adding leaves exactly one attach listener, however many times setAdapter
        // is called.
        mRecyclerView.removeOnAttachStateChangeListener(attachListener)
        mRecyclerView.addOnAttachStateChangeListener(attachListener)
    }
}
