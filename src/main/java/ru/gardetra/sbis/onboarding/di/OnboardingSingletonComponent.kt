package ru.gardetra.sbis.onboarding.di

/**
 * Компонент онбординга уровня приложения; его отдаёт [OnboardingSingletonComponentHolder].
 */
interface OnboardingSingletonComponent
