/*
 * Shows a searchable, checkable list of production areas backed by ProductionAreaVM, plus a popup
 * menu built from the view model's button text. newInstance stores the screen args in the Bundle,
 * then the injector builds the Dagger component, which fills factory and exposes those args.
 * onViewCreated wires binding, adapter, search watcher and menu button, and all user input is
 * forwarded to the view model.
 */
package ru.gardetra.sbis.retail.production_area.view

import android.os.Bundle
import android.text.Editable
import android.view.View
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import ru.gardetra.retail.common.SimpleTextWatcher
import ru.gardetra.retail.common.ViewModelFactory
import ru.gardetra.retail.common.base.BindingBaseFragment
import ru.gardetra.retail.common.view.adapter.RetailPopupMenuAdapter
import ru.gardetra.retail.presto_feature.adapter.ObservableCollectionAdapter
import ru.gardetra.retail.presto_feature.adapter.ObservableCollectionItemClickEvent
import ru.gardetra.retail.presto_feature.adapter.OnObservableCollectionItemClickEventListener
import ru.gardetra.retail.presto_feature.utils.PopupMenuController
import ru.gardetra.retail.presto_feature.utils.PopupMenuProvider
import ru.gardetra.sbis.common.util.di.FragmentInjector
import ru.gardetra.sbis.common.util.di.withInjection
import ru.gardetra.sbis.design_dialogs.DefaultPopupMenu
import ru.gardetra.sbis.retail.production_area.ProductionAreaPlugin
import ru.gardetra.sbis.retail.production_area.R
import ru.gardetra.sbis.retail.production_area.databinding.ProductionAreaFragmentBinding
import ru.gardetra.sbis.retail.production_area.di.DaggerProductionAreaComponent
import ru.gardetra.sbis.retail.settingscommon.ui.adapter.items.SelectableListMenuItem
import ru.gardetra.sbis.retail_decl.production.production_area.ProductionAreaScreenArgs

/**
 * Фрагмент для работы со списком рабочих мест.
 *
 *
 * **Реализация**
 * Фрагмент владеет собственной ViewModel - [ProductionAreaVM] по которой можно получить состояние ui/vm.
 *
 *
 * **Меню**
 * По кнопке меню открывается всплывающее меню, пункты которого строятся по текущему тексту кнопки.
 */
class ProductionAreaFragment :
    BindingBaseFragment<ProductionAreaFragmentBinding>(R.layout.production_area_fragment), PopupMenuProvider<SelectableListMenuItem>,
    OnObservableCollectionItemClickEventListener {

    /**
     * Set by inject in the injector and read by viewModel's lazy initializer, so touching
     * viewModel before injection throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var factory: ViewModelFactory<ProductionAreaVM>

    /**
     * Контроллер всплывающего меню, отображаемого над текущим экраном.
     */
    private val popupMenuController = PopupMenuController<SelectableListMenuItem>(this)

    /**
     * Функция создания стандартной реализации всплывающего окна над виджетом-кнопкой.
     */
    override val createPopupMenuAction: () -> DefaultPopupMenu = {
        DefaultPopupMenu(requireContext())
    }

    /**
     * Функция создания адаптера элементов меню.
     */
    override val createPopupMenuAdapterAction: () -> RetailPopupMenuAdapter<SelectableListMenuItem> = {
        RetailPopupMenuAdapter()
    }

    /**
     * Лямбда обработки событий нажатия на кнопки меню.
     */
    override val onItemClick: (SelectableListMenuItem) -> Unit = {
        viewModel.onPopupMenuItemClicked(it)
        popupMenuController.hideMenu()
    }

    /**
     * Внедрение зависимостей через компонент экрана.
     */
    override val injector: FragmentInjector = withInjection {
        // Passing this fragment into the builder lets ProductionAreaModule read the screen args
        // from its arguments.
        DaggerProductionAreaComponent
            .builder()
            .commonSingletonComponent(ProductionAreaPlugin.commonSingletonComponentProvider.get())
            .productionAreaFragment(this)
            .buildComponent()
            .inject(this)
    }

    companion object {
        /**
         * Bundle key shared with ProductionAreaModule, which reads the args back under the same
         * name.
         */
        const val PRODUCTION_AREA_ARGS = "PRODUCTION_AREA_ARGS"

        /**
         * Возвращает экземпляр фрагмента для работы со списком рабочих мест.
         * */
        fun newInstance(args: ProductionAreaScreenArgs): ProductionAreaFragment {
            // Args go into the Bundle rather than a constructor so they survive the system
            // recreating the fragment.
            val fragment = ProductionAreaFragment()
            fragment.arguments = Bundle().apply {
                putParcelable(PRODUCTION_AREA_ARGS, args)
            }

            return fragment
        }
    }

    /**
     * Текущая ссылка на вью-модель экрана.
     */
    private val viewModel by lazy {
        // Keyed on this fragment as the ViewModelStoreOwner, so the same instance is returned
        // across configuration changes.
        ViewModelProvider(this, factory)[ProductionAreaVM::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // If binding is null, none of the wiring runs and the screen stays inert.
        binding?.let {
            setViewModel(it)

            setRVAdapter(it)

            setSearchTextListener(it)

            setCheckProductionAreasMenuBtn(it)
        }

    }

    private fun setCheckProductionAreasMenuBtn(binding: ProductionAreaFragmentBinding) {
        // Items are rebuilt on every click from the current openPopupMenuBtnText, so the menu
        // matches the button's present label before showMenu anchors it to the clicked view.
        binding.productionAreaCheckMenuBtn.setOnClickListener { popupMenuView ->
            popupMenuController.reload(SelectableListMenuItem.createMenuItemsList(viewModel.openPopupMenuBtnText.get()))
            popupMenuController.showMenu(popupMenuView)
        }
    }

    private fun setRVAdapter(binding: ProductionAreaFragmentBinding) {
        // The adapter reports item events back to this fragment through onItemEvent.
        binding.productionAreaRv.adapter = ObservableCollectionAdapter(this)
    }

    private fun setSearchTextListener(binding: ProductionAreaFragmentBinding) {
        binding.productionAreaSearchArea.editableView.addTextChangedListener(SearchProductionAreaTextWatcher())
    }

    private fun setViewModel(binding: ProductionAreaFragmentBinding) {
        binding.viewModel = viewModel
    }

    /**
     * Обработчик нажатий по списку.
     */
    override fun onItemEvent(event: ObservableCollectionItemClickEvent) {
        // Only checkbox clicks are handled, toggling the item by its id; every other event type is
        // ignored.
        when(event) {
            is ObservableCollectionItemClickEvent.OnCheckboxClicked -> viewModel.toggleCollectionItem(event.id)
            else -> {}
        }
    }

    inner class SearchProductionAreaTextWatcher : SimpleTextWatcher() {
        override fun afterTextChanged(editable: Editable?) {
            // Runs after each edit, so the view model receives every intermediate value as the
            // user types.
            viewModel.onSearchInputEvent(editable.toString())
        }
    }

}
