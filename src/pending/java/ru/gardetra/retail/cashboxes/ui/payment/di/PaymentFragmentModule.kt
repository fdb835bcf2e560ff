/*
 * Builds PaymentFragment's dependencies, mostly by reading values from its argument Bundle. It
 * also looks up a SalePaymentStartHandler among the host's child fragments and picks a
 * CommentRepository according to the provided SaleType. The value read under SALE_TYPE_KEY
 * therefore decides which repository comments use.
 */
package ru.gardetra.retail.cashboxes.ui.payment.di

import android.os.Bundle

import dagger.Module
import dagger.Provides

import java.util.UUID

import javax.inject.Named

import ru.gardetra.retail.cashboxes.ui.host.presentation.view.HostFragment
import ru.gardetra.retail.cashboxes.ui.payment.presentation.PaymentFragment
import ru.gardetra.retail.cashboxes.ui.refund.positions.without_receipt.data.SaleReturnRepository
import ru.gardetra.retail.cashboxescommon.delegate.SalePaymentStartHandler
import ru.gardetra.retail.cashboxescommon.model.ReturnNomenclature
import ru.gardetra.retail.cashboxescommon.model.salemobile.SaleType
import ru.gardetra.retail.sale_register.discounts.data.TotalDiscountInfo
import ru.gardetra.retail.sale_register.filled_register.data.SaleRepository
import ru.gardetra.retail.sale_register.nomenclature_list.CommentRepository
import ru.gardetra.retail.sale_register.register.presentation.view.RegisterSaleFragment
import ru.gardetra.retail.sale_register.sales_manager.SaleBasic

@Module
internal class PaymentFragmentModule {

    /**
     * Yields null when no RegisterSaleFragment with that tag is among the host's children, or when
     * its view model chain is null, so consumers must accept a missing handler.
     */
    @Provides
    internal fun provideSalePaymentStartHandler(fragment: HostFragment): SalePaymentStartHandler? =
            (fragment.childFragmentManager
                    .findFragmentByTag(RegisterSaleFragment.TAG) as? RegisterSaleFragment)
                    ?.viewModel
                    ?.filledRegisterViewModel

    @Provides
    internal fun provideIsEnableChangeAmount(fragment: PaymentFragment) =
            fragment.requireArguments().getBoolean("PaymentFragment.IS_ENABLE_CHANGE_AMOUNT_KEY")

    @Provides
    internal fun provideSaleType(fragment: PaymentFragment) =
            fragment.requireArguments().getSerializable("PaymentFragment.SALE_TYPE_KEY") as SaleType

    @Named("PaymentFragment.REASON_KEY")
    @Provides
    internal fun provideReason(fragment: PaymentFragment): Int =
            fragment.requireArguments().getInt("PaymentFragment.REASON_KEY")

    @Provides
    internal fun provideInitialDiscounts(fragment: PaymentFragment): TotalDiscountInfo? =
            fragment.initialDiscounts

    @Named("PaymentFragment.SALE_RETURN_UUID_KEY")
    @Provides
    internal fun provideSaleReturnUuid(fragment: PaymentFragment): UUID? {
        val args: Bundle = fragment.requireArguments()
        // The safe cast gives null when the key is missing or holds something other than a UUID.
        return args.getSerializable("PaymentFragment.SALE_RETURN_UUID_KEY") as? UUID
    }

    @Provides
    internal fun provideSaleBasic(fragment: PaymentFragment): SaleBasic {
        val args: Bundle = fragment.requireArguments()
        // Throws when no SaleBasic was passed; a payment cannot be built without one.
        return args.getParcelable("PaymentFragment.SALE_BASIC_KEY")!!
    }

    @Provides
    internal fun provideReturnNomenclatures(fragment: PaymentFragment): List<ReturnNomenclature> {
        // A missing list becomes an empty list, and toList hands out a new list rather than the
        // Bundle's own.
        return fragment.requireArguments()
                .getParcelableArrayList<ReturnNomenclature>("PaymentFragment.RETURN_LIST_KEY")
                ?.toList()
                .orEmpty()
    }

    @Provides
    internal fun provideCommentRepository(
            saleRepository: SaleRepository,
            saleReturnRepository: SaleReturnRepository,
            saleType: SaleType
    ) : CommentRepository {
        // There is no else branch, so every SaleType value must appear here. For example,
        // SALE_RETURN_WITHOUT_CHECK gets saleReturnRepository, while CREDIT gets saleRepository.
        return when (saleType) {
            SaleType.SALE_RETURN_MIXED,
            SaleType.SALE_RETURN_WITHOUT_CHECK -> saleReturnRepository
            SaleType.SALE,
            SaleType.ADVANCE,
            SaleType.PARTIAL_PREPAYMENT,
            SaleType.CREDIT -> saleRepository
        }
    }
}
