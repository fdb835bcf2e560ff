package ru.gardetra.retail

import ru.gardetra.sbis.common.di.CommonSingletonComponent
import ru.gardetra.sbis.retail_app.RetailAppPlugin
import ru.gardetra.sbis.retail_app.di.ApplicationSingletonComponent

/**
 * Компоненты приложения, на которых строятся модули розницы. Отдельных компонентов БД и
 * коннекторов в этой сборке нет: их место занимает общий компонент приложения.
 */
object RetailApi {

    val retailSingletonComponent: ApplicationSingletonComponent
        get() = RetailAppPlugin.applicationSingletonComponent

    val dbComponent: CommonSingletonComponent
        get() = RetailAppPlugin.commonSingletonComponent

    val connectorSingletonComponent: CommonSingletonComponent
        get() = RetailAppPlugin.commonSingletonComponent

    val tensorConnectorComponent: CommonSingletonComponent
        get() = RetailAppPlugin.commonSingletonComponent
}
