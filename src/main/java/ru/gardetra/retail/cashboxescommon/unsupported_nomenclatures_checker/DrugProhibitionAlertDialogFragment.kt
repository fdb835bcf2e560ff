/*
 * Shows an error alert saying a drug nomenclature may not be sold, with its title inserted into
 * the heading. When the title is present, it is also highlighted in the theme's link-text colour.
 * Extra content inflated into the dialog holds a details view that opens a fixed help link through
 * CommonUtils. Params are built from the arguments in onCreateView, before the base dialog view is
 * created.
 */
package ru.gardetra.retail.cashboxescommon.unsupported_nomenclatures_checker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import ru.gardetra.retail.cashboxescommon.R
import ru.gardetra.retail.cashboxescommon.databinding.CashboxescommonDrugProhibitionDialogContentBinding
import ru.gardetra.retail.common.view.dialog.AlertDialogFragment
import ru.gardetra.sbis.common.util.CommonUtils
import ru.gardetra.sbis.design.retail.R as RDesignRetail
import ru.gardetra.sbis.design.utils.ThemeUtil

/**
 * Диалог, информирующий пользователя о запрете продажи лекарственной номенклатуры.
 *
 */
class DrugProhibitionAlertDialogFragment : AlertDialogFragment() {

    companion object {
        private const val MDLP_DETAILS_URL = "https://help.example/help/apteka/settings/id_mdlp"
        private const val NOMENCLATURE_TITLE = "NOMENCLATURE_TITLE"

        /**
         * The title may be null; it is stored as it is and handled when the params are built.
         */
        fun newInstance(nomenclatureTitle: String?): DrugProhibitionAlertDialogFragment {
            return DrugProhibitionAlertDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(NOMENCLATURE_TITLE, nomenclatureTitle)
                }
            }
        }
    }

    /**
     * Inflated with attachToRoot set to true, so the content goes straight into the container
     * given by the base dialog.
     */
    override fun initContentExtra(inflater: LayoutInflater, container: ViewGroup) {
        val binding = CashboxescommonDrugProhibitionDialogContentBinding.inflate(
            inflater, container, true
        )

        binding.cashboxescommonMoreDetails.setOnClickListener {
            CommonUtils.openLink(requireContext(), MDLP_DETAILS_URL)
        }
    }

    private fun createParams(): Params {
        val nomenclatureTitle  = arguments?.getString(NOMENCLATURE_TITLE)
        // A null title becomes an empty string in the heading, and it also turns off the colour
        // highlight below.
        val title = getString(
            R.string.cashboxescommon_drug_prohibition_alert_title,
            nomenclatureTitle.orEmpty()
        )
        val buttonOkText = getString(RDesignRetail.string.retail_button_ok)

        return Params(
            type = AlertDialogType.ERROR,
            title = title,
            buttons = listOf(
                ButtonParams(
                    text = buttonOkText,
                    isAccent = true,
                    dismissOnClick = true
                )
            ),
            titleColorSelection = nomenclatureTitle?.let {
                // Highlight params exist only for a non-null title and mark that text in the link
                // colour.
                TitleColorSelectionParams(
                    text = it,
                    color = ThemeUtil.getThemeColor(
                        requireContext(),
                        RDesignRetail.attr.retail_main_background_button_link_text_color
                    )
                )
            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // When arguments are null, nothing is stored, and the base view is created without these
        // params.
        arguments?.putParcelable(PARAMS, createParams())
        return super.onCreateView(inflater, container, savedInstanceState)
    }

}
