/*
 * Turns a flat list of mixed items into rows of one layout: device states and each kind of
 * DeviceError. The list comes from setItems, and ItemViewHolder.bind picks the title, body text
 * and up to two buttons by the item's runtime type. Holders are reused across positions, so bind
 * first resets the title colour and hides both buttons. Only then does the matching branch fill in
 * what that item needs. The show and setButton helpers hide a view whenever it has nothing to
 * display, so each row shrinks to the parts its item has.
 */
package ru.gardetra.retail.cashboxes.ui.open_close_shift.devices.view

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import ru.gardetra.retail.cashboxes.R
import ru.gardetra.retail.cashboxes.ui.open_close_shift.model.DeviceError
import ru.gardetra.retail.cashboxes.ui.open_close_shift.model.DeviceViewState
import ru.gardetra.retail.cashboxes.ui.open_close_shift.model.PaymentTerminalViewState
import ru.gardetra.retail.cashboxes.ui.open_close_shift.model.PrinterViewState
import ru.gardetra.retail.cashboxes.ui.open_close_shift.model.ScalesViewState
import ru.gardetra.retail.cashboxes.ui.open_close_shift.model.ScannerViewState

/**
 * Список проверки оборудования: устройства, каждое со своими ошибками и предупреждениями.
 */
internal class DeviceListAdapter : RecyclerView.Adapter<DeviceListAdapter.ItemViewHolder>() {

    /**
     * Items of any type are accepted; bind decides how to draw each one by checking its class.
     */
    private var items: List<Any> = emptyList()

    /**
     * Keeps the caller's list reference as is and redraws every row, with no item-by-item diffing.
     */
    fun setItems(items: List<Any>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    /**
     * Every row uses the same layout; viewType is ignored because bind adapts one layout to each
     * item type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.cashboxes_device_list_item, parent, false))

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) = holder.bind(items[position])

    class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        // requireViewById throws if the layout lacks the id, so a renamed view fails when the
        // holder is created, not later during binding.
        private val title: TextView = ViewCompat.requireViewById(view, R.id.cashboxes_device_list_item_title)
        private val text: TextView = ViewCompat.requireViewById(view, R.id.cashboxes_device_list_item_text)
        private val button: Button = ViewCompat.requireViewById(view, R.id.cashboxes_device_list_item_button)
        private val secondButton: Button = ViewCompat.requireViewById(view, R.id.cashboxes_device_list_item_second_button)
        // The layout's own title colour is read once here, so bind can restore it after a
        // TextDeviceImpl row has tinted the title.
        private val defaultTitleColor = title.currentTextColor

        fun bind(item: Any) {
            // This reset runs before the type switch because a recycled holder may still carry the
            // previous item's colour, buttons and click handlers.
            title.setTextColor(defaultTitleColor)
            setButton(button, null, null)
            setButton(secondButton, null, null)
            when (item) {
                is DeviceViewState -> bindDevice(item)
                is DeviceError.CheckDeviceByButtonErrorImpl -> {
                    // While showError is false, both texts become null and show hides them, so
                    // only the two buttons stay visible. When it is true, the body is shortText
                    // and description joined by a newline.
                    show(
                        item.header.takeIf { item.showError },
                        listOf(item.shortText, item.description).joinToString("\n").takeIf { item.showError }
                    )
                    setButton(button, item.buttonText, item.buttonClick)
                    setButton(secondButton, item.secondButtonText, item.secondButtonClick)
                }
                is DeviceError.TextDeviceErrorImpl -> show(item.header, item.description)
                is DeviceError.ShortTextDeviceErrorImpl -> show(item.header, item.shortText + "\n" + item.description)
                is DeviceError.TextDeviceWarningImpl -> show(item.header, item.description)
                is DeviceError.ShortTextDeviceWarningImpl -> show(item.header, item.shortText + "\n" + item.description)
                is DeviceError.LinkTextDeviceWarningImpl -> {
                    show(item.header, item.description)
                    setButton(button, item.linkText, item.linkClick)
                }
                is DeviceError.LinkShortTextDeviceWarningImpl -> {
                    show(item.header, item.shortText + "\n" + item.description)
                    setButton(button, item.linkText, item.linkClick)
                }
                is DeviceError.TextDeviceImpl -> {
                    show(item.header, item.description)
                    val color = TypedValue()
                    // resolveAttribute looks up the theme attribute in item.color. If the theme
                    // lacks it, the title keeps the default colour set at the start of bind.
                    if (itemView.context.theme.resolveAttribute(item.color, color, true)) title.setTextColor(color.data)
                }
                is DeviceError.ActionDeviceErrorImpl -> {
                    show(item.header, null)
                    setButton(button, item.buttonText, item.action)
                }
                is DeviceError.DeviceWarningMismatchTaxSystems -> {
                    // This variant has no description: title and shortTitle fill the two text
                    // views, and the refund text becomes the button caption.
                    show(item.title, item.shortTitle)
                    setButton(button, item.refundDescription, item.refundDescriptionClick)
                }
                is DeviceError.DeviceWarningLegislativeChange -> {
                    show(item.header, item.shortText + "\n" + item.description)
                    setButton(button, item.buttonText, item.buttonClick)
                }
                is DeviceError.DeviceErrorSyncTimeCannot -> {
                    // The body gets an extra line naming the time zone. The second button opens
                    // time-zone handling, and the first gives more details.
                    show(item.header, item.description + "\n" + timeZoneText(item.timeZoneName, item.timeZonesFeature))
                    setButton(button, item.moreDetailsText, item.moreDetailsClick)
                    setButton(secondButton, item.timeZoneLabel, item.timeZoneClick)
                }
                is DeviceError.DeviceErrorSyncTimeRequired -> {
                    // Same layout as DeviceErrorSyncTimeCannot, except that the first button sets
                    // the time instead of showing details.
                    show(item.header, item.description + "\n" + timeZoneText(item.timeZoneName, item.timeZonesFeature))
                    setButton(button, item.setTimeText, item.setTimeClick)
                    setButton(secondButton, item.timeZoneLabel, item.timeZoneClick)
                }
            }
        }

        // A device name is appended only when the device model has one. For example, the printer
        // title with name "P1" shows as "<title>: P1". A missing model or an unknown subclass
        // gives the bare title.
        private fun bindDevice(device: DeviceViewState) {
            val name = when (device) {
                is PrinterViewState -> device.printer?.name
                is ScannerViewState -> device.scanner?.name
                is ScalesViewState -> device.scales?.name
                is PaymentTerminalViewState -> device.paymentTerminal?.name
                else -> null
            }
            val titleText = itemView.context.getString(device.title)
            show(
                if (name == null) titleText else "$titleText: $name",
                itemView.context.getString(
                    when {
                        // Loading is checked before checked, so a device that is being checked
                        // again shows the loading text even if an earlier check passed.
                        device.isLoading.get() -> R.string.cashboxes_device_check_loading
                        device.isChecked.get() -> R.string.cashboxes_device_check_ok
                        else -> R.string.cashboxes_device_check_not_checked
                    }
                )
            )
        }

        // If no time zone name is known, the placeholder in the format string receives an empty
        // string instead of a title.
        private fun timeZoneText(timeZoneName: String?, feature: ru.gardetra.sbis.retail_decl.TimeZonesFeature): String =
            itemView.context.getString(R.string.cashboxes_device_check_time_zone, timeZoneName?.let { feature.getTimeZoneTitle(it) } ?: "")

        // Null and empty texts both collapse their view to GONE, so the row keeps no blank space.
        private fun show(titleText: CharSequence?, bodyText: CharSequence?) {
            title.text = titleText
            title.visibility = if (titleText.isNullOrEmpty()) View.GONE else View.VISIBLE
            text.text = bodyText
            text.visibility = if (bodyText.isNullOrEmpty()) View.GONE else View.VISIBLE
        }

        // Only a null caption hides the button; an empty caption still shows it. A null click
        // clears any listener left from the previous binding, and a non-null one is wrapped into a
        // View listener.
        private fun setButton(view: Button, caption: CharSequence?, click: (() -> Unit)?) {
            view.text = caption
            view.visibility = if (caption == null) View.GONE else View.VISIBLE
            view.setOnClickListener(click?.let { { _: View -> it() } })
        }
    }
}
