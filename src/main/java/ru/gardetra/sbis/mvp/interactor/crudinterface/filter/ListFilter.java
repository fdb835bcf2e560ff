package ru.gardetra.sbis.mvp.interactor.crudinterface.filter;

/**
 * Фильтр списка на стороне приложения. Фильтр контроллера собирается из него билдером.
 */
public abstract class ListFilter {

    protected String mSearchQuery;

    /**
     * Билдер фильтра контроллера с текущими значениями этого фильтра.
     */
    public abstract Builder<?, ?> queryBuilder();

    /**
     * Билдер фильтра контроллера.
     *
     * @param <T> тип якоря
     * @param <F> тип фильтра контроллера
     */
    public abstract static class Builder<T, F> {

        protected String mSearchQuery;

        public Builder<T, F> searchQuery(String searchQuery) {
            mSearchQuery = searchQuery;
            return this;
        }

        public abstract F build();
    }
}
