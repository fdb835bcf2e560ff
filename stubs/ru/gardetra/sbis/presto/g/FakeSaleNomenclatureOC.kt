// Stand-in for the native core's collection of the active sale's positions (SaleNomenclatureOC); the core is not here.
package ru.gardetra.sbis.presto.g

/**
 * Коллекция позиций [SaleNomenclatureStore]: наблюдатель получает весь список при подписке,
 * при [scheduleSync] и при каждом изменении продажи.
 */
class FakeSaleNomenclatureOC : SaleNomenclatureOC() {

    private var observer: SaleNomenclatureObserver? = null

    override fun setObserver(observer: SaleNomenclatureObserver?) {
        this.observer = observer
        if (observer == null) {
            SaleNomenclatureStore.listeners -= this
        } else {
            SaleNomenclatureStore.listeners += this
            reset()
        }
    }

    override fun scheduleSync() {
        reset()
        observer?.onSync(null)
    }

    override fun dispose() {
        setObserver(null)
    }

    internal fun reset() {
        observer?.onReset(ArrayList(SaleNomenclatureStore.items))
    }
}
