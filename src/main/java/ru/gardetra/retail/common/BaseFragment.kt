package ru.gardetra.retail.common

import android.app.ProgressDialog
import android.content.Context
import android.widget.Toast
import androidx.annotation.CallSuper
import androidx.fragment.app.Fragment
import ru.gardetra.retail.common.view.dialog.AlertDialogFragment
import ru.gardetra.retail.common.view.dialog.AlertDialogFragment.AlertDialogType
import ru.gardetra.retail.common.view.dialog.AlertDialogFragment.ButtonParams
import ru.gardetra.retail.common.view.dialog.AlertDialogFragment.Params
import ru.gardetra.sbis.common.util.di.FragmentInjector
import timber.log.Timber

@Suppress("DEPRECATION")
open class BaseFragment : Fragment() {

    private var errorDialog: AlertDialogFragment? = null
    private var progressDialog: ProgressDialog? = null

    open val injector: FragmentInjector = withAndroidInjection(this)

    /**
     * Рекомендуется отключать пересоздание фрагментов при смене конфигурации приложения
     * (вызванной например сменой ориентации устройства).
     * Для решения этой задачи используется метод [setRetainInstance] .
     */
    init {
        retainInstance = true
    }

    fun hideErrorDialog() {
        errorDialog?.dismiss()
    }

    fun hideProgressDialog() {
        progressDialog?.dismiss()
        progressDialog = null
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so members are set before the base attach steps.
        injector.inject()
        super.onAttach(context)
    }

    @CallSuper
    override fun onDestroyView() {
        // The error dialog is a child fragment and is only forgotten here. The ProgressDialog
        // holds the activity context it was shown with, and a retained fragment outlives that
        // activity.
        errorDialog = null

        progressDialog?.dismiss()
        progressDialog = null

        super.onDestroyView()
    }

    @CallSuper
    override fun onDetach() {
        super.onDetach()
        fixIssueWithRepeatingTransitionAnimationAfterRotation()
    }

    /**
     * Метод необходим для корректного возврата к предыдущему фрагменту при смене ориентации устройства.
     * После пересоздания Фрагмента, при переходе к предыдущему фрагменту он повторно вызывает ту же
     * анимацию, которая срабатывала при предыдущем взаимодействии с Фрагментом.
     */
    private fun fixIssueWithRepeatingTransitionAnimationAfterRotation() {
        try {
            val animatedInfoField = Fragment::class.java.getDeclaredField("mAnimationInfo")
            animatedInfoField.isAccessible = true
            // Cleared after super.onDetach so a re-added instance starts without the stored
            // animation. If the field cannot be found, the error is only printed and the animation
            // stays.
            animatedInfoField.set(this, null)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Experimental method for alert errors
     */
    fun showErrorDialog(title: String, message: String?, actionId: String? = null) {
        // A visible dialog is reused: only its message changes, and the new title and actionId are
        // ignored.
        if (errorDialog != null && errorDialog!!.isVisible) {
            errorDialog!!.setMessage(message ?: "")
        } else {
            errorDialog = AlertDialogFragment.newInstance(
                    Params(type = AlertDialogType.ERROR,
                            title = title,
                            buttons = listOf(
                                    ButtonParams(text = getString(R.string.retail_common_ok),
                                            isAccent = true,
                                            actionId = actionId,
                                            true)
                            ),
                            message = message ?: ""))
            errorDialog!!.show(childFragmentManager, AlertDialogFragment::class.java.simpleName)
        }
    }

    /**
     * Experimental method for progress dialogs
     */
    fun showProgressDialog(title: String, message: String?) {
        // Проверяем, что Activity присоединена к фрагменту, иначе не сможем отобразить диалог
        val context = context
        if (context == null) {
            Timber.w("Попытка показать диалог без контекста. ${this::class.simpleName} : ${lifecycle.currentState}")
            return
        }

        if (progressDialog != null && progressDialog!!.isShowing) {
            progressDialog!!.setTitle(title)
            progressDialog!!.setMessage(message)
        } else {
            progressDialog = ProgressDialog.show(context, title, message)
        }
    }

    /**
     * Отображает строку сообщения в диалоге загрузки, если он существует
     */
    fun setProgressMessage(message: String) {
        // Posted to the UI thread so callers may be on any thread. Nothing happens when
        // lifecycleActivity is null or no dialog exists.
        activity?.runOnUiThread {
            progressDialog?.setMessage(message)
        }
    }

    /**
     * Отображает строку сообщения в диалоге загрузки, но если диалог не инициализирован,
     * то создает новый с указанным заголовком
     */
    fun setProgressMessage(title: String, message: String) {
        if (progressDialog == null) {
            // With no context this returns without a dialog, and the message below is dropped.
            showProgressDialog(title, message)
        }

        activity?.runOnUiThread {
            progressDialog?.setMessage(message)
        }
    }

    /**
     * Отображает всплывающее уведомление с указанным сообщением
     */
    fun showToast(message: String, toastLength: Int = Toast.LENGTH_SHORT) {
        // The application context keeps the toast from holding the activity. With no context
        // nothing is shown.
        context?.let { Toast.makeText(it.applicationContext, message, toastLength).show() }
    }

    /**
     * Нажатие «Назад»; true, если фрагмент обработал его сам.
     */
    open fun onBackPressed(): Boolean = false
}
