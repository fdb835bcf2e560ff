// Stand-in for the cloud's history of settings changes: the history is kept by the company's cloud,
// which is not here, so the screen only says so.
package ru.gardetra.sbis.retail.settingscommon.feature.change_history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import ru.gardetra.sbis.retail.settingscommon.feature.change_history.ui.ChangeHistoryFragmentProvider

object CloudChangeHistory : ChangeHistoryFragmentProvider {

    override fun getChangeHistoryFragment(): Fragment = ChangeHistoryFragment()

    class ChangeHistoryFragment : Fragment() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            TextView(inflater.context).apply { text = "История изменений хранится в облаке и здесь недоступна" }
    }
}
