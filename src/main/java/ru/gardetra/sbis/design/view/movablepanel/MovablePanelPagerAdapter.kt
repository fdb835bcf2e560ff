/*
 * Supplies pager pages from the replaceable fragmentList, resuming only the current one; it keeps
 * no saved state and marks every page as gone, so a changed list rebuilds all pages.
 */
package ru.gardetra.sbis.design.view.movablepanel

import android.os.Parcelable

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/**
 * Адаптер для [MovablePanelPager].
 * @param fragmentManager Фрагмент-менеджер, из которого происходит вызов.
 */
internal class MovablePanelPagerAdapter(fragmentManager: FragmentManager) :
    FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Список страниц.
     */
    var fragmentList: List<Fragment> = listOf()

    override fun getCount(): Int {
        return fragmentList.size
    }
    override fun saveState(): Parcelable? {
        return null
    }

    override fun restoreState(state: Parcelable?, loader: ClassLoader?) {
        // nothing to restore
    }

    /**
     * Treating each page as removed makes the pager drop its pages and request them again from
     * getItem on every data change.
     */
    override fun getItemPosition(`object`: Any): Int {
        // PagerAdapter.POSITION_NONE
        return -2
    }

    override fun getItem(position: Int): Fragment {
        return fragmentList[position]
    }
}
