/*
 * Keeps a popup menu open across the recreation of its fragment's view. For each new view
 * lifecycle owner, the constructor registers an observer. When that view is destroyed, the
 * observer records whether the menu was showing and hides it. On the next view's start, it calls
 * restorePopupMenu if the menu had been showing. Subclasses must assign popupMenu for any of this
 * to take effect.
 */
package ru.gardetra.retail.common.popup

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import ru.gardetra.sbis.design_dialogs.DefaultPopupMenu

/**
 * Хранит меню фрагмента [fragment]: меню, открытое при уничтожении вью, закрывается и показывается снова
 * ([restorePopupMenu]) на новой вью.
 */
abstract class RestoreMenuDelegate(private val fragment: Fragment) {

    var popupMenu: DefaultPopupMenu? = null

    /**
     * Set only in onDestroy and cleared on each onStart, so a restore happens at most once per
     * view recreation.
     */
    private var wasShown = false

    init {
        // Observed with the fragment itself as owner, so the observer lives as long as the
        // fragment while each view lifecycle gets its own observer.
        fragment.viewLifecycleOwnerLiveData.observe(fragment) { owner ->
            owner?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
                override fun onStart(owner: LifecycleOwner) {
                    if (wasShown) restorePopupMenu()
                    wasShown = false
                }

                override fun onDestroy(owner: LifecycleOwner) {
                    wasShown = popupMenu?.isShowing == true
                    popupMenu?.hideMenu()
                }
            })
        }
    }

    abstract fun restorePopupMenu()
}
