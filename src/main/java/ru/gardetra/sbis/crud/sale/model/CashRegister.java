/*
 * Holds a mutable description of a workplace cash register: identity, driver, device name,
 * activity and connection flags, plus model, registration and connection details. The
 * five-argument constructor fills only the core fields; everything else starts at Java defaults
 * (null, false or zero) until a setter assigns it. No field is validated, so callers own the
 * consistency of what they set.
 */
package ru.gardetra.sbis.crud.sale.model;

import androidx.annotation.Nullable;

/**
 * Касса (ККТ) рабочего места.
 */
public class CashRegister {

    /**
     * Zero on an instance from the no-argument constructor until setId is called.
     */
    private long id;
    /**
     * Null when not set; the sale utilities compare it with the virtual-register driver and pass
     * it into the device connection.
     */
    @Nullable
    private String driver;
    @Nullable
    private String deviceName;
    private boolean active;
    private boolean connected;

    /**
     * Leaves every field at its default, for code that fills the object through setters.
     */
    public CashRegister() {
    }

    /**
     * Sets only the first five fields; the rest stay null, false or zero.
     */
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

    /**
     * Uses the get prefix on a boolean, so Kotlin sees it as the property active.
     */
    public boolean getActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    /**
     * Returns the same value as isConnected; both getters read the one connected field.
     */
    public boolean getConnected() {
        return connected;
    }

    public boolean isConnected() {
        return connected;
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
    }

    /** Вид кассы. */
    public enum Type {
        CASH_REGISTER
    }

    private String modelName;
    private String serialNumber;
    private String registerNumber;
    /**
     * Boxed, so null means no connection type has been set, unlike the primitive fields that start
     * at zero.
     */
    private Integer connectionType;
    private boolean cloudActive;
    /**
     * Null until setType is called; neither constructor assigns it.
     */
    private Type type;
    private long workplaceId;
    private long companyId;
    private long remoteKkmId;
    /**
     * Nullable boxed id, kept apart from remoteKkmId, which is primitive and starts at zero.
     */
    @Nullable
    private Long kkmId;
    private boolean printTicket;
    @Nullable
    private String macAddress;
    @Nullable
    private String port;
    /**
     * vid and pid start at zero until their setters are called.
     */
    private int vid;
    private int pid;
    @Nullable
    private String ipAddress;
    /**
     * Stored as given, with no range check, and zero until set.
     */
    private int tcpPort;

    /**
     * Lets an instance from the no-argument constructor receive the id that the full constructor
     * would otherwise set.
     */
    public void setId(long id) {
        this.id = id;
    }

    public void setDriver(@Nullable String driver) {
        this.driver = driver;
    }

    public void setDeviceName(@Nullable String deviceName) {
        this.deviceName = deviceName;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getRegisterNumber() {
        return registerNumber;
    }

    public void setRegisterNumber(String registerNumber) {
        this.registerNumber = registerNumber;
    }

    public Integer getConnectionType() {
        return connectionType;
    }

    public void setConnectionType(Integer connectionType) {
        this.connectionType = connectionType;
    }

    /** Касса активна в облаке. */
    public boolean getCloudActive() {
        return cloudActive;
    }

    public void setCloudActive(boolean cloudActive) {
        this.cloudActive = cloudActive;
    }

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public long getWorkplaceId() {
        return workplaceId;
    }

    public void setWorkplaceId(long workplaceId) {
        this.workplaceId = workplaceId;
    }

    public long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(long companyId) {
        this.companyId = companyId;
    }

    /** Идентификатор устройства в настройках устройств. */
    public long getRemoteKkmId() {
        return remoteKkmId;
    }

    public void setRemoteKkmId(long remoteKkmId) {
        this.remoteKkmId = remoteKkmId;
    }

    @Nullable
    public Long getKkmId() {
        return kkmId;
    }

    public void setKkmId(@Nullable Long kkmId) {
        this.kkmId = kkmId;
    }

    public boolean getPrintTicket() {
        return printTicket;
    }

    public void setPrintTicket(boolean printTicket) {
        this.printTicket = printTicket;
    }

    @Nullable
    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(@Nullable String macAddress) {
        this.macAddress = macAddress;
    }

    @Nullable
    public String getPort() {
        return port;
    }

    public void setPort(@Nullable String port) {
        this.port = port;
    }

    public int getVid() {
        return vid;
    }

    public void setVid(int vid) {
        this.vid = vid;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    @Nullable
    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(@Nullable String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public int getTcpPort() {
        return tcpPort;
    }

    public void setTcpPort(int tcpPort) {
        this.tcpPort = tcpPort;
    }
}
