package ru.gardetra.retail.cashboxescommon.ui.serial_number

import android.os.Bundle

import ru.gardetra.sbis.sale.mobile.generated.ValidateSerialResult
import ru.gardetra.sbis.sale.mobile.generated.ValidateSerialState

/**
 * Хэндлер валидации серийника/УИД через СБИС Облако в расчете продажи.
 */
class SerialNumberValidationHandler(
    private val displayer: SerialNumberValidationInfoDialogDisplayer,
  /** true -> Грузится упрощенный текст из resultTextSimplified. */
  private val showSimplifiedText: Boolean = false
) {

  /**
   * Обработать результат валидации серийного номера
   *
   * @param result - результат валидации
   * @param isSale - true - процесс оплаты. false - процесс возврата
   * @param additionalParams - дополнительные параметры в формате Bundle. Можно использовать helper-метод
   *   [createAdditionalParamsBundleForSerialValidationResult].
   *
   * @return true - валидация завершена. false - валидация не завершена,
   * и сейчас будет показан диалог с информацией про состояние валидации.
   * Например, состояние валидации SERIAL_NOT_FOUND_IN_SALE. Подробнее см. [displayer.showSerialNumberNotFoundDialog]
   */
  @SuppressWarnings("LongMethod")
  fun handleSerialValidationResult(
    result: ValidateSerialResult,
    isSale: Boolean,
    additionalParams: Bundle? = null
  ): Boolean {
    // true lets the caller go on; false means a dialog or error has been shown instead.
    return when (result.resultState) {
      ValidateSerialState.SUCCESS -> true
      // An already sold serial passes silently in a refund; only a sale shows the warning and
      // stops.
      ValidateSerialState.SERIAL_ALREADY_SOLD -> {
        if (isSale) {
          displayer.showMerchAlreadySoldOrReturnedWarningDialog(
            warningMessage = result.getText(),
            isRefund = !isSale,
            additionalParams = additionalParams
          )
          false
        } else {
          true
        }
      }
      ValidateSerialState.SERIAL_ALREADY_IN_CURRENT_SALE,
      ValidateSerialState.SERIAL_ALREADY_IN_CURRENT_RETURN -> {
        // A null bundle or a missing key reads as false, so the dialog with the remove action is
        // shown by default.
        if (additionalParams?.getBoolean(KEY_CONFIGURATION_HIDE_REMOVE_NOMENCLATURE_BUTTON) == true) {
          displayer.showError(
            message = result.getText(),
          )
          false
        } else {
          displayer.showDefaultErrorDialog(
            action = "ACTION_REMOVE_NOMENCLATURE_FROM_SALE_OR_REFUND_CODE_ALREADY_PRESENTED",
            message = result.getText(),
            additionalParams = Bundle().apply {
              // These states need saleNomenclatureUuid; a null value throws NullPointerException
              // here.
              putSerializable("MERCH_UUID", result.saleNomenclatureUuid!!)
            }
          )
          false
        }
      }
      ValidateSerialState.NETWORK_ERROR -> {
        displayer.showNetworkNotAvailableWarningDialog(
          message = result.getText(),
          additionalParams = additionalParams
        )
        false
      }
      // The error is always shown, but the outcome follows the pattern flag. With no bundle the
      // result is true. A bundle without the key gives false. The helper always writes the key,
      // true by default.
      ValidateSerialState.UNKNOWN_ERROR -> {
        displayer.showError(
          message = result.getText()
        )
        (additionalParams?.getBoolean(IS_SERIAL_NUMBER_MATCHING_PATTERN_KEY)) ?: true
      }
      ValidateSerialState.SERIAL_NOT_FOUND_IN_SALE -> {
        // Not expected during a sale, so it throws rather than returning false.
        if (isSale) {
          throw createException(result.resultState.toString())
        } else {
          displayer.showSerialNumberNotFoundDialog(
            warningMessage = result.getText(),
            additionalParams = additionalParams
          )
          false
        }
      }
      // In a refund this shows the warning and stops; in a sale it throws.
      ValidateSerialState.SERIAL_ALREADY_RETURNED -> {
        if (isSale) {
          throw createException(result.resultState.toString())
        } else {
          displayer.showMerchAlreadySoldOrReturnedWarningDialog(
            warningMessage = result.getText(),
            isRefund = !isSale,
            additionalParams = additionalParams
          )
          false
        }
      }
    }
  }

  /**
   * Исключение, когда приходит неожиданное состояние валидации.
   * Не должно такого быть в продажи
   */
  private fun createException(
    unexpectedState: String
  ) = Exception("При валидации серийника в продаже пришло неожиданное событие $unexpectedState")

  /**
   * Получить текст ошибки в зависимости от [showSimplifiedText].
   */
  private fun ValidateSerialResult.getText() = (
      if (showSimplifiedText) {
        // A null text from either field becomes an empty string.
        resultTextSimplified
      } else {
        resultText
      }
      ) ?: String()

  companion object {

    /**
     * Создать для результата валидации серийного номера в расчете продажи
     *
     * @param serialNumber - серийный номер для последующей валидации серийников/УИД в расчете продажи через СБИС Облако
     * @param showRemoveNomenclatureButton - показывать ли кнопку "Убрать номенклатуру". false - не будет показываться
     * @param forceAddPositionData - данные, требуемые для принудительного добавление номенклатуры в учетную систему в процессе
     * валидации серийников/УИД через СБИС Облако в продаже
     * @param isMatchingPattern - соответсвует ли введенный серийник шаблону GTIN/ID, указанному в учетной системе.
     */
    fun createAdditionalParamsBundleForSerialValidationResult(
      serialNumber: String,
      showRemoveNomenclatureButton: Boolean = true,
      forceAddPositionData: ForceAddPositionData? = null,
      isMatchingPattern: Boolean = true
    ): Bundle =
      Bundle().apply {
        putString(SERIAL_NUMBER, serialNumber)
        // Stored inverted: showRemoveNomenclatureButton = true writes false, which is also what an
        // absent key reads as.
        putBoolean(KEY_CONFIGURATION_HIDE_REMOVE_NOMENCLATURE_BUTTON, !showRemoveNomenclatureButton)
        putParcelable("FORCE_ADD_POSITION_DATA_KEY", forceAddPositionData)
        putBoolean(IS_SERIAL_NUMBER_MATCHING_PATTERN_KEY, isMatchingPattern)
      }
  }
}
