package ru.gardetra.retail.cashboxescommon.bonuses_pincode.feature

import ru.gardetra.sbis.plugin_struct.feature.Feature

/** Подтверждение списания бонусов пин-кодом клиента. */
interface BonusesPinCodeFeature : Feature
