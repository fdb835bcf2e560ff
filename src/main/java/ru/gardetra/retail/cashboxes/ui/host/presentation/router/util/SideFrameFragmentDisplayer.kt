package ru.gardetra.retail.cashboxes.ui.host.presentation.router.util

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import java.util.UUID
import javax.inject.Inject
import javax.inject.Named
import ru.gardetra.retail.cashboxes.R
import ru.gardetra.retail.cashboxes.ui.host.presentation.view.EmptyLeftSpaceFragmentWrapper
import ru.gardetra.retail.cashboxes.ui.refund.positions.ReceiptFragment
import ru.gardetra.retail.cashboxescommon.utils.FragmentsTags
import ru.gardetra.retail.common.view.RightPanelManager
import ru.gardetra.retail.common.view.dialog.SidePanelDialogFragment
import timber.log.Timber

/**
 * Обертка для [FragmentManager].
 * Позволяет отображать фрагменты ([Fragment]) в отдельном контейнере в боковой панели окна.
 *
 * @param fragment - фрагмент, метод которого позволяет получить текущий [FragmentManager]
 * @param sideContainer - id контейнера, расположенного в [fragment], предназначеный для отображения фрагментов магазина в боковой панели
 *
 * @see Fragment.getChildFragmentManager
 */
class SideFrameFragmentDisplayer @Inject constructor(
        private val fragment: Fragment,
        @IdRes @Named("sideContainerId") private val sideContainer: Int
) {

    /**
     * These tags may be added more than once. Each is a class canonical name, used the same way as
     * the fragment tag.
     */
    private val tagsWithNoLimitToAdd = listOf(
       ReceiptFragment::class.java.canonicalName!!
    )

    private val fragmentManager: FragmentManager
        get() {
            return fragment.childFragmentManager
        }

    /**
     * Фрагмент, который отображается в контейнере боковой панели окна приложения
     *
     * @return текущий фрагмент или `null`, если такого нет
     */
    fun fragmentInSideContainer(): Fragment? = fragmentManager.findFragmentById(sideContainer)

    /**
     * Отобразить [fragment] в правой боковой панели приложения.
     */
    fun showFragmentInRightPanel(fragment: Fragment) {
        (this.fragment.activity as? RightPanelManager)
                ?.openRightPanel(fragment, addToBackStack = false)
                ?: Timber.e(
                        "Отсутствует доступ к боковой панели для показа экрана ${fragment.javaClass.simpleName}"
                )
    }

    /**
     * Отобразить [createFragment] в боковой панели приложения.
     *
     * Если в панели уже отображается фрагмент с таким тегом [tag], то он во второй раз добавлен не будет.
     *
     * @see[showFragmentInSideFrameWithoutAnim]
     */
    fun showFragmentInSideFrame(tag: String,
                                createFragment: () -> Fragment) =
            showFragmentInSideFrame(tag, true, createFragment)

    /**
     * Отобразить [createFragment] в боковой панели приложения.
     *
     * Если в панели уже отображается фрагмент с таким тегом [tag], то он во второй раз добавлен не будет.
     *
     * @see[showFragmentInSideFrame]
     */
    fun showFragmentInSideFrameWithoutAnim(tag: String,
                                           createFragment: () -> Fragment) =
            showFragmentInSideFrame(tag, false, createFragment)

    /**
     * Отобразить [createFragment] в диалоге с боковой панелью. [R.dimen.cashboxes_right_panel_width_default] ширина боковой панели.
     *
     * Если в панели уже отображается фрагмент с таким тегом [tag], то он во второй раз добавлен не будет.
     *
     * @see[RightPanelManager.openRightPanel]
     */
    fun showFragmentInSidePanelDialog(
            tag: String,
            createFragment: () -> Fragment
    ) {
        // A duplicate tag outside tagsWithNoLimitToAdd is dropped here. A duplicate listed tag
        // passes and gets a unique tag below.
        if (isAddMustBeRefused(tag)) {
            return
        }
        val changedTag = changeFragmentTagIfNeeded(tag)
        SidePanelDialogFragment.newInstance(
                R.dimen.cashboxes_right_panel_width_default,
                createFragment
        ).show(fragmentManager, changedTag)
    }

    /**
     * Если в [FragmentManager] для [fragment] уже есть добавленный или добавляемый фрагмент [createFragment] с [tag],
     * то он не будет добавлен во второй раз.
     * Метод используется в методах [showFragmentInSideFrame] и [showFragmentInSideFrameWithoutAnim], отличием которых является
     * отображение с анимацией и без.
     *
     * @param tag тег
     * @param anim `false` - отображать без анимации
     * @param createFragment лямбда, создающая фрагмент
     *
     * @see[FragmentManager.findFragmentByTag]
     */
    private fun showFragmentInSideFrame(tag: String,
                                        anim: Boolean,
                                        createFragment: () -> Fragment) {
        if (isAddMustBeRefused(tag)) {
            return
        }
        val changedTag = changeFragmentTagIfNeeded(tag)
        fragmentManager.beginTransaction().apply {
            // Animations are enter = slide in and popExit = slide out. Exit and popEnter are 0, so
            // fragments underneath do not animate.
            if (anim) {
                // открыть с анимацией
                setCustomAnimations(
                        ru.gardetra.retail.cashboxescommon.R.animator.cashboxescommon_slide_in_right,
                        0,
                        0,
                        ru.gardetra.retail.cashboxescommon.R.animator.cashboxescommon_slide_out_right
                )
            }
            // The wrapper check uses the original tag. Only the fragment's own tag may carry the
            // UUID suffix.
            add(sideContainer, createSideFrameFragment(tag, createFragment), changedTag)
            // The back stack entry is named by the original tag even when the fragment tag was
            // changed, so popping by that name still works for every copy.
            addToBackStack(tag)
        }.commit()
    }

    /**
     * Проверка необходимости создания фрагмента, который поместит переданный в качестве аргумента фрагмент
     * в [EmptyLeftSpaceFragmentWrapper].
     * @param tag тег фрагмента, проверка на соответствее константе [FragmentsTags.chooseFromCatalogHostFragmentTag]
     *
     * @return `true`, если фрагмент нужно поместить в [EmptyLeftSpaceFragmentWrapper]
     */
    private fun isEmptyLeftSpaceFragmentWrapperRequired(tag: String): Boolean {
        return tag == FragmentsTags.chooseFromCatalogHostFragmentTag
    }

    /**
     * @return [createFragment], если не создается фрагмент, который будет содержать [createFragment],
     * или фрагмент создающий фрагмент [createFragment] при вызове метода onCreate
     */
    private fun createSideFrameFragment(
            tag: String,
            createFragment: () -> Fragment
    ): Fragment {
        return if (isEmptyLeftSpaceFragmentWrapperRequired(tag)) {
            createFragmentInsideEmptyLeftSpaceWrapperFragment(createFragment)
        } else {
            createFragment()
        }
    }

    /**
     * Проверка возможности добавление фрагмента с тегом [tag]
     *
     * @param tag
     * @return `true` - в том случае если нельзя добавить фрагмент с тером [tag] в FragmentManager#pendingActions
     *
     * @see[FragmentManager.findFragmentByTag]
     */
    private fun isAddMustBeRefused(tag: String): Boolean {
        // findFragmentByTag sees only fragments whose transactions have executed. A fragment in a
        // commit that has not run yet is not found, so a quick second call can add it again.
        return fragmentManager.findFragmentByTag(tag) != null
                && !tagsWithNoLimitToAdd.contains(tag)
    }

    /**
     * Добавление фрагмента из [tagsWithNoLimitToAdd] в манагер фрагментов
     * Добавление такого фрагмента с существубщим тегом в FragmentManager#pendingActions не допустимо,
     * по этому меняем тег, чтобы не было проверки fragmentManager.findFragmentByTag(tag) != null
     *
     * @param tag - тег, который нужно поменять
     * @return uniqueTag - уникальный тег фрагмента для добавления
     *
     * @see[FragmentManager.findFragmentByTag]
     */
    private fun changeFragmentTagIfNeeded(tag: String): String {
        var uniqueTag = tag
        // The first instance keeps the bare tag. Later ones, found by that same bare tag, get a
        // suffix, e.g. "<canonical name> <random UUID>".
        if (fragmentManager.findFragmentByTag(tag) != null
                && tagsWithNoLimitToAdd.contains(tag)
        ) {
            // A fresh random UUID per call keeps every later copy distinct from each other and
            // from the first.
            uniqueTag = "$tag ${UUID.randomUUID()}"
        }
        return uniqueTag
    }

    /**
     * Создает фрагмент-обертку, в аргументы которого помещается лямбда [createFragmentAction],
     * которая позже будет вызвана, когда [EmptyLeftSpaceFragmentWrapper.onCreate] произойдет вызов.
     *
     * @param createFragmentAction - действие по созданию второстепенного фрагмента.
     * @return фрагмент-обертку
     */
    private fun createFragmentInsideEmptyLeftSpaceWrapperFragment(
            createFragmentAction: () -> Fragment): Fragment {
        // The inner fragment is not created here. The wrapper calls the stored factory later, in
        // its onCreate.
        return EmptyLeftSpaceFragmentWrapper().apply {
            this.createInnerFragmentAction = createFragmentAction
        }
    }
}
