package ru.gardetra.sbis.retail.monitor_common.items

import ru.gardetra.retail.common.view.adapter.items.BaseRetailPopupMenuItem
import ru.gardetra.sbis.retail.monitor_common.R

/**
 * Элемент всплывающего меню режимов экрана.
 * Отсутствует глобальный заголовок.
 *
 * @property stringResId идентификатор строкового ресурса для описания элемента.
 * @property typeId идентификатор типа элемента.
 * По умолчанию используется тип простого элемента.
 * @property stringName строковый идентификатор элемента.
 * По умолчанию пустой идентификатор.
 * @property isTitle текст элемента - заголовок.
 * По умолчанию false.
 * */
enum class ScreenModeMenuItem(
    override val stringResId: Int,
    override val typeId: Int = ru.gardetra.retail.common.R.id.retail_popup_menu_simple_type_id,
    override val stringName: String = "",
    override val isTitle: Boolean = false
) : BaseRetailPopupMenuItem {

    /** Режим "сборочный". */
    ASSEMBLE_ON(
        stringResId = R.string.monitor_common_menu_screen_mode_item_assemble_on
    ),

    /** Режим "не сборочный". */
    ASSEMBLE_OFF(
        stringResId = R.string.monitor_common_menu_screen_mode_item_assemble_off
    );

    /**
     * Фабрика элементов всплывающего меню. Создаёт список элементов.
     * */
    companion object {

        /**
         * Создание списка элементов всплывающего меню режимов экрана.
         *
         * @return лист с элементами меню.
         * */
        fun createMenuItemsList(): List<ScreenModeMenuItem> {
            // This order is the menu order. The non-assembly mode comes first, which is the
            // reverse of declaration order, so entries or values() cannot replace this list. Every
            // item keeps the constructor defaults: simple type, empty string name, not a title.
            return listOf(ASSEMBLE_OFF, ASSEMBLE_ON)
        }
    }
}
