package ru.gardetra.sbis.declaration.recipient_selection.ui;

/**
 * Набор ключей для организации работы с фильтрами, передаваемыми в параметры выбора адресатов.
 */
public enum RecipientSelectionFilterKeys implements FilterKey {

    /**
     * Соответствующий выбору только одного получателя
     */
    IS_SINGLE_CHOICE("IS_SINGLE_CHOICE"),

    /**
     * Признак того, что результирующий массив может быть пустым
     */
    RESULT_CAN_BE_EMPTY("RESULT_CAN_BE_EMPTY"),

    /**
     * Выбор получателей для нового диалога
     */
    IS_NEW_CONVERSATION("IS_NEW_CONVERSATION"),

    /**
     * Включены ли рабочие группы в выборку. true - включены, false - не включены
     */
    CONTAINS_WORKING_GROUPS("CONTAINS_WORKING_GROUPS"),

    ONLY_PARTICIPANTS("ONLY_PARTICIPANTS"),

    EXCLUDE_PARTICIPANTS("EXCLUDE_PARTICIPANTS"),

    /**
     * This is its own key, "NEW_CONVERSATION", and is not the same as IS_NEW_CONVERSATION. A value
     * stored under one is not found under the other.
     */
    NEW_CONVERSATION("NEW_CONVERSATION"),

    /**
     * ID уже выбранных получателей, которых не надо показывать в списке
     */
    EXCLUDE_UUIDS_LIST("EXCLUDE_UUIDS_LIST"),

    /**
     * No range is enforced here. The key only names the entry, and the value type is set by
     * whoever writes it.
     */
    RESULT_MAX_COUNT("RESULT_MAX_COUNT"),

    /**
     * Тип отображаемого выборщика получателей
     */
    CONVERSATION_TYPE("CONVERSATION_TYPE"),

    /**
     * UUID документа, по которому формируются участники диалога, -
     * {@link ru.gardetra.sbis.common.util.UUID}
     */
    DOCUMENT_UUID("DOCUMENT_UUID"),


    DIALOG_UUID("DIALOG_UUID"),

    NEED_CLOSE_ON_COMPLETE("NEED_CLOSE_ON_COMPLETE"),

    NEED_CLOSE_BUTTON("NEED_CLOSE_BUTTON"),

    IS_SWIPE_BACK_ENABLED("IS_SWIPE_BACK_ENABLED"),

    /**
     * ПАРАМЕТР: Id темы (R.style)
     */
    THEME_RES("THEME_RES"),

    /**
     * Слушатель клика по кнопке создания групп.
     */
    NEW_GROUP_CLICK_LISTER("NEW_GROUP_CLICK_LISTER"),

    /**
     * При размере выборки больше чем 1 возвращается список добавленных пользователей.
     * Пока выборка не завершена, вновь выбранные пользователи автоматически добавляются в бд.
     */
    ALWAYS_ADD_MODE("ALWAYS_ADD_MODE"),

    /**
     *  место вызова recipient_selection
     */
    CALL_FROM("CALL_FROM"),

    /**
     * Тип диалога: диалог.
     */
    DIALOG("DIALOG"),

    /**
     * Тип диалога: чат.
     */
    CHAT("CHAT");

    /**
     * The key string is stored apart from name(). Renaming a constant in code keeps the string
     * that is passed in the parameters, as long as the constructor argument stays the same.
     */
    private final String mKey;

    RecipientSelectionFilterKeys(String key) {
        mKey = key;
    }

    /**
     * Returns the constructor string, not name(). Each string here currently equals its constant's
     * name.
     */
    @Override
    public String key() {
        return mKey;
    }
}
