/*
 * Keeps an in-memory list of Workplace objects for mocked workplace CRUD, seeded with five entries
 * when the instance is built. The create overloads each build a Workplace with a random Long id
 * and a random UUID key, append it to the shared list and return it. read and delete then find
 * entries by that key, and workplacesList hands back a copy of the whole list. All state lives in
 * that one mutable list, so results depend on which create and delete calls ran before on the same
 * instance.
 */
package ru.gardetra.sbis.crud.devices.settings.crud.workplace.mocks

import java.util.Random
import java.util.UUID

import ru.gardetra.devices.settings.generated.Application
import ru.gardetra.devices.settings.generated.InterfaceScale
import ru.gardetra.devices.settings.generated.InterfaceTheme
import ru.gardetra.devices.settings.generated.ListResultOfWorkplaceMapOfStringString
import ru.gardetra.devices.settings.generated.SimplifiedSaleSettings
import ru.gardetra.devices.settings.generated.SyncStatus
import ru.gardetra.devices.settings.generated.Workplace
import ru.gardetra.devices.settings.generated.WorkplaceFilter
import ru.gardetra.devices.settings.generated.WorkplaceSettings

/**
 * Each instance holds its own list, so workplaces created through one instance are not seen by
 * another.
 */
class Beans {

    /**
     * Single Random source for ids, generated names and the random Boolean passed as the fourth
     * Workplace argument.
     */
    private val random = Random()

    /**
     * The five seeds have fixed ids 1 to 5 but fresh UUID keys on every construction, so callers
     * must take the keys from workplacesList before calling read or delete. Seeds 2, 4 and 5 pass
     * null for the device id and name, and seed 5 uses a default WorkplaceSettings() instead of
     * the explicit retail settings of the other four.
     */
    private var workplacesList: MutableList<Workplace> =
        mutableListOf(
            Workplace(
                1,
                UUID.randomUUID(),
                "Темная крупная",
                random.nextBoolean(),
                UUID.randomUUID().toString(),
                "device.example",
                1,
                WorkplaceSettings(
                    4,
                    Application.RETAIL,
                    false,
                    InterfaceScale.LARGE,
                    InterfaceTheme.DARK,
                    false,
                    false,
                    SimplifiedSaleSettings()
                ),
                SyncStatus.SYNCED
            ),
            Workplace(
                2,
                UUID.randomUUID(),
                "Темная средняя",
                random.nextBoolean(),
                null,
                null,
                1,
                WorkplaceSettings(
                    4,
                    Application.RETAIL,
                    false,
                    InterfaceScale.MEDIUM,
                    InterfaceTheme.DARK,
                    false,
                    false,
                    SimplifiedSaleSettings()
                ),
                SyncStatus.SYNCED
            ),
            Workplace(
                3,
                UUID.randomUUID(),
                "Светлая средняя",
                random.nextBoolean(),
                UUID.randomUUID().toString(),
                "device.example",
                1,
                WorkplaceSettings(
                    4,
                    Application.RETAIL,
                    false,
                    InterfaceScale.MEDIUM,
                    InterfaceTheme.LIGHT,
                    false,
                    false,
                    SimplifiedSaleSettings()
                ),
                SyncStatus.SYNCED
            ),
            Workplace(
                4,
                UUID.randomUUID(),
                "Светлая крупная",
                random.nextBoolean(),
                null,
                null,
                1,
                WorkplaceSettings(
                    4,
                    Application.RETAIL,
                    false,
                    InterfaceScale.LARGE,
                    InterfaceTheme.LIGHT,
                    false,
                    false,
                    SimplifiedSaleSettings()
                ),
                SyncStatus.SYNCED
            ),
            Workplace(
                5,
                UUID.randomUUID(),
                "Пустая",
                random.nextBoolean(),
                null,
                null,
                1,
                WorkplaceSettings(),
                SyncStatus.SYNCED
            )
        )

    /**
     * The id comes from nextLong, so it can be negative and is never checked against existing ids.
     * Lookups and deletes go by key, not id.
     */
    fun create(): Workplace {
        // The name is "GEN " plus a random Int, which may be negative, giving for example "GEN
        // -42".
        return Workplace(
            random.nextLong(),
            UUID.randomUUID(),
            "GEN " + random.nextInt(),
            random.nextBoolean(),
            UUID.randomUUID().toString(),
            "device.example",
            1,
            WorkplaceSettings(
                4,
                Application.RETAIL,
                false,
                InterfaceScale.LARGE,
                InterfaceTheme.DARK,
                false,
                false,
                SimplifiedSaleSettings()
            ),
            SyncStatus.SYNCED
        ).also {
            // Appending here is what makes the new workplace reachable by read, delete and later
            // workplacesList calls.
            workplacesList.add(it)
        }
    }

    /**
     * Removes every entry whose key matches and returns true if at least one was removed, false
     * for an unknown key.
     */
    fun delete(uuid: UUID) = workplacesList.removeAll{it.key == uuid}

    /**
     * singleOrNull yields null both when no entry has the key and when more than one does, and in
     * both cases a new default Workplace() is returned instead of null.
     */
    fun read(uuid: UUID) = workplacesList.singleOrNull { it.key == uuid } ?: Workplace()

    /**
     * The list is copied into a new ArrayList, so later create or delete calls do not change a
     * result already returned.
     */
    fun workplacesList(filter: WorkplaceFilter) = ListResultOfWorkplaceMapOfStringString(ArrayList(workplacesList), false, HashMap())

    /**
     * Same fixed retail settings as create(), but the name and company id come from the caller
     * instead of a generated name and company 1.
     */
    fun create(name: String, companyId: Int): Workplace {
        return Workplace(
            random.nextLong(),
            UUID.randomUUID(),
            name,
            random.nextBoolean(),
            UUID.randomUUID().toString(),
            "device.example",
            companyId,
            WorkplaceSettings(
                4,
                Application.RETAIL,
                false,
                InterfaceScale.LARGE,
                InterfaceTheme.DARK,
                false,
                false,
                SimplifiedSaleSettings()
            ),
            SyncStatus.SYNCED
        ).also {
            workplacesList.add(it)
        }
    }

    /**
     * Device id and name are stored as given and may be null, as in seeds 2, 4 and 5.
     */
    fun create(name: String, companyId: Int, deviceId: String?, deviceName: String?): Workplace {
        return Workplace(
            random.nextLong(),
            UUID.randomUUID(),
            name,
            random.nextBoolean(),
            deviceId,
            deviceName,
            companyId,
            WorkplaceSettings(
                4,
                Application.RETAIL,
                false,
                InterfaceScale.LARGE,
                InterfaceTheme.DARK,
                false,
                false,
                SimplifiedSaleSettings()
            ),
            SyncStatus.SYNCED
        ).also {
            workplacesList.add(it)
        }
    }
}
