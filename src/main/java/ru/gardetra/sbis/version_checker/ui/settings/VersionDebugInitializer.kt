/*
 * Sets the debug-versions switch's checked state from the stored boolean preference, which it
 * reads with a Context supplied by the delegate. It uses the same string-resource key that
 * VersionDebugAction writes, so the switch shows the last saved state.
 */
package ru.gardetra.sbis.version_checker.ui.settings

import android.content.Context
import android.content.res.Resources
import androidx.lifecycle.LifecycleOwner
import ru.gardetra.sbis.common.util.SharedPreferencesUtils
import ru.gardetra.sbis.settings_screen_decl.Delegate
import ru.gardetra.sbis.settings_screen_decl.view.SwitcherView
import ru.gardetra.sbis.version_checker.R

/**
 * Инициализатор состояния тумблера версионирования на экрана настроек.
 *
 * @constructor создаёт экземпляр инициализатора отображения состояния настроек версии.
 */
@Deprecated("Будет удалён по https://tasks.example/opendoc.html?guid=2e004c17-2556-495b-9166-d6ea05a48fc0")
internal class VersionDebugInitializer : Function4<LifecycleOwner, Resources, Delegate, SwitcherView, Unit> {
    override fun invoke(
        lifecycleOwner: LifecycleOwner,
        res: Resources,
        delegate: Delegate, view: SwitcherView
    ) {
        // The lifecycle owner is not used here. If no value has been stored under the key yet,
        // false is the default, so the switch starts unchecked.
        delegate.runCustomActionWithContext { context: Context ->
            view.setChecked(
                SharedPreferencesUtils.getBooleanValue(
                    context,
                    res.getString(R.string.version_checker_settings_debug_versions_key),
                    false
                )
            )
        }
    }
}
