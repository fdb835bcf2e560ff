package ru.gardetra.retail.cashboxescommon.utils

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.databinding.ObservableBoolean
import androidx.fragment.app.Fragment
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * Кнопка сканирования кода камерой: видна, если у устройства есть камера и приложение, которое сканирует коды
 * по запросу [SCAN_ACTION] и возвращает код в [SCAN_RESULT].
 */
class ScanFromCameraButtonHelper @Inject constructor(context: Context) {

    private val context = context.applicationContext

    private val scanFromCameraButtonVisible = ObservableBoolean(false)

    /** Видимость кнопки сканирования камерой. */
    fun isScanFromCameraButtonVisible(): ObservableBoolean = scanFromCameraButtonVisible

    /** Проверить камеру и приложение сканирования; результат - в [isScanFromCameraButtonVisible]. */
    fun checkActiveHardwareDevice(): Disposable =
        Single.fromCallable {
            context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY) &&
                Intent(SCAN_ACTION).resolveActivity(context.packageManager) != null
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(scanFromCameraButtonVisible::set) { scanFromCameraButtonVisible.set(false) }

    /** Открыть сканирование камерой; код вернется в onActivityResult [fragment] с [requestCode]. */
    @Suppress("DEPRECATION")
    fun showBarcodeCaptureScreen(fragment: Fragment, requestCode: Int) {
        fragment.startActivityForResult(Intent(SCAN_ACTION), requestCode)
    }

    /** Код из результата сканирования камерой, запрошенного с [requestCode]; null - код не получен. */
    fun tryGetBarcodeFromCameraIntent(requestCode: Int, intent: Intent?): String? = intent?.getStringExtra(SCAN_RESULT)

    private companion object {
        const val SCAN_ACTION = "com.google.zxing.client.android.SCAN"
        const val SCAN_RESULT = "SCAN_RESULT"
    }
}
