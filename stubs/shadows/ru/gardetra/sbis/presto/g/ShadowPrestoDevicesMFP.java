// Stand-in for the native entry point PrestoDevicesMFP.create (library sbis-app-controller) under Robolectric.
package ru.gardetra.sbis.presto.g;

import java.util.UUID;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Карточку монитора по идентификатору устройства отдаёт FakePrestoDevicesMFP.
 */
@Implements(value = PrestoDevicesMFP.class, callNativeMethodsByDefault = true)
public class ShadowPrestoDevicesMFP {

    @Implementation
    public static PrestoDevicesMFP create(UUID id) {
        return new FakePrestoDevicesMFP(id);
    }
}
