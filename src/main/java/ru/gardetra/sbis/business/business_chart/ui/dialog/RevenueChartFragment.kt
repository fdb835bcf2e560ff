/*
 * Shows the current period's revenue against the previous period's. newInstance stores the bounds
 * of both periods as epoch milliseconds. onViewCreated rebuilds the periods, asks the parent
 * fragment for values and a summary, and on each emission fills the column chart, the line chart
 * and two period captions. The parent must implement both HasAndroidInjector and
 * RevenueChartDataSource, otherwise the casts throw. The subscription lives in disposables and is
 * cleared with the view.
 */
package ru.gardetra.sbis.business.business_chart.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import dagger.android.HasAndroidInjector
import io.reactivex.disposables.CompositeDisposable
import java.util.Date
import javax.inject.Inject
import ru.gardetra.sbis.business.business_chart.R
import ru.gardetra.sbis.business.business_chart.contract.RevenueChartDataSource
import ru.gardetra.sbis.business.business_chart.ui.util.ChartDataFactory
import ru.gardetra.sbis.business.business_chart.ui.view.ChartView
import ru.gardetra.sbis.business.common.ui.utils.RoundUtils
import ru.gardetra.sbis.business.common.ui.utils.formatMoney
import ru.gardetra.sbis.common.util.dateperiod.DatePeriod

/**
 * График выручки текущего периода против прошлого: столбцы сравнения периодов, линии по дням и
 * итоги периодов. Данные дает родительский фрагмент ([RevenueChartDataSource]), он же — инжектор экрана.
 */
class RevenueChartFragment : Fragment() {

    @Inject
    lateinit var chartDataFactory: ChartDataFactory

    private val disposables = CompositeDisposable()

    override fun onAttach(context: Context) {
        (requireParentFragment() as HasAndroidInjector).androidInjector().inject(this)
        // Injection runs before super.onAttach, so chartDataFactory is set before onViewCreated
        // reads it.
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.business_chart_revenue_chart, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val factory = chartDataFactory
        val args = requireArguments()
        // A missing key reads as 0, which gives the epoch start as the date.
        val currentPeriod = DatePeriod(Date(args.getLong(CURRENT_FROM)), Date(args.getLong(CURRENT_TO)))
        val prevPeriod = DatePeriod(Date(args.getLong(PREV_FROM)), Date(args.getLong(PREV_TO)))
        disposables.add(
            (requireParentFragment() as RevenueChartDataSource).loadRevenue(currentPeriod, prevPeriod)
                .subscribe { (values, summary) ->
                    val columnData = factory.createComparedPeriodsColumnChartData(summary, prevPeriod, currentPeriod)
                    // The maximum is taken across both periods, and empty lists give 0.0. For
                    // example, daily values of 1200.0 and 950.0 pass 1200.0 to
                    // RoundUtils.getFactor.
                    val maxValue = (values.currentValues + values.previousValues).maxOfOrNull { it.value } ?: 0.0
                    // requireViewById throws if the layout lacks the id.
                    view.requireViewById<ChartView>(R.id.business_chart_columns).columnData = columnData
                    view.requireViewById<ChartView>(R.id.business_chart_lines).lineData =
                        factory.createLineChartData(values, prevPeriod, currentPeriod, RoundUtils.getFactor(maxValue))
                    // The first column label is paired with the previous period's total and the
                    // second with the current period's total. This matches the
                    // prevPeriod-then-currentPeriod order passed to the factory and needs at least
                    // two labels.
                    view.requireViewById<TextView>(R.id.business_chart_previous).text = getString(
                        R.string.business_chart_period_revenue, columnData.xLabels[0].value, summary.totalIndicators.prevPeriodMoney.formatMoney()
                    )
                    view.requireViewById<TextView>(R.id.business_chart_current).text = getString(
                        R.string.business_chart_period_revenue, columnData.xLabels[1].value, summary.totalIndicators.currentPeriodMoney.formatMoney()
                    )
                }
        )
    }

    override fun onDestroyView() {
        // clear, unlike dispose, leaves the container usable, so a recreated view can subscribe
        // again.
        disposables.clear()
        super.onDestroyView()
    }

    companion object {
        private const val CURRENT_FROM = "CURRENT_FROM"
        private const val CURRENT_TO = "CURRENT_TO"
        private const val PREV_FROM = "PREV_FROM"
        private const val PREV_TO = "PREV_TO"

        fun newInstance(currentPeriod: DatePeriod, prevPeriod: DatePeriod) = RevenueChartFragment().apply {
            // The bounds are stored as Long milliseconds, which onViewCreated reads back with
            // getLong.
            arguments = bundleOf(
                CURRENT_FROM to currentPeriod.from.time,
                CURRENT_TO to currentPeriod.to.time,
                PREV_FROM to prevPeriod.from.time,
                PREV_TO to prevPeriod.to.time
            )
        }
    }
}
