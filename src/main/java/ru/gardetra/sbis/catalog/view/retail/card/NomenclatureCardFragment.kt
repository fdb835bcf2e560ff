/*
 * Shows one nomenclature item, looked up by the id that newInstance stored in the arguments. When
 * the lookup finds nothing, the name line shows a not-found text and the details line is cleared.
 */
package ru.gardetra.sbis.catalog.view.retail.card

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import java.util.UUID
import ru.gardetra.sbis.catalog.view.retail.R
import ru.gardetra.sbis.retail_presto.g.CommonNomenclatureFacade

/**
 * Карточка номенклатуры: наименование, цена за единицу, артикул и штрихкоды.
 */
class NomenclatureCardFragment : Fragment(R.layout.catalog_retail_nomenclature_card) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The lookup receives only the UUID's leastSignificantBits as its numeric id.
        val uuid = requireArguments().getSerializable(NOMENCLATURE_ID_KEY) as UUID
        val item = CommonNomenclatureFacade.instance().findById(uuid.leastSignificantBits)
        view.requireViewById<TextView>(R.id.catalog_retail_nomenclature_card_name).text =
            item?.name ?: getString(R.string.catalog_retail_nomenclature_card_not_found)
        // item?.let returns null for a missing item, which empties the text. A missing price, unit
        // abbreviation or article becomes an empty string, and the barcodes are joined with ", ".
        view.requireViewById<TextView>(R.id.catalog_retail_nomenclature_card_details).text = item?.let {
            getString(
                R.string.catalog_retail_nomenclature_card_details,
                it.price?.toPlainString().orEmpty(), it.fractionAbbreviations.orEmpty(), it.article.orEmpty(),
                it.barcodes.joinToString()
            )
        }
    }

    companion object {
        private const val NOMENCLATURE_ID_KEY = "NOMENCLATURE_ID_KEY"

        fun newInstance(nomenclatureId: UUID) = NomenclatureCardFragment().apply {
            arguments = Bundle().apply { putSerializable(NOMENCLATURE_ID_KEY, nomenclatureId) }
        }
    }
}
