// Stand-in for the native core's binding of the parameters of a sale's last recalculation (the core is not here; no
// recalculation runs here, so it holds nothing).
package ru.gardetra.sbis.retail_presto.g

/** Параметры последнего пересчета продажи. */
class RecalcParams
