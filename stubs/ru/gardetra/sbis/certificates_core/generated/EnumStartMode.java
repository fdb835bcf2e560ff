// Stand-in for the native core's certificates enum EnumStartMode (the core is not here; no caller reads its values).
package ru.gardetra.sbis.certificates_core.generated;

public enum EnumStartMode {
}
