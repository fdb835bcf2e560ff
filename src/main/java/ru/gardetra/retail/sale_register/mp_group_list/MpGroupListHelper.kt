package ru.gardetra.retail.sale_register.mp_group_list

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import ru.gardetra.sbis.retail_decl.cashboxes.MarkedGoodsParams

/**
 * Методы, необходимые для работы с выбором маркируемой продукции.
 */
internal interface MpGroupListHelper {

    /** Список элементов выбора маркируемой продукции. */
    val mpGroupsListItems: ObservableField<List<MpGroupsListItemVm>>

    /** Видимость выбора маркируемой продукции. */
    val isMpGroupVisible: ObservableBoolean

    /** Выбранный элемент маркируемой продукции. */
    val selectedMpGroup: ObservableField<MpGroupsListItemVm>

    /** Текст выбранной маркируемой продукции. */
    val selectedMpGroupsText: ObservableField<Int>

    /** Слушатель клика по элементу маркируемой продукции. */
    val mpGroupsListItemClickAction: ((MpGroupsListItemVm) -> Unit)?

    /**
     * Фильтрация списка маркируемых механизмов по политике конкретной вью модели перед использованием в [initMpGroupsList].
     *
     * @param receiver список маркируемой продукции.
     *
     * @return список маркируемых механизмов, которые можно применить в рамках данной вью моделе.
     */
    fun filterVisible(receiver: List<MpGroup>): List<MpGroup> = receiver

    /**
     * Инициализация списка видов маркируемой продукции на основе параметров маркировки
     * обслуживаемой ТГ.
     */
    fun initMpGroupsList(markedGoodsParams: MarkedGoodsParams?) {
        // получить список видов маркируемой продукции из параметров маркировки
        val suitableMpGroups = markedGoodsParams?.suitableMpGroups
            ?.mapNotNull { MpGroup.fromNomType(it) }
        // Falls back to the default groups only when there are no parameters or no suitable
        // groups. Unknown nom types are dropped, so a list of only unknown types stays empty.
        val newMpGroups = suitableMpGroups ?: MpGroup.defaultMpGroups

        // без параметров маркировки список фильтруется по политике вью модели
        val mpGroups = if (markedGoodsParams == null) {
            // The view model's filter applies only when there are no marking parameters. The
            // default list reached through a null suitableMpGroups is used unfiltered.
            filterVisible(newMpGroups)
        } else {
            newMpGroups
        }

        // получаем текущий выбранный вид маркируемой продукции
        val currentSelectedMpGroup = selectedMpGroup.get()?.mpGroup

        // A single group is always marked selected, whatever was chosen before, and
        // selectedMpGroup stays untouched while the picker is hidden. An empty list takes the
        // other branch and clears the selection.
        if (mpGroups.size == 1) {
            // единственный вид выбран сразу, в selectedMpGroup устанавливается только при видимом выборе
            mpGroups.first().let {
                val mpGroupVm = MpGroupsListItemVm(it).apply {
                    isSelected.set(true)
                }
                mpGroupsListItems.set(listOf(mpGroupVm))
                if (isMpGroupVisible.get()) {
                    selectedMpGroup.set(mpGroupVm)
                }
            }
        } else {
            // сохраняем выбор, если выбранный вид остался в списке, иначе сбрасываем его
            val checkSelectedMpGroup = mpGroups.any { it == currentSelectedMpGroup }
            // Groups are compared by MpGroup, because new item view models are built on every
            // call.
            mpGroups.map { mpGroup -> MpGroupsListItemVm(mpGroup) }
                .apply {
                    if (checkSelectedMpGroup) {
                        forEach {
                            it.isSelected.set(currentSelectedMpGroup == it.mpGroup)
                        }
                    } else {
                        // The previous choice is no longer offered, so the selection is cleared
                        // and no item's isSelected is set.
                        selectedMpGroup.set(null)
                    }
                    mpGroupsListItems.set(this)
                }
        }
    }

    /**
     * Выбранный пользователем вид маркируемой продукции присутствует в текущем списке.
     */
    private fun isSelectedMpGroupSuited() = mpGroupsListItems.get()!!.contains(selectedMpGroup.get())

    /**
     * true - нужно выбрать другой пункт с товаром.
     * false - пункт с товаром можно оставить выбранным.
     */
    fun needToSelectMpGroup() = isMpGroupVisible.get() && (selectedMpGroup.get() == null || !isSelectedMpGroupSuited())
}
