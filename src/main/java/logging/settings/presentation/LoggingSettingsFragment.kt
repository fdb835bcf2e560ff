/*
 * Builds the logging-settings screen and its four option popup menus. onAttach injects the
 * view-model factory first, so that onCreateView can inflate the binding, get the view model,
 * build one adapter and menu per option enum, and subscribe to four observable fields. Those
 * subscriptions keep each adapter's selection in step with the view model. A click in any menu is
 * passed to the view model's onPopupLoggingOptionSelected, while showMenu and hideMenu let the
 * router open or close a menu. onDestroyView releases the binding, callbacks, menus and adapters,
 * so showMenu and hideMenu do nothing until the view is created again.
 */
package logging.settings.presentation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.databinding.Observable
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import logging.di.component.DaggerLoggingSettingsFragmentComponent
import logging.di.component.LoggingComponentProvider
import logging.settings.presentation.menu.DiagnosticModeOption
import logging.settings.presentation.menu.LogDelayOption
import logging.settings.presentation.menu.LogLevelOption
import logging.settings.presentation.menu.LogStorageIntervalOption
import ru.gardetra.retail.common.R as RetailCommonR
import ru.gardetra.retail.common.view.adapter.RetailPopupMenuAdapter
import ru.gardetra.retail.common.view.adapter.items.BaseRetailPopupMenuItem
import ru.gardetra.retail.common.BaseFragment
import ru.gardetra.sbis.common.util.di.FragmentInjector
import ru.gardetra.sbis.common.util.di.withInjection
import ru.gardetra.sbis.design_dialogs.DefaultPopupMenu
import ru.gardetra.retail.common.ViewModelFactory
import ru.gardetra.sbis.retail.logging.R
import ru.gardetra.sbis.retail.logging.databinding.LoggingFragmentSettingsBinding

/**
 * Фрагтмент настроек ведения логов.
 *
 * @property viewModel Вью-модель фрагмента.
 */
internal class LoggingSettingsFragment: BaseFragment() {

    /**
     * Holds a binding only after onCreateView has finished and until onDestroyView runs; showMenu
     * does nothing while it is null.
     */
    private var binding: LoggingFragmentSettingsBinding? = null

    /**
     * Filled by the injector in onAttach and read in onCreateView to create the view model.
     */
    @Inject
    lateinit var factory: ViewModelFactory<LoggingSettingsViewModel>

    /**
     * The component is built from the provider found through requireContext and from this
     * fragment, which is also what the router's constructor receives.
     */
    override val injector: FragmentInjector = withInjection {
        val component = DaggerLoggingSettingsFragmentComponent.factory().create(
            LoggingComponentProvider.get(requireContext()),
            this@LoggingSettingsFragment
        )
        component.inject(this@LoggingSettingsFragment)
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so factory is set before any later lifecycle step
        // asks for the view model.
        injector.inject()
        super.onAttach(context)
    }

    init {
        // A retained instance survives configuration changes, so viewModel and the callback list
        // outlive the view; fields tied to the view are therefore reset in onDestroyView.
        retainInstance = true
    }

    /**
     * Assigned in every onCreateView; the click handlers and property callbacks read it, and
     * reading it before the first view exists throws.
     */
    lateinit var viewModel: LoggingSettingsViewModel

    /**
     * Menus and adapters come in pairs, one pair per option enum; setupPopupMenus creates all
     * eight and onDestroyView nulls all eight.
     */
    private var logLevelMenu: DefaultPopupMenu? = null
    private var logLevelAdapter: RetailPopupMenuAdapter<BaseRetailPopupMenuItem>? = null

    private var delayMenu: DefaultPopupMenu? = null
    private var delayAdapter: RetailPopupMenuAdapter<BaseRetailPopupMenuItem>? = null

    private var storageIntervalMenu: DefaultPopupMenu? = null
    private var storageIntervalAdapter: RetailPopupMenuAdapter<BaseRetailPopupMenuItem>? = null

    private var modeMenu: DefaultPopupMenu? = null
    private var modeAdapter: RetailPopupMenuAdapter<BaseRetailPopupMenuItem>? = null

    /**
     * Records each observable and callback added through addTrackedCallback. Because the fragment
     * is retained, without this list every recreated view would add another set of callbacks to
     * the view model's fields.
     */
    private val propertyCallbacks = mutableListOf<Pair<Observable, Observable.OnPropertyChangedCallback>>()

    override fun onBackPressed(): Boolean {
        // Reports the press as handled even when fragmentManager is null and nothing is popped.
        fragmentManager?.popBackStack()
        return true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val viewBinding = LoggingFragmentSettingsBinding.inflate(inflater)
        // A provider scoped to this fragment returns the instance it already holds, so a recreated
        // view reuses the same view model.
        viewModel = ViewModelProvider(this, factory).get(LoggingSettingsViewModel::class.java)
        viewBinding.viewModel = viewModel

        // The menus and adapters have to exist before the callbacks below are registered, because
        // the callbacks write to the adapters.
        setupPopupMenus(viewBinding.root.context)

        // Each callback moves the selection mark in its adapter to the current value. The
        // callbacks are removed in onDestroyView. The cast needs the
        // field to hold a BaseRetailPopupMenuItem, and a null value throws.
        viewModel.level.addTrackedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                logLevelAdapter?.setSelectedItem(viewModel.level.get() as BaseRetailPopupMenuItem)
            }
        })
        viewModel.delay.addTrackedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                delayAdapter?.setSelectedItem(viewModel.delay.get() as BaseRetailPopupMenuItem)
            }
        })
        viewModel.storageInterval.addTrackedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                storageIntervalAdapter?.setSelectedItem(viewModel.storageInterval.get() as BaseRetailPopupMenuItem)
            }
        })
        viewModel.mode.addTrackedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                modeAdapter?.setSelectedItem(viewModel.mode.get() as BaseRetailPopupMenuItem)
            }
        })

        // The binding is stored last, so showMenu stays a no-op until the menus and callbacks are
        // in place.
        binding = viewBinding

        return viewBinding.root
    }

    override fun onDestroyView() {
        binding = null

        // Each callback is removed from the observable it was added to, and the list is then
        // cleared so the next onCreateView starts empty.
        propertyCallbacks.forEach { (observable, callback) -> observable.removeOnPropertyChangedCallback(callback) }
        propertyCallbacks.clear()

        logLevelMenu = null
        logLevelAdapter = null
        delayMenu = null
        delayAdapter = null
        storageIntervalMenu = null
        storageIntervalAdapter = null
        modeMenu = null
        modeAdapter = null

        // The view-tied references are released first, and only then is the base class called.
        super.onDestroyView()
    }

    /**
     * The receiver is the observed field itself, so each pair stores the exact object that removal
     * must later be called on.
     */
    private fun Observable.addTrackedCallback(callback: Observable.OnPropertyChangedCallback) {
        addOnPropertyChangedCallback(callback)
        propertyCallbacks.add(this to callback)
    }

    /**
     * Создает экземпляры всплывающих меню
     */
    private fun setupPopupMenus(context: Context) {
        // Each adapter lists every constant of its enum in declaration order; the !! reads the
        // value assigned on the line just above it.
        logLevelAdapter = RetailPopupMenuAdapter(LogLevelOption.values().toList())
        logLevelMenu = DefaultPopupMenu(context, showTitleDivider = true)
            .bindMenuAdapter(logLevelAdapter!!)

        delayAdapter = RetailPopupMenuAdapter(LogDelayOption.values().toList())
        delayMenu = DefaultPopupMenu(context, showTitleDivider = true)
            .bindMenuAdapter(delayAdapter!!)

        storageIntervalAdapter = RetailPopupMenuAdapter(LogStorageIntervalOption.values().toList())
        storageIntervalMenu = DefaultPopupMenu(context, showTitleDivider = true)
            .bindMenuAdapter(storageIntervalAdapter!!)

        modeAdapter = RetailPopupMenuAdapter(DiagnosticModeOption.values().toList())
        modeMenu = DefaultPopupMenu(context, showTitleDivider = true)
            .bindMenuAdapter(modeAdapter!!)
    }

    /**
     * Связывает адаптер меню с [DefaultPopupMenu]
     */
    private fun DefaultPopupMenu.bindMenuAdapter(
        adapter: RetailPopupMenuAdapter<BaseRetailPopupMenuItem>
    ) = also {
        // Every menu sends clicks to the same view-model handler, which receives the chosen item.
        // Because also returns the receiver, the caller's assignment stores the menu itself.
        adapter.setOnItemClick(viewModel::onPopupLoggingOptionSelected)
        it.setAdapter(adapter)
    }

    /**
     * Показывает всплывающее меню опций над нажатой кнопкой
     *
     * @param menu    всплывающее меню для показа
     * @param anchor  вью-элемент, над которым будет расположено меню
     */
    private fun showPopupAnchoredTo(menu: DefaultPopupMenu, anchor: View) {
        // The horizontal offset moves the menu left by the medium padding plus the width of the
        // selection mark. The vertical offset moves it up by half the anchor's height and back
        // down by half the extra-small padding. For example, an 80 px anchor with a 6 px padding
        // gives -40 + 3 = -37.
        menu.showMenu(anchor, showTopPoint = true,
            horizontalOffset = -(resources.getDimensionPixelSize(RetailCommonR.dimen.retail_medium_padding) + resources.getDimensionPixelSize(RetailCommonR.dimen.retail_popup_menu_selection_item_selection_mark_width)),
            verticalOffset = -(anchor.height / 2) + resources.getDimensionPixelSize(RetailCommonR.dimen.retail_extra_small_padding) / 2
        )
    }

    /**
     * Скрывает меню по переданной опции
     *
     * @param option  опция, для которой нужно скрыть меню
     */
    fun hideMenu(option: BaseRetailPopupMenuItem) {
        // The branch is chosen by runtime type. An option of any other type matches no branch and
        // hides nothing, and a menu that is null after onDestroyView is skipped.
        when (option) {
            is LogLevelOption -> logLevelMenu?.hideMenu()
            is LogDelayOption -> delayMenu?.hideMenu()
            is LogStorageIntervalOption -> storageIntervalMenu?.hideMenu()
            is DiagnosticModeOption -> modeMenu?.hideMenu()
        }
    }

    /**
     * Отрисовывает необходимое меню на переданной вьюшке
     *
     * @param id  идентификтор вью для которой нужно отрисовать меню
     */
    fun showMenu(@IdRes id: Int) {
        // With no binding the call returns silently. With a binding present, an id that matches
        // none of the four menus throws IllegalArgumentException.
        binding?.also { binding ->
            when (id) {
                R.id.logging_level_menu -> {
                    // Each menu is anchored to the view whose id matched, taken from the current
                    // binding.
                    logLevelMenu?.let { showPopupAnchoredTo(it, binding.loggingLevelMenu) }
                }
                R.id.logging_delay_menu -> {
                    delayMenu?.let { showPopupAnchoredTo(it, binding.loggingDelayMenu) }
                }
                R.id.logging_storage_inerval_menu -> {
                    storageIntervalMenu?.let { showPopupAnchoredTo(it, binding.loggingStorageInervalMenu) }
                }
                R.id.logging_mode_menu -> {
                    modeMenu?.let { showPopupAnchoredTo(it, binding.loggingModeMenu) }
                }
                else -> throw IllegalArgumentException("Меню для этого view не реализовано")
            }
        }
    }
}
