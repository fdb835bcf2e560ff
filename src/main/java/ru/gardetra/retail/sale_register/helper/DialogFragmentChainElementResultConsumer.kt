package ru.gardetra.retail.sale_register.helper

import android.os.Parcelable

/**
 * Принимает результат диалога, который входит в цепочку диалогов.
 */
interface DialogFragmentChainElementResultConsumer {

    fun acceptDialogFragmentChainElementResult(result: Parcelable)
}
