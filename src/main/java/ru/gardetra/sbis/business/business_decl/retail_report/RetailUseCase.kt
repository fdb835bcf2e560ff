package ru.gardetra.sbis.business.business_decl.retail_report

import javax.inject.Inject

/** Сценарий использования отчетов розницы. */
class RetailUseCase @Inject constructor()
