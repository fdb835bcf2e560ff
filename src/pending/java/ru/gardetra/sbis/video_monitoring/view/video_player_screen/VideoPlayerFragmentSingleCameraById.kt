package ru.gardetra.sbis.video_monitoring.view.video_player_screen

import ru.gardetra.sbis.video_monitoring_decl.model.CameraInfo

/**
 * Список из одной камеры [CameraInfo] с заданным идентификатором.
 */
internal val VideoPlayerFragmentSingleCameraById =
        { cameraId: Int -> ArrayList(listOf(CameraInfo(cameraId, 0, 0))) }
