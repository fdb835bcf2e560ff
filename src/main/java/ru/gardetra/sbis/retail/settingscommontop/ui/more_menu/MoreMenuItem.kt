/*
 * One menu row: icon text, label, optional button text and a divider flag.
 */
package ru.gardetra.sbis.retail.settingscommontop.ui.more_menu

internal class MoreMenuItem constructor(
    var icon: String? = null,
    val nameItem: String,
    val buttonText: String? = null,
    val divider: Boolean = false,
)
