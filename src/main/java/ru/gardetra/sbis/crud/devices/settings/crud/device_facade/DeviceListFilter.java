package ru.gardetra.sbis.crud.devices.settings.crud.device_facade;

import java.io.Serializable;

import ru.gardetra.devices.settings.generated.DeviceFilter;
import ru.gardetra.sbis.mvp.interactor.crudinterface.filter.AnchorPositionQueryBuilder;
import ru.gardetra.sbis.mvp.interactor.crudinterface.filter.ListFilter;

/**
 * Фильтр списка устройств: по рабочему месту и по названию.
 */
public class DeviceListFilter extends ListFilter implements Serializable {

    private Integer mByWorkplace;

    public String getByName() {
        return mSearchQuery;
    }

    public void setByName(String byName) {
        mSearchQuery = byName;
    }

    public Integer getByWorkplace() {
        return mByWorkplace;
    }

    public void setByWorkplace(Integer byWorkplace) {
        mByWorkplace = byWorkplace;
    }

    @Override
    public Builder<?, ?> queryBuilder() {
        return new DeviceFilterBuilder(mByWorkplace).searchQuery(mSearchQuery);
    }

    /**
     * Билдер {@link DeviceFilter}; пустое название не фильтрует.
     */
    public static class DeviceFilterBuilder extends AnchorPositionQueryBuilder<Object, DeviceFilter> {

        private final Integer mByWorkplace;

        public DeviceFilterBuilder(Integer byWorkplace) {
            mByWorkplace = byWorkplace;
        }

        @Override
        public DeviceFilter build() {
            DeviceFilter filter = new DeviceFilter();
            filter.setByWorkplace(mByWorkplace);
            filter.setByName(mSearchQuery == null || mSearchQuery.trim().isEmpty() ? null : mSearchQuery);
            return filter;
        }
    }
}
