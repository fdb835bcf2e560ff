/*
 * Handles a flip of the settings-screen switch. It stores the new boolean under the debug-versions
 * preference key, using a Context supplied by the delegate, then sets the switch view to match and
 * turns the linked settings item on or off.
 */
package ru.gardetra.sbis.version_checker.ui.settings

import android.content.res.Resources
import ru.gardetra.sbis.common.util.SharedPreferencesUtils
import ru.gardetra.sbis.settings_screen_decl.Delegate
import ru.gardetra.sbis.settings_screen_decl.Item
import ru.gardetra.sbis.settings_screen_decl.view.SwitcherView
import ru.gardetra.sbis.version_checker.R
import ru.gardetra.sbis.version_checker_decl.VersioningDebugActivator

/**
 * Обработчик переключения тумблера версионирования на экрана настроек.
 *
 * @param versionSettingsItem элемент настроек для конфигурации версии
 * @param activator объект, включающий режим версионирования
 *
 * @constructor создаёт экземпляр обработчика действий с настройками версии.
 */
@Deprecated("Будет удалён по https://tasks.example/opendoc.html?guid=2e004c17-2556-495b-9166-d6ea05a48fc0")
internal class VersionDebugAction(
        private val versionSettingsItem: Item,
        private val activator: VersioningDebugActivator) : Function4<Boolean, Resources, Delegate, SwitcherView, Unit> {
    override fun invoke(
        newState: Boolean,
        res: Resources,
        delegate: Delegate, view: SwitcherView) {
        // Writing the preference needs a Context, which comes from the block argument the delegate
        // passes in rather than from a field of this class.
        delegate.runCustomActionWithContext {
            SharedPreferencesUtils.setBooleanValue(
                it,
                res.getString(R.string.version_checker_settings_debug_versions_key),
                newState
            )
        }
        view.setChecked(newState)
        // True enables the linked item and false disables it, so the item follows the switch on
        // every call.
        if (newState) {
            versionSettingsItem.enable()
        } else {
            versionSettingsItem.disable()
        }
    }
}
