/*
 * Gives Java and Kotlin callers one way to reach the retail component from a Context, an Activity
 * or a Fragment. Every overload ends up returning the single component held by
 * RetailReportsPlugin, whichever context was passed.
 */
package ru.gardetra.sbis.business.business_retail.di

import android.app.Activity
import android.content.Context

import androidx.fragment.app.Fragment

import kotlin.jvm.JvmStatic

import ru.gardetra.sbis.business.business_retail.RetailReportsPlugin

/**
 * Базовый провайдер для получения зависимостей Торговой точки.
 */
class RetailReportsComponentProvider {
    companion object {
        @JvmStatic
        fun get(context: Context): RetailReportsComponent = RetailReportsPlugin.retailReportsComponent

        @JvmStatic
        fun get(context: Activity): RetailReportsComponent = get(context.application)

        /**
         * requireActivity throws IllegalStateException when the fragment is not attached.
         */
        @JvmStatic
        fun get(context: Fragment): RetailReportsComponent = get(context.requireActivity())
    }
}
