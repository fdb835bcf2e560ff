package ru.gardetra.retail.cashboxes.ui.host.presentation.router.util

import androidx.annotation.IdRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import javax.inject.Inject
import javax.inject.Named
import ru.gardetra.sbis.common.util.FragmentByTagFinder

/**
 * Обертка для [FragmentManager].
 *
 * @param fragment - фрагмент, метод которого позволяет получить текущий [FragmentManager]
 * @param mainContainer - id контейнера, рсоложенного в [fragment], предназначеный для отображения основных экранов
 *
 * @see Fragment.getChildFragmentManager
 */
class FragmentManagerHelper @Inject constructor(private val fragment: Fragment,
                                               @IdRes @Named("containerId") private val mainContainer: Int,
                                               private val fragmentFinder: FragmentByTagFinder) {

    /**
     * Read on every access rather than stored, so each call uses the child manager the fragment
     * has at that moment.
     */
    private val fragmentManager: FragmentManager
        get() {
            return fragment.childFragmentManager
        }

    private fun backStackIsEmpty(): Boolean = fragmentManager.backStackEntryCount == 0

    /**
     * Фрагмент, который отображается в контейнере основных экранов
     *
     * @return текущий фрагмент или `null`, если такого нет
     */
    fun fragmentInMainContainer(): Fragment? = fragmentManager.findFragmentById(mainContainer)

    private fun hasAlreadyFragmentOrPendingTransactionWithTag(tag: String): Boolean {
        return fragmentFinder.hasAlreadyFragmentOrPendingTransactionWithTag(fragmentManager, tag)
    }

    /**
     * Добавляет данные о выполняемых транзакциях из [list] в [FragmentManager]
     */
    internal fun showFragments(list: List<TransactionData>) {
        list.forEach { transaction ->
            showFragment(
                tag = transaction.tag,
                breadCrumbTitleRes = transaction.breadCrumbTitleRes,
                breadCrumbTitle = transaction.breadCrumbTitle,
                createFragment = transaction.createFragment
            )
        }
    }

    /**
     * Отображает фрагмент в контейнере для основных экранов
     */
    fun showFragment(tag: String? = null,
                     breadCrumbTitleRes: Int = 0,
                     breadCrumbTitle: String = "",
                     replace: Boolean = false,
                     createFragment: () -> Fragment) {

        // An untagged fragment is always added. A tagged one is skipped if a fragment with that
        // tag is already present or its transaction is still pending.
        if (tag == null || !hasAlreadyFragmentOrPendingTransactionWithTag(tag)) {
            fragmentManager.beginTransaction().apply {
                if (replace) {
                    // The factory runs only after the duplicate check passes, so a refused show
                    // never creates a fragment.
                    replace(mainContainer, createFragment(), tag)
                } else {
                    add(mainContainer, createFragment(), tag)
                }
                when {
                    // A non-blank text title takes priority over the resource. A resource id of 0
                    // means no title, and then none is set.
                    breadCrumbTitle.isNotBlank() -> {
                        setBreadCrumbTitle(breadCrumbTitle)
                    }
                    breadCrumbTitleRes != 0 -> {
                        setBreadCrumbTitle(breadCrumbTitleRes)
                    }
                }
                // The back stack entry is named by the tag, so popBackStack(tag) and
                // popBackStackStateIfPresent can find it later. With a null tag the entry has no
                // name. commit() is asynchronous.
                addToBackStack(tag)
            }.commit()
        }
    }

    /**
     * Отображает DialogFragment
     */
    fun showDialog(tag: String? = null, createFragment: () -> DialogFragment) {
        if (tag == null || !hasAlreadyFragmentOrPendingTransactionWithTag(tag)) {
            createFragment().show(fragmentManager, tag)
        }
    }

    /**
     * Удалить из очереди текущий фрагмент и отобразить следующий
     */
    fun popOne() {
        // The pop is skipped while the host fragment is being removed.
        if (!fragment.isRemoving)
            fragmentManager.popBackStack()
    }

    /**
     * @return `boolean`, `true` - если был удален текущий фрагмент и отображен следующий, `false` - в том случае, если текущий фрагмент остался
     *
     * @see[popOne]
     */
    fun popOneIfMoreThanOne(): Boolean {
        // The last entry is never popped: with 1 entry this returns false and leaves it. It
        // returns true even if popOne skips the pop because the host is being removed.
        return if (fragmentManager.backStackEntryCount > 1) {
            popOne()
            true
        } else {
            false
        }
    }

    /**
     * @see[FragmentManager.popBackStack]
     * @see[popBackStackImmediate]
     */
    fun popBackStack(tag: String) {
        // Flags 0 pops the entries above the named one and keeps that entry. The pop is queued,
        // not run at once.
        fragmentManager.popBackStack(tag, 0)
    }

    /**
     * @see[FragmentManager.popBackStackImmediate]
     */
    fun popBackStackImmediate(tag: String, includeFragment: Boolean = false) {
        // Runs synchronously. POP_BACK_STACK_INCLUSIVE also removes the named entry, while 0 keeps
        // it on top.
        fragmentManager.popBackStackImmediate(tag, if (includeFragment) FragmentManager.POP_BACK_STACK_INCLUSIVE else 0)
    }

    /**
     * Удаляет возвращаемое состояние, сохраненное [fragmentManager], по [backStackStateName] при ее наличии,
     * включая само состояние.
     * В качестве [FragmentManager] используется [Fragment.getChildFragmentManager] фрагмента [fragment].
     * @param backStackStateName - имя, использоваемое для сохранения возвращаемого состояния
     * @see [FragmentManager.popBackStack]
     * @see [getBackStackEntries]
     */
    fun popBackStackStateIfPresent(
            backStackStateName: String
    ) {
        // The name is checked first so the inclusive pop is queued only when a matching entry
        // exists.
        val shouldPopBackStack = getBackStackEntries(fragmentManager).any {
            it.name == backStackStateName
        }

        if (shouldPopBackStack) {
            fragmentManager.popBackStack(
                    backStackStateName,
                    FragmentManager.POP_BACK_STACK_INCLUSIVE
            )
        }
    }

    /**
     * Подписаться на liveData внутри Fragment.view.viewLifeCycle
     * @param liveData liveData, на которое нужно подписаться
     * @param observer обзервер  liveData
     */
    fun <T> observeLiveDataOnFragmentViewLifecycle(liveData: LiveData<T>, observer: Observer<T>) {
        // viewLifecycleOwner throws if the fragment has no view yet. The observer is removed when
        // the view is destroyed, not the fragment.
        liveData.observe(fragment.viewLifecycleOwner, observer)
    }

    /**
     * Отображает фрагмент с тегом [tag], если стек возврата пуст, иначе возвращается к состоянию с тегом [tag]
     */
    fun showFragmentWithTagIfEmptyOrPopToTag(tag: String,
                                             createFragment: () -> Fragment) {
        // Only an empty stack gets a new fragment. Otherwise the stack is unwound to the entry
        // named tag, which stays.
        if (backStackIsEmpty()) {
            showFragment(tag, createFragment = createFragment)
        } else {
            popBackStack(tag)
        }
    }

    /**
     * Выполняет действие [action] для [FragmentManager], возвращаемый функцией [fragmentManager]
     */
    fun runActionWithFragmentManager(action: (FragmentManager) -> Unit) {
        action.invoke(fragmentManager)
    }

    private fun getBackStackEntries(
            fragmentManager: FragmentManager
    ): Sequence<FragmentManager.BackStackEntry> = sequence {
        // Yielded lazily, so any() stops reading entries at the first match.
        for (index in 0 until fragmentManager.backStackEntryCount) {
            yield(fragmentManager.getBackStackEntryAt(index))
        }
    }
}
