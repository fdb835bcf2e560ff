// Stand-in for the settings that the company's cloud keeps and edits: the history of settings
// changes and a warehouse's extra price settings. The cloud is not here, so each screen only says so.
package ru.gardetra.sbis.retail.settingscommon.feature.cloud

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import ru.gardetra.sbis.retail.settingscommon.feature.change_history.ui.ChangeHistoryFragmentProvider

object CloudScreens : ChangeHistoryFragmentProvider {

    override fun getChangeHistoryFragment(): Fragment = CloudOnlyFragment.newInstance("История изменений")

    /** Дополнительные настройки цен склада. */
    fun getExtraSettingsPricesFragment(): Fragment = CloudOnlyFragment.newInstance("Дополнительные настройки цен")

    class CloudOnlyFragment : Fragment() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            TextView(inflater.context).apply { text = "${requireArguments().getString(TITLE)}: хранятся в облаке и здесь недоступны" }

        companion object {
            private const val TITLE = "TITLE"

            fun newInstance(title: String) = CloudOnlyFragment().apply { arguments = Bundle().apply { putString(TITLE, title) } }
        }
    }
}
