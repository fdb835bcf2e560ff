package logging.settings.presentation

import androidx.annotation.IdRes
import javax.inject.Inject
import ru.gardetra.retail.common.view.adapter.items.BaseRetailPopupMenuItem

/**
 * Роутер настроек ведения логов.
 *
 * @property fragment Фрагмент настроик ведения логов.
 */
internal class LoggingSettingsRouter @Inject constructor(private val fragment: LoggingSettingsFragment) {

    /**
     * Закрывает фрагмент.
     */
    fun dismissFragment() {
        // Does nothing while the fragment has no fragment manager. The router calls the retained
        // fragment itself, so menus and toasts act on whichever view that fragment currently has.
        fragment.fragmentManager?.popBackStack()
    }

    /**
     * Скрывает меню переданной опции
     *
     * @param option  опция, для которой нужно скрыть меню
     */
    fun hideOptionMenu(option: BaseRetailPopupMenuItem) = fragment.hideMenu(option)

    /**
     * Отрисовывает необходимое меню на переданной вьюшке
     *
     * @param id  идентификтор вью для которой нужно отрисовать меню
     */
    fun showOptionMenu(@IdRes id: Int) = fragment.showMenu(id)

    /**
     * Показывает тост с переданной ошибкой
     *
     * @param throwable  ошибка для отображения тоста
     */
    fun showError(throwable: Throwable) = fragment.showToast(throwable.localizedMessage)
}
