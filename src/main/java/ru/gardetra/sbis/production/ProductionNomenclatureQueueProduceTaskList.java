/*
 * Holds one record identifier as a primitive long, set through the constructor or setter and read
 * back unchanged.
 */
package ru.gardetra.sbis.production;

/**
 * Реквизиты для списка объектов [Задания на производство]
 */
public final  class ProductionNomenclatureQueueProduceTaskList {
    /**
     * Идентификатор записи
     */
    public long mProductionNomenclatureQueue = 0L;

    public ProductionNomenclatureQueueProduceTaskList(
            long productionNomenclatureQueue) {
        this.mProductionNomenclatureQueue = productionNomenclatureQueue;
    }

    /**
     * With the empty constructor, the identifier is 0L rather than null, because a primitive
     * cannot be absent. An unset value therefore cannot be told apart from a real identifier of 0.
     */
    public ProductionNomenclatureQueueProduceTaskList() {
    }

    @Override
    public String toString() {
        return  new StringBuilder()
         .append("ProductionNomenclatureQueueProduceTaskList{")
         .append("mProductionNomenclatureQueue=").append(mProductionNomenclatureQueue)
         .append("}")
         .toString();
    }

    public long getProductionNomenclatureQueue() {
        return this.mProductionNomenclatureQueue;
    }

    public void setProductionNomenclatureQueue(long productionNomenclatureQueue) {
        this.mProductionNomenclatureQueue = productionNomenclatureQueue;
    }


}
