package ru.gardetra.sbis.devicesui.presentation.base.widget.list

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.RecyclerView
import ru.gardetra.sbis.common.util.findFirstVisibleItemPosition
import ru.gardetra.sbis.common.util.findLastVisibleItemPosition
import ru.gardetra.sbis.devicesui.presentation.base.widget.StatefulWidget
import ru.gardetra.sbis.mvp.presenter.BaseTwoWayPaginationPresenter

/**
 * Виджет, предоставляющий функциональность по управлению списком с двусторонней пагинацией.
 *
 * @param M тип данных, с которыми работает данный виджет
 * @param V тип представления, в котором происходит отображение данных и выполнение действий, необходимых для их
 * манимулирования
 *
 * @constructor Создать новый экземпляр виджета списочного представления двусторонней пагинации.
 * @param lifecycleOwner за которым следить жизненным циклом.
 * @param view представление для отображения данных списка и реализации сопутствующих активностей.
 * @param presenter презентер, использующийся представлением, отображающим данные списка и управляющим ими.
 */
open class BaseTwoWayPaginatableListWidget<M, V : MissingBaseTwoWayPaginationView<M>>(
    val lifecycleOwner: LifecycleOwner,
    val view: V,
    val presenter: BaseTwoWayPaginationPresenter<V>
) : StatefulWidget {

    /**
     * Registered once at construction. Presenter callbacks are forwarded only while the widget is
     * bound.
     */
    init {
        subscribeToLifecycle(lifecycleOwner)
    }

    /**
     * Подписаться на события жизненного цикла, чтобы выполнять действия, необходимые для функционирования данного
     * жиджета, в нужный момент.
     */
    private fun subscribeToLifecycle(lifecycleOwner: LifecycleOwner) {
        lifecycleOwner.lifecycle.addObserver(
            object : LifecycleObserver {
                @OnLifecycleEvent(Lifecycle.Event.ON_START)
                fun onStart() {
                    // Outside the activate to deactivate window the presenter has no view
                    // attached, so events are not forwarded.
                    if (isBound) {
                        presenter.viewIsStarted()
                    }
                }

                @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
                fun onResume() {
                    if (isBound) {
                        presenter.viewIsResumed()
                    }
                }

                @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                fun onPause() {
                    if (isBound) {
                        presenter.viewIsPaused()
                    }
                }

                @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
                fun onStop() {
                    if (isBound) {
                        presenter.viewIsStopped()
                    }
                }

                @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                fun onDestroy() {
                    // Self-removal on destroy keeps the owner from holding this widget.
                    lifecycleOwner.lifecycle.removeObserver(this)
                }
            }
        )
    }

    private var isBound = false

    private var mOnScrollListener: RecyclerView.OnScrollListener? = null

    override fun setup() {
        super.setup()
    }

    /**
     * activate and deactivate must alternate; a repeated call in either direction throws.
     */
    override fun activate() {
        if (isBound) {
            throw IllegalArgumentException("Widget already bound")
        }

        mOnScrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                presenter.onScroll(
                    dy,
                    recyclerView.findFirstVisibleItemPosition(),
                    recyclerView.findLastVisibleItemPosition(),
                    recyclerView.computeVerticalScrollOffset()
                )
            }
        }

        // The adapter and listeners are attached before the presenter gets the view, and isBound
        // is set only after everything is wired.
        view.setup()
        view.setOnRefreshListener {
            presenter.onRefresh()
        }
        view.addOnScrollListener(mOnScrollListener!!)
        presenter.attachView(view)
        isBound = true

        // Start and resume may have happened before activate and were not forwarded, so they are
        // replayed here. For example, activate while RESUMED calls viewIsStarted and then
        // viewIsResumed.
        if (lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            presenter.viewIsStarted()
        }
        if (lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            presenter.viewIsResumed()
        }
    }

    override fun deactivate() {
        if (!isBound) {
            throw IllegalArgumentException("Widget already unbound")
        }

        // Cleared first, so lifecycle events arriving during teardown are no longer forwarded.
        isBound = false

        // The presenter is detached before the adapter and listeners are removed from the view.
        presenter.detachView()
        view.tearDown()
        view.setOnRefreshListener(null)
        // Removal needs the same instance that activate added, so the field is cleared only
        // afterwards.
        view.removeOnScrollListener(mOnScrollListener!!)
        mOnScrollListener = null
    }

    override fun destroy() {
        super.destroy()
    }

    override fun restoreState(savedInstanceState: Bundle) = view.restoreState(savedInstanceState)

    override fun saveState(outState: Bundle) = view.saveState(outState)
}
