package ru.gardetra.sbis.retail.devices_cards_common.contract;

import androidx.annotation.Nullable;

/**
 * Экран карточки монитора: отдаёт карточку устройства диалогу ввода кода авторизации.
 */
public interface MonitorCardHost {

    /** Карточка устройства или null, пока она не загружена. */
    @Nullable
    DeviceCardAuthCodeSupportable getMonitorCard();
}
