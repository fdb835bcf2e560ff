/*
 * Hosts the debt screen in a fragment with layout debt_host_fragment. On attach it builds a
 * DebtHostComponent from the application's DebtComponent and an AndroidComponent view of itself,
 * which injects debtRouter. Once the view exists, the close button hands closing to
 * debtRouter.back().
 */
package ru.gardetra.sbis.debt.presentation.host

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import javax.inject.Inject
import ru.gardetra.sbis.android_ext_decl.AndroidComponent
import ru.gardetra.sbis.debt.R
import ru.gardetra.sbis.debt.di.DebtComponent
import ru.gardetra.sbis.debt.presentation.host.di.DaggerDebtHostComponent
import ru.gardetra.sbis.debt.router.DebtRouter

/**
 * Хост экрана долгов.
 */
class DebtHostFragment : Fragment(R.layout.debt_host_fragment) {

    /**
     * Set only by the injection in onAttach; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var debtRouter: DebtRouter

    /**
     * Injection runs before super.onAttach, so debtRouter is already set for every later lifecycle
     * callback.
     */
    override fun onAttach(context: Context) {
        // DebtComponent.from casts the application context to DebtComponent.Holder and throws
        // ClassCastException if the application does not implement it.
        DaggerDebtHostComponent.factory()
            .create(DebtComponent.from(context), object : AndroidComponent {
                override val fragment: Fragment get() = this@DebtHostFragment
                // Getters are read on each access, so the activity is looked up when the router
                // uses it; requireActivity throws IllegalStateException if the fragment is
                // detached.
                override val supportFragmentManager: FragmentManager get() = requireActivity().supportFragmentManager
                override val activity: Activity? get() = this@DebtHostFragment.activity
            })
            .inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! throws NullPointerException if the layout lacks debt_host_close_button.
        view.findViewById<View>(R.id.debt_host_close_button)!!.setOnClickListener { debtRouter.back() }
    }

    companion object {
        @JvmStatic
        fun newInstance(): DebtHostFragment = DebtHostFragment()
    }
}
