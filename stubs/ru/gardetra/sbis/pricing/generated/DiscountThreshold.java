// Stand-in for the native core's pricing record DiscountThreshold (the core is not here; no caller reads it).
package ru.gardetra.sbis.pricing.generated;

/** Порог скидки. */
public final class DiscountThreshold {
}
