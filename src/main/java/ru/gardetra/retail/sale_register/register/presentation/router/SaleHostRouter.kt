package ru.gardetra.retail.sale_register.register.presentation.router

/** Переходы, которые экраны продажи просят у своего хоста. */
interface SaleHostRouter {

    /** Показать ошибку [text] с заголовком [title]. */
    fun showError(title: String, text: String?)
}
