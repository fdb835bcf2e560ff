package ru.gardetra.sbis.crud.sale.model;

import androidx.annotation.Nullable;

/**
 * Касса (ККТ) рабочего места.
 */
public class CashRegister {

    private long id;
    @Nullable
    private String driver;
    @Nullable
    private String deviceName;
    private boolean active;
    private boolean connected;

    public CashRegister() {
    }

    public CashRegister(long id, @Nullable String driver, @Nullable String deviceName, boolean active, boolean connected) {
        this.id = id;
        this.driver = driver;
        this.deviceName = deviceName;
        this.active = active;
        this.connected = connected;
    }

    public long getId() {
        return id;
    }

    @Nullable
    public String getDriver() {
        return driver;
    }

    @Nullable
    public String getDeviceName() {
        return deviceName;
    }

    public boolean getActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean getConnected() {
        return connected;
    }

    public boolean isConnected() {
        return connected;
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
    }
}
