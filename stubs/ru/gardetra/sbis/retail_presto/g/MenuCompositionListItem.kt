// Stand-in for the native core's binding of a menu composition list item (the core is not here).
package ru.gardetra.sbis.retail_presto.g

/**
 * Элемент списка составов меню.
 */
class MenuCompositionListItem
