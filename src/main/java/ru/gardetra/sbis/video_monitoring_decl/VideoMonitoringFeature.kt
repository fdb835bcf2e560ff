package ru.gardetra.sbis.video_monitoring_decl

/** Фича видеонаблюдения. */
interface VideoMonitoringFeature
