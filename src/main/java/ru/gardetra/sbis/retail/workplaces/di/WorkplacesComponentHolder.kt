/*
 * Contract for a holder that returns the workplaces feature component.
 */
package ru.gardetra.sbis.retail.workplaces.di

interface WorkplacesComponentHolder {
     fun getWorkplacesComponent(): WorkplacesComponent
}
