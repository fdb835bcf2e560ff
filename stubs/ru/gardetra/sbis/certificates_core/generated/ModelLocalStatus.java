// Stand-in for the native core's certificates enum ModelLocalStatus (the core is not here).
package ru.gardetra.sbis.certificates_core.generated;

/** Состояние записи относительно облака. */
public enum ModelLocalStatus {
    LS_SYNCHRONIZED
}
