/*
 * Reports an outcome either as a UUID list through onDone or as an error code and nullable message
 * through onError.
 */
package ru.gardetra.sbis.presto_common.generated

import java.util.ArrayList
import java.util.UUID

public abstract class CreateStopListsCB {
    public companion object {
    }
    public abstract fun onDone(ids: ArrayList<UUID>)
    public abstract fun onError(code: Int, message: String?)

}
