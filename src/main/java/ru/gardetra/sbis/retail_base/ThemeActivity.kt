/*
 * Acts as a launch step that fetches the current workplace, applies its interface theme, and then
 * always forwards to MainActivity. Navigation sits in doFinally, so it happens after success or
 * error alike. The fetch subscription is kept in a CompositeDisposable that is disposed in
 * onDestroy.
 */
package ru.gardetra.sbis.retail_base

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import io.reactivex.disposables.CompositeDisposable
import ru.gardetra.sbis.common.rx.plusAssign
import ru.gardetra.sbis.retail.currentworkplace.di.CurrentWorkplaceComponent
import ru.gardetra.sbis.retail.currentworkplace.di.CurrentWorkplaceComponentProvider
import ru.gardetra.sbis.retail.settingscommon.utils.ThemeManager
import ru.gardetra.sbis.retail_app.ui.presentation.view.MainActivity

/**
 * Контроллер, который:
 *  - запрашивает у бэка актуальный выбранный для текущего РМ интерфейс. Если РМ активно,
 * то устанавливаем соответствующую тему
 *  -  открывает [MainActivity] с прокинутым Extra.
 */
internal class ThemeActivity : AppCompatActivity() {

    /**
     * Holds the fetch subscription so onDestroy can dispose it.
     */
    private val disposer: CompositeDisposable = CompositeDisposable()
    private val currentWorkplaceComponent: CurrentWorkplaceComponent
            by lazy { CurrentWorkplaceComponentProvider.get(application) }

    private fun goToMainContentScreen() {
        Intent(this, MainActivity::class.java).apply {
            // Copies every extra from the launching intent so MainActivity receives the same data.
            putExtras(intent)
            startActivity(this)
            // Finishing removes this activity from the back stack, so Back does not return to it.
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // In RxJava doFinally also runs when the subscription is disposed, so destroying the
        // activity before the fetch ends still starts MainActivity.
        disposer += currentWorkplaceComponent.workplaceCommandWrapper.fetch()
            .doFinally(
                ::goToMainContentScreen
            ).subscribe({
                val workplace = it.workplaceSettings
                // The workplace counts as active only when its id is non-zero; id 0 passes false.
                ThemeManager.setThemeStyle(application, it.id != 0L, workplace.interfaceTheme,
                   currentWorkplaceComponent.sharedPreferences)
            }, {
                // On a fetch error only the preferences are passed, leaving the other arguments at
                // their defaults.
                ThemeManager.setThemeStyle(application,
                    sharedPreferences = currentWorkplaceComponent.sharedPreferences)
            })
    }

    override fun onDestroy() {
        disposer.dispose()
        super.onDestroy()
    }
}
