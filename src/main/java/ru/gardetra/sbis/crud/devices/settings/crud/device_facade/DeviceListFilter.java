/*
 * Device list filter with workplace and company ids plus name text, where the name reuses the
 * inherited search query field. queryBuilder copies these values into a DeviceFilterBuilder, and
 * its build produces the controller's DeviceFilter.
 */
package ru.gardetra.sbis.crud.devices.settings.crud.device_facade;

import java.io.Serializable;

import ru.gardetra.devices.settings.generated.DeviceFilter;
import ru.gardetra.sbis.mvp.interactor.crudinterface.filter.AnchorPositionQueryBuilder;
import ru.gardetra.sbis.mvp.interactor.crudinterface.filter.ListFilter;

/**
 * Фильтр списка устройств: по рабочему месту, по организации точки продаж и по названию.
 */
public class DeviceListFilter extends ListFilter implements Serializable {

    private Integer mByWorkplace;

    private Integer mByCompany;

    /**
     * Reads the same inherited field as the search query, so setting either one changes both.
     */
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

    public Integer getByCompany() {
        return mByCompany;
    }

    public void setByCompany(Integer byCompany) {
        mByCompany = byCompany;
    }

    @Override
    public Builder<?, ?> queryBuilder() {
        // The ids are copied into the builder at this moment; later setter calls do not change a
        // builder that already exists.
        return new DeviceFilterBuilder(mByWorkplace, mByCompany).searchQuery(mSearchQuery);
    }

    /**
     * Билдер {@link DeviceFilter}; пустое название не фильтрует.
     */
    public static class DeviceFilterBuilder extends AnchorPositionQueryBuilder<Object, DeviceFilter> {

        private final Integer mByWorkplace;

        private final Integer mByCompany;

        public DeviceFilterBuilder(Integer byWorkplace, Integer byCompany) {
            mByWorkplace = byWorkplace;
            mByCompany = byCompany;
        }

        @Override
        public DeviceFilter build() {
            DeviceFilter filter = new DeviceFilter();
            // Null ids are passed on as null.
            filter.setByWorkplace(mByWorkplace);
            filter.setByCompany(mByCompany);
            // Null or whitespace-only text becomes null, so "  " sends no name filter. Any other
            // text is sent untrimmed, for example " tv " stays " tv ".
            filter.setByName(mSearchQuery == null || mSearchQuery.trim().isEmpty() ? null : mSearchQuery);
            return filter;
        }
    }
}
