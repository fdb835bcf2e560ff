// Stand-in for the native core's certificates enum EnumUseType (the core is not here; no caller reads its values).
package ru.gardetra.sbis.certificates_core.generated;

public enum EnumUseType {
}
