/*
 * Pairs an index with a StopListOCItem in a mutable holder that prints both fields through
 * toString.
 */
package ru.gardetra.sbis.presto_common.generated

/**
 * Модель ObservableArray для события Изменение состава стоп-листа
 */
public class OCObserverTOfStopListOCItem constructor(
    public var index: Int,
    public var item: StopListOCItem
) {
    public override fun toString(): String {
        val sb = StringBuilder()
        sb.append("OCObserverTOfStopListOCItem{")
        sb.append("index=").append(index)
        sb.append(",item=").append(item)
        sb.append("}")
        return sb.toString()
    }

    /**
     * Sets the index to 0 when only the item is given.
     */
    public constructor(item: StopListOCItem): this(
        0,
        item
    ) {
    }
}
