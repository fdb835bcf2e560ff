/*
 * Gives the collection its stub content as a function that ignores the Context. The stub is an
 * image stub with no message, empty details and no actions.
 */
package ru.gardetra.retail.sale_register.register.presentation.viewmodel.sale_nomenclature_viewmodel

import android.content.Context

import ru.gardetra.sbis.design.stubview.ResourceImageStubContent

internal class SaleNomenclatureStubFactory {
    fun create(): (Context) -> ResourceImageStubContent = {
        ResourceImageStubContent.createContent(message = null, details = "", actions = emptyMap())
    }
}
