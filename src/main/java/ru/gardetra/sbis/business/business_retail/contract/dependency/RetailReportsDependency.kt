package ru.gardetra.sbis.business.business_retail.contract.dependency

/** Параметры модуля отчетов, которые задает приложение. */
interface RetailReportsDependency
