/*
 * Builds the content of a licensing alert from the injected License: a title, a description with a
 * clickable more-info tail, manager contact info and two buttons. All of it is published through
 * ObservableFields for data binding. Everything except the accept-debt button is set once in init;
 * that button is rebuilt on every emission of DebtInteractor.countDown(), whose subscription is
 * kept in disposables. Clicks arrive through handleButtonClick and the manager and purchase
 * methods, which delegate navigation to LicensingAlertRouter.
 */
package ru.gardetra.retail.cashboxes.ui.licensing.presentation

import android.annotation.SuppressLint
import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan

import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject
import javax.inject.Named

import ru.gardetra.retail.cashboxes.R
import ru.gardetra.retail.cashboxes.ui.licensing.contract.DebtLicense
import ru.gardetra.retail.cashboxes.ui.licensing.contract.License
import ru.gardetra.retail.cashboxes.ui.licensing.contract.NoLicense
import ru.gardetra.retail.cashboxes.ui.licensing.data.LicenseAlertButtonVM
import ru.gardetra.retail.cashboxes.ui.licensing.data.LicenseManagerPersonInfo
import ru.gardetra.retail.cashboxes.ui.licensing.interactor.DebtInteractor
import ru.gardetra.retail.cashboxescommon.ui.widgets.ClickableSpan
import ru.gardetra.retail.common.R as CommonR
import ru.gardetra.sbis.common.rx.plusAssign
import ru.gardetra.sbis.common.util.ResourceProvider
import ru.gardetra.sbis.design.utils.ThemeUtil

/**
 * Suppresses the lint warning about holding a Context in a ViewModel; the context is needed to
 * resolve theme colour attributes.
 */
@SuppressLint("StaticFieldLeak")
class LicensingAlertViewModel @Inject constructor(
        @Named("LicensingModule.THEME_CARRY_CONTEXT")
        private val context: Context,
        private val currentLicense: License,
        private val resourceProvider: ResourceProvider,
        private val router: LicensingAlertRouter,
        debtInteractor: DebtInteractor
) : ViewModel() {

    /**
     * Title and description carry spans, so they are CharSequence rather than String.
     */
    val licensingTitle = ObservableField<CharSequence>()
    val licensingDescription = ObservableField<CharSequence>()
    val managerPersonInfo = ObservableField<LicenseManagerPersonInfo>()
    val purchaseButton = ObservableField<LicenseAlertButtonVM>()
    val acceptDebtPeriodButton = ObservableField<LicenseAlertButtonVM>()
    private val disposables = CompositeDisposable()

    /**
     * getFormattedName depends on managerPersonInfo being set here. The accept-debt button stays
     * null until countDown first emits.
     */
    init {
        licensingTitle.set(createTitle())
        licensingDescription.set(createDescription())
        purchaseButton.set(createPurchaseButton(2500))
        managerPersonInfo.set(createManagerPersonInfo())
        disposables += debtInteractor.countDown().subscribe {
            // Positive values show the timer text with an inactive action; zero or negative values
            // fall back to the default -1, which gives the active button. For example, 5 gives the
            // timer button showing 5, and 0 gives ACCEPT_DEBT_PERIOD.
            if (it > 0) {
                acceptDebtPeriodButton.set(createAcceptDebtPeriodButton(it))
            } else {
                acceptDebtPeriodButton.set(createAcceptDebtPeriodButton())
            }
        }
    }

    private fun createActiveDebtPeriodTitle(currentLicense: DebtLicense): CharSequence {
        // timeToExpire is passed as the format argument of the string resource, and the whole
        // result is tinted with the theme accent colour.
        val debtIsUsingTitle = resourceProvider.getString(R.string.cashboxes_licensing_dialog_debt_is_using,
                currentLicense.timeToExpire)

        val spannable = SpannableStringBuilder(debtIsUsingTitle)
        spannable.setSpan(
                ForegroundColorSpan(
                        resourceProvider.getColor(
                                ThemeUtil.getThemeColor(context, CommonR.attr.retail_main_background_accent_text_color))
                ),
                0,
                spannable.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return spannable
    }

    private fun createNoLicenseTitle(): CharSequence {
        val debtAvailableTitle = resourceProvider.getString(R.string.cashboxes_licensing_dialog_title_debt_available)
        val debtAvailableSubTitle = resourceProvider.getString(R.string.cashboxes_licensing_dialog_subtitle_debt_available)

        val spannable = SpannableStringBuilder(debtAvailableTitle)
        spannable.append(debtAvailableSubTitle)
        // The tint starts one character before the end of the title and runs through the appended
        // subtitle; with a 10-character title, the span covers index 9 to the end.
        spannable.setSpan(
                ForegroundColorSpan(
                        resourceProvider.getColor(
                                ThemeUtil.getThemeColor(context, CommonR.attr.retail_main_background_accent_text_color))
                ),
                debtAvailableTitle.length - 1,
                spannable.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return spannable
    }

    private fun createLicenseExpiredTitle(): CharSequence {
        val debtExpired = resourceProvider.getString(R.string.cashboxes_licensing_dialog_description_debt_expired)

        val spannable = SpannableStringBuilder(debtExpired)
        spannable.setSpan(
                ForegroundColorSpan(
                        resourceProvider.getColor(
                                ThemeUtil.getThemeColor(context, CommonR.attr.retail_main_background_accent_text_color))
                ),
                0,
                spannable.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return spannable
    }

    private fun createDescription(): CharSequence {
        // NoLicense and DebtLicense each get their own text; any other License type gets the
        // expired-debt text.
        val fullDescription = resourceProvider.getString(
                when (currentLicense) {
                    is NoLicense -> R.string.cashboxes_licensing_dialog_description_presto_debt
                    is DebtLicense -> R.string.cashboxes_licensing_dialog_description_presto_debt_is_using
                    else -> R.string.cashboxes_licensing_dialog_description_debt_expired
                }
        )

        val additionalInfo = resourceProvider.getString(R.string.cashboxes_licensing_dialog_description_debt_more_info)
        val formattedDescription = SpannableStringBuilder(fullDescription)
        // Assumes each description ends with the more-info text, because the span covers the last
        // additionalInfo.length characters. For example, a 120-character description with a
        // 20-character more-info text makes indices 100–120 clickable, and a click calls
        // router.goToInfo().
        formattedDescription.setSpan(
                createClickableSpan({ router.goToInfo() }),
                formattedDescription.length - additionalInfo.length,
                formattedDescription.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return formattedDescription
    }

    private fun createClickableSpan(action: () -> Unit): ClickableSpan {
        // The colour is resolved once, when the span is created, and reused on every redraw.
        val spanColor = resourceProvider.getColor(
                ThemeUtil.getThemeColor(context, CommonR.attr.retail_main_background_accent_text_color)
        )

        // A click runs the passed action; updateDrawState only sets the text colour to the accent.
        return object : ClickableSpan() { override fun onClick(w: android.view.View) = action.invoke(); override fun updateDrawState(ds: android.text.TextPaint) { ds.color = spanColor } }
    }

    private fun createTitle(): CharSequence {
        // DebtLicense is checked first, and the smart cast lets its timeToExpire be read.
        return when (currentLicense) {
            is DebtLicense -> createActiveDebtPeriodTitle(currentLicense)
            is NoLicense -> createNoLicenseTitle()
            else -> createLicenseExpiredTitle()
        }
    }

    /**
     * price is inserted into the button text as the format argument; the action is always
     * PURCHASE.
     */
    private fun createPurchaseButton(price: Int): LicenseAlertButtonVM {
        return LicenseAlertButtonVM(
                resourceProvider.getString(R.string.cashboxes_purchase_license_button_text, price),
                LicenseAlertButtonVM.ButtonAction.PURCHASE
        )
    }

    /**
     * -1 marks the active state. Any other value, including 0 if passed directly, yields the timer
     * text and the inactive action.
     */
    private fun createAcceptDebtPeriodButton(countDown: Long = -1): LicenseAlertButtonVM {
        return if (countDown == -1L) {
            LicenseAlertButtonVM(
                    resourceProvider.getString(R.string.cashboxes_accept_debt_period_button_text),
                    LicenseAlertButtonVM.ButtonAction.ACCEPT_DEBT_PERIOD
            )
        } else {
            LicenseAlertButtonVM(
                    resourceProvider.getString(R.string.cashboxes_accept_debt_period_button_timer, countDown),
                    LicenseAlertButtonVM.ButtonAction.ACCEPT_DEBT_PERIOD_INACTIVE
            )
        }
    }

    private fun createManagerPersonInfo(): LicenseManagerPersonInfo {
        return LicenseManagerPersonInfo(
                "00000000000",
                "Мария",
                "Петрова",
                "(0000) 00-00-00",
                ""
        )
    }

    fun callToManager() {
        router.videoCallwithManager()
    }

    fun chatWithManager() {
        router.chatWithManager()
    }

    /**
     * Only PURCHASE and ACCEPT_DEBT_PERIOD act; ACCEPT_DEBT_PERIOD_INACTIVE and any other action
     * are ignored, so clicks during the countdown do nothing.
     */
    fun handleButtonClick(buttonVM: LicenseAlertButtonVM) {
        when (buttonVM.action) {
            LicenseAlertButtonVM.ButtonAction.PURCHASE -> purchaseLicense()
            LicenseAlertButtonVM.ButtonAction.ACCEPT_DEBT_PERIOD -> acceptDebtPeriod()
            else -> {
            }
        }
    }

    fun purchaseLicense() {
        router.goToPurchasePage()
    }

    fun acceptDebtPeriod() {

    }

    fun getFormattedName(): String {
        // Returns the last name, then the first name, separated by a space, or an empty string if
        // no manager info is set.
        return managerPersonInfo.get()?.let {
            "${it.lastName} ${it.firstName}"
        } ?: ""
    }
}
