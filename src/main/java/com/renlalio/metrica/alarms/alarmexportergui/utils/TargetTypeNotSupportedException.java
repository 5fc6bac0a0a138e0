package com.renlalio.metrica.alarms.alarmexportergui.utils;

import com.renlalio.metrica.cs.util.MetricaBusinessException;

/**
 * This is a business exception that is specific to the Alarm Exporter GUI.
 */
public class TargetTypeNotSupportedException
    extends MetricaBusinessException
{
    /**
     * The class constructor.
     *
     * @param reason The reason this exception was thrown
     */
    public TargetTypeNotSupportedException(String reason)
    {
        // The reason is handed unchanged to MetricaBusinessException as its message.
        super(reason);
    }

}
