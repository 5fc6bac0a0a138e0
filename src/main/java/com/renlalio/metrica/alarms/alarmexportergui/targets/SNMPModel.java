package com.renlalio.metrica.alarms.alarmexportergui.targets;

import com.renlalio.metrica.alarms.alarmservice.server.AlarmServiceUtils;

/**
 * The SNMPModel contains the Model elements of an
 * SNMP target.
 */
public class SNMPModel {

    /**
     * Fields start as empty strings, so the getters return "" rather than null until a value is
     * set. asTargetLocation then writes empty values between the quotes.
     */
    private String _ipAddress = new String();
    private String _portNumber = new String();
    private String _snmpVersion = new String();
    private String _snmpCommunity = new String();

    public static final String SOURCE_VERSION_INFO = "%Z% %M% %I% %G% %Z%";

    /**
     * Method setIpAddress
     * @param ipAddress
     */
    public void setIpAddress(String ipAddress) {
        _ipAddress = ipAddress;
    }

    /**
     * Method setPortNumber
     * @param portNumber
     */
    public void setPortNumber(String portNumber) {
        _portNumber = portNumber;
    }

    /**
     * Method setSnmpVersion
     * @param snmpVersion
     */
    public void setSnmpVersion(String snmpVersion) {
        _snmpVersion = snmpVersion;
    }

    /**
     * Populates the model elements from the locationParameters string.
     * @param targetLocation
     */
    public void setFromTargetLocation(String targetLocation) {
        // These keys must match the names written by asTargetLocation, so that a string produced
        // there can be read back here.
        setIpAddress(AlarmServiceUtils.getParameter(targetLocation, "IPADDR"));
        setPortNumber(AlarmServiceUtils.getParameter(targetLocation, "PORTNUM"));
        setSnmpVersion(AlarmServiceUtils.getParameter(targetLocation, "SNMPVERSION"));
        setSnmpCommunity(AlarmServiceUtils.getParameter(targetLocation, "SNMPCOMMUNITY"));
    }

    /**
     * Method getIpAddress
     * @return the ipAddress element value
     */
    public String getIpAddress() {
        return (_ipAddress);
    }

    /**
     * Method getPortNumber
     * @return the portNumber element value
     */
    public String getPortNumber() {
        return (_portNumber);
    }

    /**
     * Method getSnmpVersion
     * @return the snmpVersion value
     */
    public String getSnmpVersion() {
        return (_snmpVersion);
    }

    /**
     * Method asTargetLocation
     * Returns the target location parameter string for the values held in this Model
     *
     * @return a string binding the attributes
     */
    public String asTargetLocation() {
        StringBuffer buffer = new StringBuffer();
        buffer.append("<STARTPARAM>IPADDR\"").append(getIpAddress()).append("\"")
            .append("<ENDPARAM>");
        buffer.append("<STARTPARAM>PORTNUM\"").append(getPortNumber()).append("\"")
            .append("<ENDPARAM>");
        buffer.append("<STARTPARAM>SNMPVERSION\"").append(getSnmpVersion()).append("\"")
            .append("<ENDPARAM>");
        buffer.append("<STARTPARAM>SNMPCOMMUNITY\"").append(getSnmpCommunity()).append("\"")
            .append("<ENDPARAM>");

        return (buffer.toString());
    }

    /**
     * Method getSnmpCommunity.
     * @return snmpCommunity value
     */
    public String getSnmpCommunity() {
        return (_snmpCommunity);
    }

    /**
     * Method setSnmpCommunity.
     * @param snmpCommunity
     */
    public void setSnmpCommunity(String snmpCommunity) {
        _snmpCommunity = snmpCommunity;
    }
}
