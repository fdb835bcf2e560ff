package ru.gardetra.sbis.crud.devices.settings.model

/**
 * Элемент списка точек продаж: точка (папка) или разделитель.
 */
interface SalesItem
