// Stand-in for the native entry point PrestoDevicesMFC.create (library sbis-app-controller) under Robolectric.
package ru.gardetra.sbis.presto.g;

import java.util.UUID;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Карточку монитора по идентификатору устройства отдаёт FakePrestoDevicesMFC.
 */
@Implements(value = PrestoDevicesMFC.class, callNativeMethodsByDefault = true)
public class ShadowPrestoDevicesMFC {

    @Implementation
    public static PrestoDevicesMFC create(UUID id) {
        return new FakePrestoDevicesMFC(id);
    }
}
