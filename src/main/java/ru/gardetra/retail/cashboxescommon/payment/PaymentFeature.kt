package ru.gardetra.retail.cashboxescommon.payment

import ru.gardetra.sbis.plugin_struct.feature.Feature

/** Оплата для других модулей (временная версия, заменяется при слиянии). */
interface PaymentFeature : Feature
