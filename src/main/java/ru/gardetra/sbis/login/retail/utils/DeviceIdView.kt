/*
 * A view that draws nothing and carries the device id from DeviceUtils as its content description,
 * set once at construction.
 */
package ru.gardetra.sbis.login.retail.utils

import android.content.Context
import android.util.AttributeSet
import android.view.View
import ru.gardetra.sbis.common.util.DeviceUtils

class DeviceIdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    init {
        contentDescription = DeviceUtils.getDeviceId(context)
    }
}
