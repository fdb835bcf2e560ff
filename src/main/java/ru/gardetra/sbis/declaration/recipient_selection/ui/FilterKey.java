package ru.gardetra.sbis.declaration.recipient_selection.ui;

/**
 * Ключ фильтра, передаваемого в параметрах выбора адресатов.
 */
public interface FilterKey {

    String key();
}
