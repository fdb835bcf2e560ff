/*
 * Wraps a native handle in CppProxy, which frees it at most once, and offers a static native
 * lookup of an attachment's content link by id.
 */
package ru.gardetra.sbis.attachments.generated

import java.util.concurrent.atomic.AtomicBoolean

abstract class AttachmentsUtils {

  class CppProxy(private var nativeRef: Long) : AttachmentsUtils() {
    private var destroyed: AtomicBoolean = AtomicBoolean(false)

    init {
      if (nativeRef == 0L) throw RuntimeException("nativeRef is zero")
    }

    fun destroy() {
      // getAndSet means only the first call, from destroy or finalize, frees the handle.
      val destroyed: Boolean = this.destroyed.getAndSet(true)
      if (!destroyed) nativeDestroy(this.nativeRef)
    }

    private external fun nativeDestroy(nativeId: Long)

    fun finalize() {
      destroy()
    }
  }

  companion object {
    /**
     * Возвращает ссылку вложения
     * @param id id вложения
     * @return Ссылка на вложение
     */
    @JvmStatic external fun getContentUri(id: Long): String?
  }
}
