/*
 * Holds the sales point list screen's filter state (company, folder, visibility, and the inherited
 * search query exposed as the name), decides whether a data-refresh event belongs to the list
 * shown, and turns that state into a generated SalesPointFilter. Setters fill the state, then
 * queryBuilder() copies the current values into a SalesPointFilterBuilder, and build() normalises
 * the name and visibility before filling the controller filter.
 */
package ru.gardetra.sbis.crud.devices.settings.crud.sales_point;

import java.io.Serializable;
import java.util.Map;
import java.util.Objects;

import ru.gardetra.devices.settings.generated.SalesPointFilter;
import ru.gardetra.sbis.crud.devices.settings.model.VisibilityType;
import ru.gardetra.sbis.mvp.interactor.crudinterface.filter.AnchorPositionQueryBuilder;
import ru.gardetra.sbis.mvp.interactor.crudinterface.filter.ListFilter;

/**
 * Фильтр списка точек продаж.
 * byFolder: null - все уровни, "" - только корень, иначе - содержимое папки с этим id.
 */
public class SalesPointListFilter extends ListFilter implements Serializable {

    /** Ключи параметров события обновления данных, по которым оно относится к фильтру. */
    public static final String PARAM_FOLDER = "FOLDER";
    public static final String PARAM_NAME = "NAME";

    private Integer mByCompany;

    /**
     * Defaults to the root level; areMainParamsEqual skips the folder check only when this is
     * null.
     */
    private String mByFolder = "";

    private VisibilityType mVisibilityType = VisibilityType.VISIBLE_ONLY;

    /**
     * Name search shares the inherited mSearchQuery field, so setByName and the list's search
     * query are one value.
     */
    public String getByName() {
        return mSearchQuery;
    }

    public void setByName(String byName) {
        mSearchQuery = byName;
    }

    public String getByFolder() {
        return mByFolder;
    }

    public void setByFolder(String byFolder) {
        mByFolder = byFolder;
    }

    public Integer getByCompany() {
        return mByCompany;
    }

    public void setByCompany(Integer byCompany) {
        mByCompany = byCompany;
    }

    public VisibilityType getVisibilityType() {
        return mVisibilityType;
    }

    public void setVisibilityType(VisibilityType visibilityType) {
        mVisibilityType = visibilityType;
    }

    /**
     * Относится ли событие к списку этого фильтра: совпадают папка и строка поиска. Событие без
     * этих параметров относится к любому списку.
     */
    public boolean areMainParamsEqual(Map<String, String> params) {
        // A folder mismatch only counts when the filter has a folder and the event names one:
        // filter "" with event FOLDER="42" gives false, while a null filter folder accepts any
        // event.
        if (mByFolder != null && params.containsKey(PARAM_FOLDER)
                && !Objects.equals(params.get(PARAM_FOLDER), mByFolder)) {
            return false;
        }
        // Uses Objects.equals, so an event with NAME="" does not match a null query.
        return !params.containsKey(PARAM_NAME) || Objects.equals(params.get(PARAM_NAME), mSearchQuery);
    }

    @Override
    public Builder<?, ?> queryBuilder() {
        // Values are copied into the builder's final fields, so later setter calls do not change a
        // builder already created.
        return new SalesPointFilterBuilder(mByCompany, mByFolder, mVisibilityType).searchQuery(mSearchQuery);
    }

    /**
     * Билдер {@link SalesPointFilter}; пустое название не фильтрует.
     */
    public static class SalesPointFilterBuilder extends AnchorPositionQueryBuilder<Object, SalesPointFilter> {

        private final Integer mByCompany;

        private final String mByFolder;

        private final VisibilityType mVisibilityType;

        public SalesPointFilterBuilder(Integer byCompany, String byFolder,
                                       VisibilityType visibilityType) {
            mByCompany = byCompany;
            mByFolder = byFolder;
            mVisibilityType = visibilityType;
        }

        @Override
        public SalesPointFilter build() {
            SalesPointFilter filter = new SalesPointFilter();
            filter.setByCompany(mByCompany);
            filter.setByFolder(mByFolder);
            // A blank query drops the name condition: "  " becomes null, while " cafe " is passed
            // on untrimmed.
            filter.setByName(mSearchQuery == null || mSearchQuery.trim().isEmpty() ? null : mSearchQuery);
            // ALL leaves byVisible null, which sets no visibility condition.
            filter.setByVisible(mVisibilityType == VisibilityType.VISIBLE_ONLY ? Boolean.TRUE : null);
            return filter;
        }
    }
}
