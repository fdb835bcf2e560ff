package ru.gardetra.sbis.salesimple.controller

import androidx.lifecycle.MutableLiveData

/**
 * Установленный прайс-лист упрощённой продажи (его идентификатор).
 */
class PriceListLiveData : MutableLiveData<Long>()
