package ru.gardetra.sbis.retail.client.presentation.host

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import ru.gardetra.sbis.android_ext_decl.AndroidComponent
import ru.gardetra.sbis.retail.client.R
import ru.gardetra.sbis.retail.client.presentation.router.ClientsRouter
import ru.gardetra.sbis.retail.client.presentation.router.ClientsRouterImpl

/**
 * Раздел клиентов главного экрана: в [R.id.clients_host_container_frame] показывает список
 * клиентов, карточки клиентов открываются в правой панели активности.
 */
class ClientsHostFragment : Fragment(R.layout.client_host_fragment) {

    /**
     * Экраны раздела идут в дочерний менеджер фрагментов, диалоги карточки - в родительский.
     */
    private val androidComponent = object : AndroidComponent {
        override val fragment: Fragment
            get() = this@ClientsHostFragment
        override val supportFragmentManager: FragmentManager
            get() = childFragmentManager
        override val activity: Activity?
            get() = this@ClientsHostFragment.activity
    }

    internal val router: ClientsRouter by lazy { ClientsRouterImpl(androidComponent) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // После пересоздания список восстанавливает сам менеджер фрагментов.
        if (savedInstanceState == null) {
            router.openScreenList()
        }
    }
}
