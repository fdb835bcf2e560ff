/*
 * Contract for a holder that supplies the refusal-reason feature's component.
 */
package ru.gardetra.sbis.retail.refusalreason.di

interface RefusalReasonComponentHolder {
    fun getRefusalReasonComponent(): RefusalReasonComponent
}
