/*
 * Feeds an auto-complete dropdown of discount card search results, in which a MoreDiscountCardsVm
 * entry is drawn as a disabled footer row and every other entry as a card row. Searching is
 * delegated to the filterAction lambda. CardNumberFilter calls it with the query text on the
 * Filter worker thread, then swaps the adapter contents for the returned list in publishResults.
 * getItemViewType drives both the layout chosen in getView and isEnabled. Every item must
 * therefore be a SearchDiscountCardVm or a MoreDiscountCardsVm, otherwise the casts in getView
 * throw.
 */
package ru.gardetra.retail.sale_register.discount_document.presentation.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import ru.gardetra.retail.sale_register.R
import ru.gardetra.retail.sale_register.databinding.SaleRegisterItemSearchDiscountCardBinding
import ru.gardetra.retail.sale_register.databinding.SaleRegisterItemSearchDiscountCardMoreBinding
import ru.gardetra.retail.sale_register.discount_document.presentation.viewmodel.MoreDiscountCardsVm
import ru.gardetra.retail.sale_register.discount_document.presentation.viewmodel.SearchDiscountCardVm

class DiscountCardsAutoCompleteAdapter constructor(
    context: Context,
    val filterAction: (String) -> List<Any>
) : ArrayAdapter<Any>(context, R.layout.sale_register_item_search_discount_card) {

    /**
     * Created on first getFilter call and reused afterwards, so all queries go through one Filter
     * instance.
     */
    private var filter: CardNumberFilter? = null

    /**
     * Two view types make the list recycle a convertView only into a row of the same type, which
     * the binding casts below rely on.
     */
    override fun getViewTypeCount(): Int {
        return 2
    }

    override fun getItemViewType(position: Int): Int {
        return when(getItem(position)) {
            is MoreDiscountCardsVm -> FOOTER_TYPE
            else -> ITEM_TYPE
        }
    }

    override fun getFilter(): Filter {
        return filter ?: run {
            filter = CardNumberFilter()
            filter!!
        }
    }

    /**
     * Footer rows cannot be selected or clicked; card rows can.
     */
    override fun isEnabled(position: Int): Boolean =
        getItemViewType(position) != FOOTER_TYPE

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        when (getItemViewType(position)) {
            ITEM_TYPE -> {
                // A recycled view already carries a binding, which is fetched again; without one,
                // a new row is inflated with no parent.
                val binding = convertView?.let {
                    DataBindingUtil.bind<ViewDataBinding>(it)!! as SaleRegisterItemSearchDiscountCardBinding
                } ?: SaleRegisterItemSearchDiscountCardBinding.inflate(LayoutInflater.from(context))
                binding.viewModel = getItem(position) as SearchDiscountCardVm
                return binding.root
            }
            FOOTER_TYPE -> {
                val binding = convertView?.let {
                    DataBindingUtil.bind<ViewDataBinding>(it)!! as SaleRegisterItemSearchDiscountCardMoreBinding
                } ?: SaleRegisterItemSearchDiscountCardMoreBinding.inflate(LayoutInflater.from(context))
                binding.viewModel = getItem(position) as MoreDiscountCardsVm
                return binding.root
            }
            else -> throw Exception("Unknown item type for SearchMerchandiseAdapter")
        }
    }

    inner class CardNumberFilter : Filter() {
        override fun performFiltering(searchQuery: CharSequence?): FilterResults {
            // A null constraint becomes the text "null" here, because Kotlin's toString on a null
            // reference yields that string.
            val filteredList = filterAction(searchQuery.toString())
            val filterResults = Filter.FilterResults()
            filterResults.values = filteredList
            filterResults.count = filteredList.size
            return filterResults
        }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(constraint: CharSequence?, results: FilterResults) {
            // Old items are always cleared; if values is null the adapter stays empty.
            clear()
            results.values?.let {
                addAll(it as List<Any>)
            }
            notifyDataSetChanged()
        }
    }

    companion object {
        /**
         * Both values lie in 0 until getViewTypeCount(), as the adapter requires.
         */
        private const val ITEM_TYPE = 0
        private const val FOOTER_TYPE = 1
    }
}
