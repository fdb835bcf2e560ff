/*
 * Holds the workplace list filter state, the company and whether removed workplaces are shown, and
 * converts it into a generated WorkplaceFilter through WorkplaceFilterBuilder.
 */
package ru.gardetra.sbis.crud.devices.settings.crud.workplace;

import java.io.Serializable;

import ru.gardetra.devices.settings.generated.WorkplaceFilter;
import ru.gardetra.sbis.mvp.interactor.crudinterface.filter.AnchorPositionQueryBuilder;
import ru.gardetra.sbis.mvp.interactor.crudinterface.filter.ListFilter;

/**
 * Фильтр списка рабочих мест: организация и показ удаленных.
 */
public class WorkplaceListFilter extends ListFilter implements Serializable {

    private Integer mByCompany;

    /**
     * Defaults to false, so removed workplaces stay hidden until enabled.
     */
    private boolean mShowRemote;

    public Integer getByCompany() {
        return mByCompany;
    }

    public void setByCompany(Integer byCompany) {
        mByCompany = byCompany;
    }

    public boolean getShowRemote() {
        return mShowRemote;
    }

    public void setShowRemote(boolean showRemote) {
        mShowRemote = showRemote;
    }

    @Override
    public Builder<?, ?> queryBuilder() {
        // Only the company and the show-removed flag reach the builder; the inherited search query
        // is not passed.
        return new WorkplaceFilterBuilder(mByCompany, mShowRemote);
    }

    /**
     * Билдер {@link WorkplaceFilter}; без показа удаленных они отбрасываются.
     */
    public static class WorkplaceFilterBuilder extends AnchorPositionQueryBuilder<Object, WorkplaceFilter> {

        private final Integer mByCompany;

        private final boolean mShowRemote;

        public WorkplaceFilterBuilder(Integer byCompany, boolean showRemote) {
            mByCompany = byCompany;
            mShowRemote = showRemote;
        }

        @Override
        public WorkplaceFilter build() {
            WorkplaceFilter filter = new WorkplaceFilter();
            // A null company is passed on unchanged.
            filter.setByCompany(mByCompany);
            // true gives null, no removal condition, so removed and active workplaces both come
            // back; false asks only for byRemote = FALSE.
            filter.setByRemote(mShowRemote ? null : Boolean.FALSE);
            return filter;
        }
    }
}
