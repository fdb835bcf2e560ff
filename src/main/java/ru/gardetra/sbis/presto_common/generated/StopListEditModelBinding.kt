/*
 * Declares an edit session over a StopListEditModel whose state is held in native code. Callers
 * read the model with getModel, change single fields through the setters, query isModified, obtain
 * a change event from onChanged, and end with commit or rollback. CppProxy, the implementation
 * shown, stores a native handle and forwards each call to a JNI function that takes the handle as
 * its first argument. The handle must be nonzero and is released at most once, through destroy or
 * finalization.
 */
package ru.gardetra.sbis.presto_common.generated

import java.util.ArrayList
import java.util.concurrent.atomic.AtomicBoolean

abstract class StopListEditModelBinding {
    companion object {

    }

    abstract fun getModel(): StopListEditModel

    abstract fun setBalance(balance: Double)

    abstract fun setMissingFrom(missingFrom: java.util.Date)

    abstract fun setMissingTo(missingTo: java.util.Date?)

    abstract fun setReason(reason: String?)

    /**
     * Sale points are set by UUID, whereas the model exposes full SalePointItem objects.
     */
    abstract fun setSalePointsIds(salePointsIds: ArrayList<java.util.UUID>)

    abstract fun onChanged(): OnChangedStopListEditModelBindingEvent

    abstract fun isModified(): Boolean

    abstract fun commit()

    abstract fun rollback()

    class CppProxy : StopListEditModelBinding
    {
        // Every native_ call receives this handle, so the native side knows which object to act
        // on.
        private val nativeRef : Long
        // Set to true by the first destroy call, so the handle is released only once.
        private val destroyed : AtomicBoolean = AtomicBoolean(false)
        constructor(nativeRef: Long) {
            this.nativeRef = nativeRef
            // Rejecting zero at construction means no native_ call is ever made with a zero
            // handle.
            if (this.nativeRef.equals(0L)) throw RuntimeException("nativeRef is zero")
        }

        // The garbage collector may call this after an explicit destroy; the flag makes the second
        // call do nothing.
        fun finalize() { destroy() }

        fun destroy() {
            // getAndSet returns the previous value atomically, so only one caller sees false, even
            // when destroy and finalization run on different threads.
            val destroyed = this.destroyed.getAndSet(true)
            if (!destroyed) nativeDestroy(this.nativeRef)
        }

        private external fun nativeDestroy(nativeRef: Long)

        override fun getModel(): StopListEditModel {
            val _result = native_getModel(this.nativeRef)
            return _result
        }
        private external fun native_getModel(_nativeRef: Long): StopListEditModel

        override fun setBalance(balance: Double)
        {
            native_setBalance(this.nativeRef,balance)
        }
        private external fun native_setBalance(_nativeRef: Long,balance: Double)

        // The parameter is named dateFrom here but missingFrom in the base declaration, so a
        // named-argument call uses whichever name matches the static type of the receiver.
        override fun setMissingFrom(dateFrom: java.util.Date)
        {
            native_setMissingFrom(this.nativeRef,dateFrom)
        }
        private external fun native_setMissingFrom(_nativeRef: Long,missingFrom: java.util.Date)

        override fun setMissingTo(missingTo: java.util.Date?)
        {
            native_setMissingTo(this.nativeRef,missingTo)
        }
        private external fun native_setMissingTo(_nativeRef: Long,missingTo: java.util.Date?)

        override fun setReason(reason: String?)
        {
            native_setReason(this.nativeRef,reason)
        }
        private external fun native_setReason(_nativeRef: Long,reason: String?)

        override fun setSalePointsIds(ids: ArrayList<java.util.UUID>)
        {
            native_setSalePointsIds(this.nativeRef,ids)
        }
        private external fun native_setSalePointsIds(_nativeRef: Long,salePointsIds: ArrayList<java.util.UUID>)

        override fun onChanged(): OnChangedStopListEditModelBindingEvent {
            val _result = native_onChanged(this.nativeRef)
            return _result
        }
        private external fun native_onChanged(_nativeRef: Long): OnChangedStopListEditModelBindingEvent

        override fun isModified(): Boolean {
            val _result = native_isModified(this.nativeRef)
            return _result
        }
        private external fun native_isModified(_nativeRef: Long): Boolean

        override fun commit()
        {
            native_commit(this.nativeRef)
        }
        private external fun native_commit(_nativeRef: Long)

        override fun rollback()
        {
            native_rollback(this.nativeRef)
        }
        private external fun native_rollback(_nativeRef: Long)
    }
}
