/*
 * Exposes the single application-wide component to whatever class implements this holder.
 */
package ru.gardetra.sbis.retail_app.di

interface ApplicationSingletonComponentHolder {

    val applicationSingletonComponent: ApplicationSingletonComponent
}
