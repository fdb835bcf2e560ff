/*
 * Contract for a holder that returns the onboarding singleton component.
 */
package ru.gardetra.sbis.onboarding.di

interface OnboardingSingletonComponentHolder {
    fun getOnboardingSingletonComponent(): OnboardingSingletonComponent
}
