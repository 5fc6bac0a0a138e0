/*
 * Stand-in for the Metrica log service's LogMessageParameters: written from its callers here.
 */
package com.renlalio.metrica.cs.logservice;

import java.util.ArrayList;
import java.util.List;

/**
 * The values that fill the %s places of a log message, in order.
 */
public class LogMessageParameters {

    private List _values = new ArrayList();

    public LogMessageParameters() {
    }

    /**
     * @param value the first value
     */
    public LogMessageParameters(String value) {
        add(value);
    }

    /**
     * @param value the next value
     * @return these parameters
     */
    public LogMessageParameters add(String value) {
        _values.add(value);
        return this;
    }

    List getValues() {
        return _values;
    }
}
