// Stand-in for the native core's pricing enum DiscountAssignType (the core is not here; only the constants the records name).
package ru.gardetra.sbis.pricing.generated;

public enum DiscountAssignType {
    AUTO
}
