/*
 * Five constants stored in DocumentModel's nullable mTimeMode; null is a separate state.
 */
package ru.gardetra.sbis.certificates_core.generated;

public enum EnumTimeMode {

    YEARS,
    MONTHS,
    WEEKS,
    DAYS,
    IS_NOT_LIMITED
}
