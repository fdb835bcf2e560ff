// Stand-in for the native core's binding of a move record of an observable collection (the core is not here).
package ru.gardetra.sbis.common.generated

/**
 * Перемещение элемента коллекции с позиции index1 на позицию index2.
 */
class OCObserverI(
    var index1: Int,
    var index2: Int
) {
    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("OCObserverI{")
        sb.append("index1=").append(index1)
        sb.append(",index2=").append(index2)
        sb.append("}")
        return sb.toString()
    }
}
