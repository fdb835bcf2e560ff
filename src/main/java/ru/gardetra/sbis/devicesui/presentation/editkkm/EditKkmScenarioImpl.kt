/*
 * Saves a device as a cash register in two stages through the command wrapper: a canUpdate check,
 * then saveKkm, which runs only if the check yields Success. Failures, whether a negative check
 * result or a thrown error, become EditKkmResult.Error values instead of error signals on the
 * Single. RequireDeactivation, InactiveConfirmation and WrongRegNumber errors can be handed back
 * to tryResolve. tryResolve applies the matching remedy and runs the check-then-save path again.
 * The device is rebuilt into a fresh CashRegister on every attempt.
 */
package ru.gardetra.sbis.devicesui.presentation.editkkm

import android.content.Context
import io.reactivex.Single
import ru.gardetra.sbis.crud.devices.settings.model.DeviceInside
import ru.gardetra.sbis.crud.sale.crud.kkm.KkmCommandWrapper
import ru.gardetra.sbis.crud.sale.model.CashRegister
import ru.gardetra.sbis.crud.sale.model.KkmCanUpdate
import ru.gardetra.sbis.devicesui.R
import ru.gardetra.sbis.sale.mobile.generated.SaleMobileException

/** Реализация [EditKkmScenario]. */
internal class EditKkmScenarioImpl(private val kkmCommandWrapper: KkmCommandWrapper) : EditKkmScenario {

    /**
     * Builds a register marked active and runs the check-then-save path with the device's own
     * missCheckRegnum flag.
     */
    override fun save(device: DeviceInside, companyId: Long, workplaceId: Long): Single<EditKkmResult> =
        saveCashRegister(device, device.toCashRegister(companyId, workplaceId), device.missCheckRegnum)

    /**
     * Each remedy ends in a new canUpdate check, so a resolved error can come back as another
     * Error that may be passed here again.
     */
    override fun tryResolve(error: EditKkmError, companyId: Long, workplaceId: Long): Single<EditKkmResult> =
        when (error) {
            is EditKkmError.ValidationFailure.RequireDeactivation -> {
                // Deactivates the other device first; only on Success is the whole save repeated
                // from scratch, otherwise the deactivation Error is returned as is.
                replaceActiveKkm(error.activeDeviceId, error.device, error.actions).flatMap { result ->
                    if (result is EditKkmResult.Success) {
                        save(error.device, companyId, workplaceId)
                    } else {
                        Single.just(result)
                    }
                }
            }
            is EditKkmError.ValidationFailure.InactiveConfirmation -> {
                // Same register as in save but with both active flags cleared, so the device is
                // stored inactive.
                val cashRegister = error.device.toCashRegister(companyId, workplaceId).apply {
                    active = false
                    cloudActive = false
                }
                // The actions carried by the error are forwarded to canUpdate in the repeated
                // check.
                saveCashRegister(error.device, cashRegister, error.device.missCheckRegnum, error.actions)
            }
            is EditKkmError.ValidationFailure.WrongRegNumber -> {
                val cashRegister = error.device.toCashRegister(companyId, workplaceId)
                // Forces missCheckRegnum to true regardless of the device's own flag.
                saveCashRegister(error.device, cashRegister, true)
            }
            else -> {
                // Any other error kind throws IllegalStateException synchronously, before any
                // Single exists, so only the three kinds above may be passed in.
                error("Try resolve unresolvable error $error")
            }
        }

    /** Преобразовать результат обновления в ошибку. */
    private fun convertToError(update: KkmCanUpdate, inside: DeviceInside): EditKkmResult.Error = when {
        // validateKkm calls this only when result is false; if it is called with true, the
        // exception is caught by validateKkm's onErrorReturn and ends up in handleValidationError.
        update.result -> throw IllegalArgumentException("Failed requirement.")
        // Metastate 11 or 21 maps to RequireDeactivation carrying deviceId for tryResolve; a null
        // deviceId throws here and likewise becomes a generic validation error.
        update.metastate == 11 || update.metastate == 21 -> {
            EditKkmResult.Error(
                EditKkmError.ValidationFailure.RequireDeactivation(
                    LocalizedMessage.localeIndependentMessage(update.message),
                    inside,
                    update.deviceId!!,
                    update.actions
                )
            )
        }
        // Metastate 10 or 20 maps to InactiveConfirmation with a confirmation prompt taken from
        // resources.
        update.metastate == 10 || update.metastate == 20 -> {
            EditKkmResult.Error(
                EditKkmError.ValidationFailure.InactiveConfirmation(
                    LocalizedMessage.localeIndependentMessage(update.message),
                    inside,
                    LocalizedMessage.messageFromResource(R.string.devices_ui_kkm_card_confirm_inactivate_device),
                    update.actions
                )
            )
        }
        // Metastate 31 gives a resource headline with the server message as detail; any other
        // metastate shows only the server message.
        update.metastate == 31 -> {
            EditKkmResult.Error(
                EditKkmError.ValidationFailure.NonResolvableError(
                    LocalizedMessage.messageFromResource(R.string.devices_ui_kkm_card_error_deactivate_device),
                    inside,
                    LocalizedMessage.localeIndependentMessage(update.message)
                )
            )
        }
        else -> {
            EditKkmResult.Error(
                EditKkmError.ValidationFailure.NonResolvableError(
                    LocalizedMessage.localeIndependentMessage(update.message),
                    inside
                )
            )
        }
    }

    /** Обработать ошибку деактивации текущей кассы. */
    private fun handleDeactivateError(inside: DeviceInside, e: Throwable): EditKkmResult.Error = when (e) {
        is SaleMobileException -> {
            // A SaleMobileException from deactivation becomes InactiveConfirmation, so the device
            // can still be saved inactive via tryResolve; it is built without the prompt and
            // actions that convertToError passes.
            EditKkmResult.Error(
                EditKkmError.ValidationFailure.InactiveConfirmation(
                    LocalizedMessage.localeIndependentMessage(e.errorUserMessage),
                    inside
                )
            )
        }
        else -> {
            // Other throwables become a save failure using their message, or a generic resource
            // text when the message is null.
            EditKkmResult.Error(
                EditKkmError.SaveFailure.NonResolvableError(
                    e.message?.let { LocalizedMessage.localeIndependentMessage(it) }
                        ?: LocalizedMessage.messageFromResource(R.string.devices_ui_kkm_save_error_unknown),
                    inside
                )
            )
        }
    }

    /** Обработать ошибку сохранения. */
    private fun handleSaveError(inside: DeviceInside, e: Throwable): EditKkmResult.Error = when (e) {
        is SaleMobileException -> {
            // Save errors always map to NonResolvableError; a SaleMobileException contributes its
            // user-facing message.
            EditKkmResult.Error(
                EditKkmError.SaveFailure.NonResolvableError(
                    LocalizedMessage.localeIndependentMessage(e.errorUserMessage),
                    inside
                )
            )
        }
        else -> {
            EditKkmResult.Error(
                EditKkmError.SaveFailure.NonResolvableError(
                    e.message?.let { LocalizedMessage.localeIndependentMessage(it) }
                        ?: LocalizedMessage.messageFromResource(R.string.devices_ui_kkm_save_error_unknown),
                    inside
                )
            )
        }
    }

    /**
     * Maps errors raised during the check, including exceptions thrown in validateKkm's map step,
     * to validation Errors chosen by errorCode.
     */
    private fun handleValidationError(inside: DeviceInside, e: Throwable): EditKkmResult.Error = when (e) {
        is SaleMobileException -> {
            when (e.errorCode) {
                // Codes 1 and 2 give WrongRegNumber, which tryResolve retries with missCheckRegnum
                // forced to true.
                1, 2 -> {
                    // Рег. номер не прошёл проверку
                    EditKkmResult.Error(
                        EditKkmError.ValidationFailure.WrongRegNumber(
                            LocalizedMessage.messageFromResource(R.string.devices_ui_kkm_card_error_check_device_reg_number),
                            inside,
                            object : LocalizedMessage {
                                // Assembled when shown: resource prompt, then the server message,
                                // then the resource confirmation, joined with no separator.
                                override fun toLocale(context: Context): String {
                                    return context.getString(R.string.devices_ui_kkm_card_prompt_check_device) +
                                        e.errorUserMessage +
                                        context.getString(R.string.devices_ui_kkm_card_confirm_check_device)
                                }
                            }
                        )
                    )
                }
                -1 -> {
                    // Code -1 shows a resource headline plus the server message; 3 and 1000 show
                    // only the server message; any other code shows only the headline.
                    EditKkmResult.Error(
                        EditKkmError.ValidationFailure.NonResolvableError(
                            LocalizedMessage.messageFromResource(R.string.devices_ui_kkm_card_error_activate_device),
                            inside,
                            LocalizedMessage.localeIndependentMessage(e.errorUserMessage)
                        )
                    )
                }
                3, 1000 -> {
                    EditKkmResult.Error(
                        EditKkmError.ValidationFailure.NonResolvableError(
                            LocalizedMessage.localeIndependentMessage(e.errorUserMessage),
                            inside
                        )
                    )
                }
                else -> {
                    EditKkmResult.Error(
                        EditKkmError.ValidationFailure.NonResolvableError(
                            LocalizedMessage.messageFromResource(R.string.devices_ui_kkm_card_error_activate_device),
                            inside
                        )
                    )
                }
            }
        }
        else -> {
            // Other throwables, such as the NoSuchElementException firstOrError emits for an empty
            // canUpdate stream, use their message or a generic text.
            EditKkmResult.Error(
                EditKkmError.ValidationFailure.NonResolvableError(
                    e.message?.let { LocalizedMessage.localeIndependentMessage(it) }
                        ?: LocalizedMessage.messageFromResource(R.string.devices_ui_kkm_save_error_unknown),
                    inside
                )
            )
        }
    }

    private fun replaceActiveKkm(
        activeDeviceId: Long,
        inside: DeviceInside,
        actions: List<Int>
    ): Single<EditKkmResult> {
        // Completion maps to Success and errors become values through handleDeactivateError, so
        // tryResolve's flatMap receives a value either way.
        return kkmCommandWrapper.deactivate(activeDeviceId, actions)
            .toSingle<EditKkmResult> { EditKkmResult.Success }
            .onErrorReturn {
                handleDeactivateError(inside, it)
            }
    }

    private fun saveCashRegister(
        inside: DeviceInside,
        register: CashRegister,
        missCheckRegnum: Boolean,
        actions: List<Int> = emptyList()
    ): Single<EditKkmResult> {
        // The save request is sent only after the check returns Success; a check Error passes
        // through unchanged. actions defaults to empty for plain saves.
        return validateKkm(inside, register, missCheckRegnum, actions)
            .flatMap { result ->
                if (result is EditKkmResult.Success) {
                    saveKkm(inside, register)
                } else {
                    Single.just(result)
                }
            }
    }

    private fun saveKkm(inside: DeviceInside, register: CashRegister): Single<EditKkmResult> {
        // Completion becomes Success; any error becomes a save-failure value.
        return kkmCommandWrapper.saveKkm(register, inside.type)
            .toSingle<EditKkmResult> {
                EditKkmResult.Success
            }.onErrorReturn {
                handleSaveError(inside, it)
            }
    }

    private fun DeviceInside.toCashRegister(companyId: Long, workplaceId: Long): CashRegister {
        // Receiver kept under a name because inside apply, unqualified names such as modelName
        // resolve to the CashRegister first.
        val inside = this
        return CashRegister().apply {
            // The register always starts with id 0; the device's identifiers go to remoteKkmId and
            // kkmId below.
            id = 0L
            deviceName = name
            modelName = inside.modelName
            serialNumber = inside.serialNumber
            // A missing settings block yields an empty registration number and printTicket false.
            registerNumber = settings?.regNumber ?: ""
            active = true
            // driver and connectionType are assigned again below; the later values win, so driver
            // ends null and connectionType 0 when connection is null.
            connectionType = connection?.connectionType?.toInt()
            cloudActive = true
            type = CashRegister.Type.CASH_REGISTER
            driver = connection?.driver ?: ""
            this.workplaceId = workplaceId
            this.companyId = companyId

            remoteKkmId = inside.id
            kkmId = inside.kkmId
            printTicket = settings?.printTicket ?: false

            macAddress = connection?.macAddress ?: ""
            driver = connection?.driver
            connectionType = connection?.connectionType?.toInt() ?: 0

            port = connection?.serialPort

            // vid, pid and tcpPort fall back to 0, while port and ipAddress stay null without a
            // connection.
            vid = connection?.usbDeviceId?.usbId?.vId ?: 0
            pid = connection?.usbDeviceId?.usbId?.pId ?: 0

            ipAddress = connection?.ipAddress
            tcpPort = connection?.tcpPort ?: 0
        }
    }

    /**
     * Takes only the first canUpdate item: true gives Success, false is mapped by metastate, and
     * any error goes through handleValidationError.
     */
    private fun validateKkm(
        inside: DeviceInside,
        register: CashRegister,
        missCheckRegnum: Boolean,
        actions: List<Int>
    ) = kkmCommandWrapper.canUpdate(register, missCheckRegnum, inside.type, actions)
        .map { if (it.result) EditKkmResult.Success else convertToError(it, inside) }
        .firstOrError()
        .onErrorReturn { handleValidationError(inside, it) }
}
