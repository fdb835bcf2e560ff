/*
 * Four constants; declaration order gives ALL ordinal 0 and ALL_PAID ordinal 3.
 */
package ru.gardetra.sbis.certificates_core.generated;

public enum EnumTypeFilterState {

    ALL,
    ACTIVE,
    INACTIVE,
    ALL_PAID
}
