package ru.gardetra.sbis.payment_server.util

import android.app.PendingIntent
import android.content.Context
import android.content.Intent

/** Интент экрана кассы, который другое приложение может открыть. */
fun createPendingIntent(context: Context, intent: Intent): PendingIntent =
    PendingIntent.getActivity(context, 0, intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
