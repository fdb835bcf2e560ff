// Stand-in for the native core's binding of a client list result (the core is not here).
package ru.gardetra.sbis.crm.generated

/**
 * Результат списка клиентов.
 */
class ListResultOfClientListViewModelMapOfStringString(
    var result: ArrayList<ClientListViewModel>
) {
    override fun toString(): String = "ListResultOfClientListViewModelMapOfStringString{result=$result}"
}
