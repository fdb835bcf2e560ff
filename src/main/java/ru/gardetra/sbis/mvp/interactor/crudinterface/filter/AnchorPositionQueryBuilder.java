package ru.gardetra.sbis.mvp.interactor.crudinterface.filter;

/**
 * Билдер фильтра для списков с навигацией от якоря.
 *
 * @param <T> тип якоря
 * @param <F> тип фильтра контроллера
 */
public abstract class AnchorPositionQueryBuilder<T, F> extends ListFilter.Builder<T, F> {
}
