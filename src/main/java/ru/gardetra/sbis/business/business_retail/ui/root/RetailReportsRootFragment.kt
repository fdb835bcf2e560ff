/*
 * Builds the retail reports screen for the calendar month that contains today. onAttach creates
 * the Dagger component with shift and sales filters for that month and injects the fragment.
 * onViewCreated adds the revenue chart child fragment, subscribes to the shift, sales and
 * top-employee streams, and fills three LinearLayouts by hand. The chart child gets its data back
 * through loadRevenue, which this fragment provides as RevenueChartDataSource. All subscriptions
 * share one CompositeDisposable, which is cleared in onDestroyView so that callbacks stop writing
 * into a destroyed view.
 */
package ru.gardetra.sbis.business.business_retail.ui.root

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import ru.gardetra.sbis.business.business_chart.contract.RevenueChartDataSource
import ru.gardetra.sbis.business.business_chart.ui.dialog.RevenueChartFragment
import ru.gardetra.sbis.business.business_chart.ui.model.line.ChartValues
import ru.gardetra.sbis.business.business_chart.ui.model.revenue.RevenueSummary
import ru.gardetra.sbis.business.business_retail.R
import ru.gardetra.sbis.business.business_retail.data.chart.mapper.SalesChartMapper
import ru.gardetra.sbis.business.business_retail.di.RetailReportsComponentProvider
import ru.gardetra.sbis.business.business_retail.di.ui_component.RetailReportsRootFragmentComponent
import ru.gardetra.sbis.business.business_retail.domain.chart.SalesChartFilter
import ru.gardetra.sbis.business.business_retail.domain.chart.SalesChartInteractorImpl
import ru.gardetra.sbis.business.business_retail.domain.sales_employee.SalesEmployeeListResult
import ru.gardetra.sbis.business.business_retail.domain.sales_employee.SellersSalesListFilter
import ru.gardetra.sbis.business.business_retail.domain.sales_tree.SalesListFilter
import ru.gardetra.sbis.business.business_retail.domain.sales_tree.SalesListResult
import ru.gardetra.sbis.business.business_retail.domain.shift_list.ShiftListFilter
import ru.gardetra.sbis.business.business_retail.domain.shift_list.ShiftListResult
import ru.gardetra.sbis.business.business_retail.domain.shift_list.items.BaseShiftInfo
import ru.gardetra.sbis.business.business_retail.domain.shift_list.items.Shift
import ru.gardetra.sbis.business.business_retail.domain.shift_list.items.ShiftsForDay
import ru.gardetra.sbis.business.common.ui.utils.formatMoney
import ru.gardetra.sbis.business.common.ui.viewmodel.UpdateCause
import ru.gardetra.sbis.common.util.dateperiod.DatePeriod
import ru.gardetra.sbis.common.util.dateperiod.withoutTime

/**
 * Раздел отчетов: график выручки текущего месяца против прошлого, смены, продажи и продавцы месяца с итогами.
 */
class RetailReportsRootFragment : Fragment(), RevenueChartDataSource, HasAndroidInjector {

    /**
     * Filled by rootComponent.inject in onAttach and returned by androidInjector(), so child
     * fragments that ask their host for injection get it from here.
     */
    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    /**
     * Created in onAttach and read by onViewCreated, so it is usable only after the fragment is
     * attached.
     */
    private lateinit var rootComponent: RetailReportsRootFragmentComponent

    /**
     * Holds the three data subscriptions made in onViewCreated. It is cleared rather than
     * disposed, so the same container can take new subscriptions when the view is created again.
     */
    private val disposables = CompositeDisposable()

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    override fun onAttach(context: Context) {
        // The component is built and injected before super.onAttach, so injected fields are set
        // before the base attach logic runs. Both filters get the same month; for example, any day
        // in March gives March 1 to March 31.
        rootComponent = monthOf(Date()).let { period ->
            RetailReportsComponentProvider.get(this).rootFragmentComponentBuilder()
                .shiftListFilter(ShiftListFilter(period))
                .salesListFilter(SalesListFilter<Nothing>(period))
                .build()
        }.also { it.inject(this) }
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.business_retail_reports_root, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Recomputed from the current date, so it matches the month used in onAttach unless the
        // month changes between attach and view creation.
        val currentPeriod = monthOf(Date())
        // The chart is added only on first creation. After recreation the child fragment manager
        // restores it, and replacing it again would discard the restored fragment.
        if (savedInstanceState == null) {
            // For the previous month, the code takes the first day of the current period, steps
            // back one calendar month and takes that month's full range. For example, March 1–31
            // gives February 1–28, or 1–29 in a leap year.
            val prevPeriod = monthOf(Calendar.getInstance().apply { time = currentPeriod.from; add(Calendar.MONTH, -1) }.time)
            childFragmentManager.beginTransaction()
                .replace(R.id.business_retail_chart_container, RevenueChartFragment.newInstance(currentPeriod, prevPeriod))
                .commit()
        }
        // The empty error handlers swallow failures, so a failed load leaves that section as the
        // layout defines it.
        disposables.add(rootComponent.shiftListInteractor.fetch().subscribe({ showShifts(view, it) }, { }))
        disposables.add(rootComponent.salesTreeInteractor.fetch().subscribe({ showSales(view, it) }, { }))
        // Writes the current month into the module-wide period preference manager each time the
        // view is created.
        RetailReportsComponentProvider.get(this).retailPeriodPreferenceManager.period = currentPeriod
        // The same filter object supplies both the query and the callback hash, which is its
        // hashCode as a decimal string.
        val sellersFilter = SellersSalesListFilter(currentPeriod)
        disposables.add(
            rootComponent.topSalesEmployeeInteractor
                .executeCommand(sellersFilter, UpdateCause.INIT, sellersFilter.hashCode().toString())
                .subscribe({ showEmployees(view, it) }, { })
        )
    }

    /**
     * Called by the chart child fragment. It builds a new SalesChartInteractorImpl on each call
     * from the module component, not from rootComponent, and reduces each result to a pair of
     * chart values and summary.
     */
    override fun loadRevenue(currentPeriod: DatePeriod, prevPeriod: DatePeriod): Observable<Pair<ChartValues, RevenueSummary>> =
        RetailReportsComponentProvider.get(this).let { component ->
            SalesChartInteractorImpl(SalesChartFilter(currentPeriod, prevPeriod), component.salesChartRepository, SalesChartMapper(component.context), component.networkUtils)
        }.fetch().map { it.chartValues to it.revenueSummary }

    /**
     * Subscriptions are cleared before the view is torn down, so late emissions do not touch views
     * from a destroyed layout.
     */
    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    private fun showShifts(view: View, result: ShiftListResult) {
        // With no header, the header and payment texts keep whatever they showed before.
        result.header?.let {
            view.requireViewById<TextView>(R.id.business_retail_shifts_header).text =
                getString(R.string.business_retail_shifts_header, it.revenue.formatMoney(), it.revenueCount, it.shiftCount)
            view.requireViewById<TextView>(R.id.business_retail_shifts_payments).text =
                getString(R.string.business_retail_shifts_payments, it.payCash.formatMoney(), it.payBank.formatMoney())
        }
        val list = view.requireViewById<LinearLayout>(R.id.business_retail_shift_list)
        // The rows are rebuilt from scratch on each emission, so a repeated result replaces the
        // list instead of appending to it.
        list.removeAllViews()
        // An empty result shows a single placeholder text, and the forEach below then adds
        // nothing.
        if (result.items.isEmpty()) {
            list.addView(TextView(context).apply { setText(R.string.business_retail_no_shifts) })
        }
        result.items.forEach { list.addView(createItem(list, it)) }
    }

    private fun showSales(view: View, result: SalesListResult) {
        result.extraData?.let {
            view.requireViewById<TextView>(R.id.business_retail_sales_header).text =
                getString(R.string.business_retail_sales_header, it.summary.revenue.formatMoney(), it.summary.revenueCount)
        }
        val list = view.requireViewById<LinearLayout>(R.id.business_retail_sales_list)
        list.removeAllViews()
        // Each sale row shows its date as day.month.year hours:minutes, or an empty string when
        // the date is null.
        val timeFormat = SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.getDefault())
        result.items.forEach {
            list.addView(createRow(list, it.name, it.date?.let(timeFormat::format).orEmpty(), it.revenue.formatMoney()))
        }
    }

    /**
     * Employee rows have an empty time column. Their sums line reuses the shift sums template with
     * revenue and revenueCount.
     */
    private fun showEmployees(view: View, result: SalesEmployeeListResult) {
        val list = view.requireViewById<LinearLayout>(R.id.business_retail_employee_list)
        list.removeAllViews()
        result.items.forEach {
            list.addView(createRow(list, it.name, "", getString(R.string.business_retail_shift_sums, it.revenue.formatMoney(), it.revenueCount)))
        }
    }

    /**
     * One row builder serves both sales and employees, and it inflates the same item layout as the
     * shift rows.
     */
    private fun createRow(parent: ViewGroup, title: String, time: String, sums: String): View =
        layoutInflater.inflate(R.layout.business_retail_shift_item, parent, false).apply {
            requireViewById<TextView>(R.id.business_retail_shift_title).text = title
            requireViewById<TextView>(R.id.business_retail_shift_time).text = time
            requireViewById<TextView>(R.id.business_retail_shift_sums).text = sums
        }

    private fun createItem(parent: ViewGroup, item: BaseShiftInfo): View {
        val view = layoutInflater.inflate(R.layout.business_retail_shift_item, parent, false)
        // The when is used as an expression with no else branch, so the compiler requires it to
        // cover every BaseShiftInfo subtype; a new subtype needs its own branch here.
        val (title, time) = when (item) {
            is ShiftsForDay -> {
                val day = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(item.date)
                // A day that stands for one specific shift shows that shift's name followed by the
                // day. Otherwise the title shows the day and its shift count.
                val title = if (item.isSpecificShift) {
                    getString(R.string.business_retail_shift_name, item.name) + " · " + day
                } else {
                    getString(R.string.business_retail_shifts_of_day, day, item.shiftCount)
                }
                // The open or closed label takes openingTime for day rows, while single shifts use
                // opened.
                title to getString(if (item.isOpen) R.string.business_retail_shift_open else R.string.business_retail_shift_closed, item.openingTime)
            }
            is Shift -> getString(R.string.business_retail_shift_name, item.name) to
                getString(if (item.isOpen) R.string.business_retail_shift_open else R.string.business_retail_shift_closed, item.opened)
        }
        view.requireViewById<TextView>(R.id.business_retail_shift_title).text = title
        view.requireViewById<TextView>(R.id.business_retail_shift_time).text = time
        view.requireViewById<TextView>(R.id.business_retail_shift_sums).text =
            getString(R.string.business_retail_shift_sums, item.revenue.formatMoney(), item.revenueCount)
        return view
    }

    /** Календарный месяц, в который входит [date]. */
    private fun monthOf(date: Date): DatePeriod {
        // After withoutTime, setting DAY_OF_MONTH to 1 gives the first day of the month.
        // getActualMaximum then picks the real last day, from 28 to 31; for example, February in a
        // leap year gives 29. The end keeps the same time of day as the start.
        val calendar = Calendar.getInstance().apply { time = date.withoutTime(); set(Calendar.DAY_OF_MONTH, 1) }
        val from = calendar.time
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH))
        return DatePeriod(from, calendar.time)
    }
}
