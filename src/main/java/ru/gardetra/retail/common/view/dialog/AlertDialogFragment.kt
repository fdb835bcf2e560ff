/*
 * Builds a dialog view in code from Parcelable Params stored in the fragment arguments, which
 * carry a type, title, message, buttons and sizes. The view is an optional theme icon, a title, a
 * message, a hook container and a row of buttons. Button clicks go to a handler, and buttons may
 * hide themselves through ObservableBoolean flags. setTitle and setMessage write a changed copy of
 * Params back into the arguments, so the change outlives recreation. They also reapply it to the
 * current view if one exists. Callbacks registered on the flags are kept in a list and removed in
 * onDestroyView.
 */
package ru.gardetra.retail.common.view.dialog

import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.util.Linkify
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.DimenRes
import androidx.annotation.FontRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.fragment.app.DialogFragment
import kotlinx.parcelize.Parcelize
import ru.gardetra.sbis.design_dialogs.dialogs.container.ContentActionHandler

/**
 * Диалог с заголовком, сообщением и набором кнопок. Параметры лежат в аргументах под ключом [PARAMS].
 *
 * Нажатие кнопки с [ButtonParams.actionId] передаётся в [ContentActionHandler]: его даёт фабрика
 * из [setListenerFactory], а без фабрики им служит родительский фрагмент или активность.
 * Вместе с действием передаётся Bundle из аргументов под ключом "ADDITIONAL_PARAMS".
 */
open class AlertDialogFragment : DialogFragment() {

    /** Тип диалога, от него зависит цвет заголовка. */
    enum class AlertDialogType {
        ERROR,
        NEUTRAL,
        SUCCESS
    }

    /**
     * Параметры кнопки.
     *
     * @param text текст кнопки.
     * @param isAccent акцентная кнопка.
     * @param actionId действие, передаваемое слушателю при нажатии; null - без действия.
     * @param dismissOnClick закрывать ли диалог при нажатии.
     * @param isVisible видимость кнопки; null - видна всегда.
     * @param iconFontId шрифт иконок, которым выводится текст кнопки.
     * @param isImportant важная кнопка, выделяется как акцентная.
     */
    @Parcelize
    data class ButtonParams(
        val text: String,
        val isAccent: Boolean = false,
        val actionId: String? = null,
        val dismissOnClick: Boolean = false,
        val isVisible: ObservableBoolean? = null,
        @FontRes val iconFontId: Int? = null,
        val isImportant: Boolean = false
    ) : Parcelable

    /**
     * Выделение цветом части заголовка.
     */
    @Parcelize
    data class TitleColorSelectionParams(
        val text: String,
        @ColorInt val color: Int
    ) : Parcelable

    /**
     * Параметры диалога.
     *
     * @param messageResourceId атрибут темы с иконкой над заголовком.
     * @param largeButtonsDimenRes ширина кнопок.
     * @param height высота кнопок.
     * @param isSubtitleContainLinks сделать ссылки в сообщении нажимаемыми.
     */
    @Parcelize
    data class Params(
        val type: AlertDialogType,
        val title: String? = null,
        val buttons: List<ButtonParams> = emptyList(),
        val message: String? = null,
        val isSubtitleContainLinks: Boolean = false,
        @AttrRes val messageResourceId: Int? = null,
        @DimenRes val largeButtonsDimenRes: Int? = null,
        val titleColorSelection: TitleColorSelectionParams? = null,
        @DimenRes val height: Int? = null
    ) : Parcelable

    /**
     * Фабрика слушателя действий кнопок диалога.
     */
    interface ListenerFactory {
        fun invoke(dialogFragment: AlertDialogFragment): ContentActionHandler?
    }

    /**
     * Kept only in memory and not in arguments, so a dialog recreated by the system has none and
     * falls back to its parent fragment or activity.
     */
    private var listenerFactory: ListenerFactory? = null
    private var titleView: TextView? = null
    private var messageView: TextView? = null
    /**
     * The flags come from Params and can outlive the view, so each callback is remembered here for
     * removal in onDestroyView.
     */
    private val visibilityCallbacks = mutableListOf<Pair<ObservableBoolean, Observable.OnPropertyChangedCallback>>()

    /**
     * Reads the arguments on every access and fails with an exception if the arguments or the
     * PARAMS entry are missing.
     */
    private val params: Params
        get() = requireArguments().getParcelable(PARAMS)!!

    fun setListenerFactory(listenerFactory: ListenerFactory): AlertDialogFragment {
        this.listenerFactory = listenerFactory
        return this
    }

    /** Меняет заголовок диалога. */
    fun setTitle(title: String) {
        // Stores a copy with the new title so that the change survives recreation. The next line
        // reads the updated value back through params.
        requireArguments().putParcelable(PARAMS, params.copy(title = title))
        // Before onCreateView or after onDestroyView, titleView is null and only the stored
        // arguments change.
        titleView?.let { applyTitle(it, params) }
    }

    /** Меняет сообщение диалога. */
    fun setMessage(message: String) {
        requireArguments().putParcelable(PARAMS, params.copy(message = message))
        messageView?.let { applyMessage(it, params) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps the current theme and only removes the window's own title, since the title is
        // drawn by this dialog.
        setStyle(STYLE_NO_TITLE, theme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val context = requireContext()
        // One snapshot of Params is used for the whole layout, so the arguments are not read once
        // per use.
        val params = params
        // 16 dp in pixels: on a density 2.0 screen this is 32 px of padding on each side.
        val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, resources.displayMetrics).toInt()
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
        }
        params.messageResourceId?.let { iconAttr ->
            val value = TypedValue()
            // The icon is added only when the attribute resolves to a resource id. An attribute
            // holding a raw value, or one missing from the theme, adds no image.
            if (context.theme.resolveAttribute(iconAttr, value, true) && value.resourceId != 0) {
                root.addView(ImageView(context).apply { setImageResource(value.resourceId) })
            }
        }
        titleView = TextView(context).apply {
            textSize = 18f
            applyTitle(this, params)
            root.addView(this)
        }
        messageView = TextView(context).apply {
            applyMessage(this, params)
            root.addView(this)
        }
        val content = FrameLayout(context)
        root.addView(content)
        // Subclasses add their own views into this container, which sits between the message and
        // the buttons.
        initContentExtra(inflater, content)

        val buttonsPanel = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
        // Buttons appear left to right in list order; an empty list leaves an empty row.
        params.buttons.forEach { buttonParams -> buttonsPanel.addView(createButton(buttonParams, params)) }
        root.addView(buttonsPanel)
        return root
    }

    /**
     * Добавляет в [container] содержимое между сообщением и кнопками. По умолчанию ничего не добавляет.
     */
    open fun initContentExtra(inflater: LayoutInflater, container: ViewGroup) = Unit

    override fun onDestroyView() {
        // Unregisters from every flag before the views are dropped, so a later flag change no
        // longer updates a detached button.
        visibilityCallbacks.forEach { (flag, callback) -> flag.removeOnPropertyChangedCallback(callback) }
        visibilityCallbacks.clear()
        titleView = null
        messageView = null
        super.onDestroyView()
    }

    private fun createButton(buttonParams: ButtonParams, params: Params): Button =
        Button(requireContext()).apply {
            text = buttonParams.text
            // The icon font is set first, so the bold style below applies to that font.
            buttonParams.iconFontId?.let { typeface = ResourcesCompat.getFont(context, it) }
            if (buttonParams.isAccent || buttonParams.isImportant) setTypeface(typeface, android.graphics.Typeface.BOLD)
            // Applied to every button alike: the size resources come from the dialog params, not
            // from each button.
            params.largeButtonsDimenRes?.let { width = resources.getDimensionPixelSize(it) }
            params.height?.let { height = resources.getDimensionPixelSize(it) }
            buttonParams.isVisible?.let { flag ->
                visibility = if (flag.get()) View.VISIBLE else View.GONE
                val callback = object : Observable.OnPropertyChangedCallback() {
                    override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                        visibility = if (flag.get()) View.VISIBLE else View.GONE
                    }
                }
                flag.addOnPropertyChangedCallback(callback)
                visibilityCallbacks.add(flag to callback)
            }
            setOnClickListener { onButtonClick(buttonParams) }
        }

    private fun onButtonClick(buttonParams: ButtonParams) {
        buttonParams.actionId?.let { actionId ->
            findListener()?.onContentAction(actionId, requireArguments().getParcelable(ADDITIONAL_PARAMS))
        }
        // Runs after the action, so the handler sees the dialog still attached. A button with no
        // action and dismissOnClick false does nothing.
        if (buttonParams.dismissOnClick) {
            dismiss()
        }
    }

    /**
     * When a factory exists, its result is used even if it is null, with no fallback. Otherwise
     * the parent fragment is tried first, then the activity.
     */
    private fun findListener(): ContentActionHandler? =
        listenerFactory.let { factory ->
            if (factory != null) factory.invoke(this)
            else parentFragment as? ContentActionHandler ?: activity as? ContentActionHandler
        }

    private fun applyTitle(view: TextView, params: Params) {
        val title = params.title.orEmpty()
        // A null or empty title hides the view.
        view.visibility = if (title.isEmpty()) View.GONE else View.VISIBLE
        val selection = params.titleColorSelection
        // Only the first occurrence is colored. For the title "Total 100" with selection text
        // "100", start is 6 and the span covers 6 up to 9; a selection not found leaves plain
        // text.
        val start = selection?.let { title.indexOf(it.text) } ?: -1
        view.text = if (selection != null && start >= 0) {
            SpannableString(title).apply {
                setSpan(ForegroundColorSpan(selection.color), start, start + selection.text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        } else {
            title
        }
        when (params.type) {
            AlertDialogType.ERROR -> view.setTextColor(ContextCompat.getColor(view.context, android.R.color.holo_red_dark))
            AlertDialogType.SUCCESS -> view.setTextColor(ContextCompat.getColor(view.context, android.R.color.holo_green_dark))
            // A neutral dialog keeps the text color of the view's theme.
            AlertDialogType.NEUTRAL -> Unit
        }
    }

    private fun applyMessage(view: TextView, params: Params) {
        val message = params.message.orEmpty()
        view.visibility = if (message.isEmpty()) View.GONE else View.VISIBLE
        view.text = message
        // Only web URLs become links; LinkMovementMethod makes them respond to taps.
        if (params.isSubtitleContainLinks) {
            Linkify.addLinks(view, Linkify.WEB_URLS)
            view.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    companion object {
        /** Ключ параметров диалога в аргументах. */
        const val PARAMS = "PARAMS"

        private const val ADDITIONAL_PARAMS = "ADDITIONAL_PARAMS"

        /** [extras] возвращаются обработчику вместе с действием кнопки. */
        fun newInstance(params: Params, extras: Bundle? = null): AlertDialogFragment = AlertDialogFragment().apply {
            // Params and extras both go into the arguments, so they survive recreation of the
            // dialog.
            arguments = Bundle().apply {
                putParcelable(PARAMS, params)
                putParcelable(ADDITIONAL_PARAMS, extras)
            }
        }
    }
}
