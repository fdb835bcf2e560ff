/*
 * Hosts the main screen. It injects itself from the application component, binds the menu list and
 * device summary to its view model, and on a fresh start opens the section named by the launch
 * intent. While resumed it holds a scanner connection and forwards each code on the UI thread to
 * the most recently registered screen callback. Back goes first to the primary navigation
 * fragment. A right panel container shows cards whose back stack entries share one name, so they
 * can be closed one by one or all together.
 */
package ru.gardetra.sbis.retail_app.ui.presentation.view

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.gardetra.devices.generic.generated.ScannerDevice
import ru.gardetra.retail.common.ViewModelFactory
import ru.gardetra.retail.common.helpers.barcode.BarcodeScannerListener
import ru.gardetra.retail.common.view.RightPanelManager
import ru.gardetra.sbis.base_components.fragment.FragmentBackPress
import ru.gardetra.sbis.common.util.FragmentByTagFinder
import ru.gardetra.sbis.retail_app.R
import ru.gardetra.sbis.retail_app.di.ApplicationSingletonComponentHolder
import ru.gardetra.sbis.retail_app.ui.presentation.viewmodel.MainActivityViewModel
import ru.gardetra.sbis.retail_app.ui.presentation.viewmodel.NavigationMenuItem
import javax.inject.Inject

/**
 * Главный экран: меню разделов и команд кассы слева, раздел в центре, правая панель для карточек.
 */
class MainActivity : AppCompatActivity(), RightPanelManager, BarcodeScannerListener {

    @Inject
    lateinit var factory: ViewModelFactory<MainActivityViewModel>

    @Inject
    lateinit var fragmentByTagFinder: FragmentByTagFinder

    @Inject
    lateinit var sp: SharedPreferences

    private lateinit var viewModel: MainActivityViewModel

    /** Подписки экранов на коды сканера по их ключам; код получает подписавшийся последним. */
    private val barcodeCallbacks = LinkedHashMap<String, (String) -> Unit>()

    private var scannerConnection: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        (application as ApplicationSingletonComponentHolder).applicationSingletonComponent.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.main_activity)
        // After recreation ViewModelProvider returns the existing view model, so the factory runs
        // only on first creation.
        viewModel = ViewModelProvider(this, factory)[MainActivityViewModel::class.java]
        // After recreation the restored section stays; a missing or unknown screen extra opens
        // nothing.
        if (savedInstanceState == null) {
            when (intent.getStringExtra(EXTRA_SCREEN)) {
                SCREEN_SHIFT_LIST -> viewModel.showShifts()
                SCREEN_CURRENT_WORKPLACE -> viewModel.showCurrentWorkplace()
            }
        }

        val adapter = MenuAdapter()
        requireViewById<RecyclerView>(R.id.main_navigation_menu).apply {
            layoutManager = LinearLayoutManager(this@MainActivity)
            this.adapter = adapter
        }
        val menu = viewModel.navigationMenuViewModel
        menu.items.observe(this) { adapter.items = it }
        // The event is a function of the activity and is called with this one.
        menu.userMenuEvent.observe(this) { it(this) }
        val devicesView = requireViewById<TextView>(R.id.main_devices)
        // Names are joined with the default comma separator into the formatted string; an empty
        // list gives an empty name part.
        viewModel.devicesViewModel.devices.observe(this) { devices ->
            devicesView.text = getString(R.string.main_devices, devices.joinToString { it.name })
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
        // connect returns the disconnect function kept for onPause. A code reaches only the last
        // callback in insertion order, and is dropped if none is registered.
        scannerConnection = ScannerDevice.connect { code -> runOnUiThread { barcodeCallbacks.values.lastOrNull()?.invoke(code) } }
    }

    override fun onPause() {
        // Disconnecting before super.onPause stops codes from reaching screens once the activity
        // leaves the foreground.
        scannerConnection?.invoke()
        scannerConnection = null
        super.onPause()
    }

    override fun addBarcodeCallBack(callback: (String) -> Unit, tag: String) {
        // Removing first moves an existing tag to the end of the order: registering A, then B,
        // then A again makes A the receiver.
        barcodeCallbacks.remove(tag)
        barcodeCallbacks[tag] = callback
    }

    override fun removeBarcodeCallBack(tag: String) {
        barcodeCallbacks.remove(tag)
    }

    /** Проверка подключения подписывается на коды последней, пока открыт ее диалог: ее подписка снимается. */
    override fun stopCheckConnection() {
        // Drops whichever callback was registered last, whatever its tag; with none registered
        // nothing happens.
        barcodeCallbacks.keys.lastOrNull()?.let(barcodeCallbacks::remove)
    }

    /**
     * Назад сначала получает открытый раздел, например чтобы подняться из папки; раздел, который
     * снял свой первый экран, закрывается, и остается меню.
     */
    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        // Both the router's sections and right panel screens added to the back stack set this
        // fragment.
        val section = supportFragmentManager.primaryNavigationFragment
        if ((section as? FragmentBackPress)?.onBackPressed() != true) return super.onBackPressed()
        // Pending child transactions are run so the emptiness check sees the section after its own
        // pop.
        section!!.childFragmentManager.executePendingTransactions()
        if (section.childFragmentManager.fragments.isEmpty()) supportFragmentManager.beginTransaction().remove(section).commit()
    }

    override fun openRightPanel(fragment: Fragment, tag: String?, isFullScreen: Boolean, animated: Boolean, addToBackStack: Boolean) {
        // The default tag is the fragment's class name, so without a tag a second card of the same
        // class, committed or pending, is ignored.
        if (fragmentByTagFinder.hasAlreadyFragmentOrPendingTransactionWithTag(supportFragmentManager, tag ?: fragment.javaClass.name)) return
        requireViewById<View>(R.id.main_right_panel).apply {
            layoutParams = layoutParams.apply {
                // Full screen stretches the panel to its parent; otherwise it takes the fixed
                // panel width dimension.
                width = if (isFullScreen) ViewGroup.LayoutParams.MATCH_PARENT else resources.getDimensionPixelSize(R.dimen.main_right_panel_width)
            }
            isVisible = true
        }
        supportFragmentManager.beginTransaction().apply {
            // The four animations are enter, exit, and the pair used when the entry is popped.
            if (animated) setCustomAnimations(android.R.anim.slide_in_left, android.R.anim.fade_out, android.R.anim.fade_in, android.R.anim.slide_out_right)
            replace(R.id.main_right_panel, fragment, tag ?: fragment.javaClass.name)
            // Every panel entry carries the RIGHT_PANEL name that closeAllRightPanels pops by.
            if (addToBackStack) addToBackStack(RIGHT_PANEL)
            // Экран панели снимает себя popBackStack: стек раздела при этом не трогается.
            if (addToBackStack) setPrimaryNavigationFragment(fragment)
        }.commit()
    }

    override fun closeRightPanel() {
        // По id снимается верхний экран панели, а не стек раздела, который ведет Назад.
        val count = supportFragmentManager.backStackEntryCount
        // With an empty back stack nothing can be popped, so the panel fragment is removed
        // synchronously instead.
        if (count > 0) {
            // Popping the top entry's id inclusively removes that entry alone: with panel entries
            // P1 then P2, only P2 goes and P1 shows again.
            supportFragmentManager.popBackStackImmediate(supportFragmentManager.getBackStackEntryAt(count - 1).id, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        } else {
            removeRightPanel()
        }
        // The panel stays visible while a lower panel screen remains and hides once its container
        // is empty.
        if (supportFragmentManager.findFragmentById(R.id.main_right_panel) == null) hideRightPanel()
    }

    override val isRightPanelOpened: Boolean
        get() = requireViewById<View>(R.id.main_right_panel).isVisible

    /** Может прийти посреди транзакции фрагментов, поэтому панель убирается без немедленных операций. */
    override fun closeAllRightPanels() {
        if (!isRightPanelOpened) return
        supportFragmentManager.popBackStack(RIGHT_PANEL, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        // Also removes a panel fragment that was added without a back stack entry.
        supportFragmentManager.findFragmentById(R.id.main_right_panel)?.let {
            supportFragmentManager.beginTransaction().remove(it).commit()
        }
        hideRightPanel()
    }

    private fun removeRightPanel() {
        supportFragmentManager.findFragmentById(R.id.main_right_panel)?.let {
            // commitNow lets the container check in closeRightPanel already see it empty.
            supportFragmentManager.beginTransaction().remove(it).commitNow()
        }
    }

    private fun hideRightPanel() {
        requireViewById<View>(R.id.main_right_panel).isVisible = false
    }

    private inner class MenuAdapter : RecyclerView.Adapter<MenuHolder>() {

        var items: List<NavigationMenuItem> = emptyList()
            set(value) {
                field = value
                // Every new list rebinds all rows; there is no diffing.
                notifyDataSetChanged()
            }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            MenuHolder(LayoutInflater.from(parent.context).inflate(R.layout.main_menu_item, parent, false))

        override fun onBindViewHolder(holder: MenuHolder, position: Int) = holder.bind(items[position])

        override fun getItemCount() = items.size
    }

    private class MenuHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val title: TextView = view.requireViewById(R.id.main_menu_item_title)
        private val subtitle: TextView = view.requireViewById(R.id.main_menu_item_subtitle)

        fun bind(item: NavigationMenuItem) {
            title.text = item.title
            subtitle.text = item.subtitle
            // A null subtitle hides its view, leaving only the title in the row.
            subtitle.isVisible = item.subtitle != null
            // Rebinding a recycled holder replaces its click listener with the new item's action.
            itemView.setOnClickListener { item.action() }
        }
    }

    companion object {
        private const val RIGHT_PANEL = "RIGHT_PANEL"
        /**
         * onCreate acts only on the two screen values below, and only on a fresh start.
         */
        private const val EXTRA_SCREEN = "MAIN_SCREEN"
        private const val SCREEN_CURRENT_WORKPLACE = "CURRENT_WORKPLACE"
        private const val SCREEN_SHIFT_LIST = "SHIFT_LIST"

        /** Главный экран с разделом текущего рабочего места. */
        fun createCurrentWorkplaceScreenIntent(context: Context): Intent =
            Intent(context, MainActivity::class.java).putExtra(EXTRA_SCREEN, SCREEN_CURRENT_WORKPLACE)

        /** Главный экран со списком смен. */
        fun createShiftListScreenIntent(context: Context): Intent =
            Intent(context, MainActivity::class.java).putExtra(EXTRA_SCREEN, SCREEN_SHIFT_LIST)
    }
}
