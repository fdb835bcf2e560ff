/*
 * Mutable holder for a single nullable Long, set through the constructor or setOpt and read
 * through getOpt. The empty constructor leaves it null, and toString then prints mOpt=null; once
 * set, it prints, for example, mOpt=42.
 */
package ru.gardetra.sbis.production;

import androidx.annotation.Nullable;

/**
 * Оптовый идентификатор для создания производственного задания
 */
public final  class ProductionNomenclatureQueueCreateTaskOpt {
    /**
     * Оптовый идентификатор задания
     */
    @Nullable 
    public Long mOpt = null;

    public ProductionNomenclatureQueueCreateTaskOpt(
            @Nullable Long opt) {
        this.mOpt = opt;
    }

    public ProductionNomenclatureQueueCreateTaskOpt() {
    }

    @Override
    public String toString() {
        return  new StringBuilder()
         .append("ProductionNomenclatureQueueCreateTaskOpt{")
         .append("mOpt=").append(mOpt)
         .append("}")
         .toString();
    }

    @Nullable
    public Long getOpt() {
        return this.mOpt;
    }

    public void setOpt(@Nullable Long opt) {
        this.mOpt = opt;
    }


}
