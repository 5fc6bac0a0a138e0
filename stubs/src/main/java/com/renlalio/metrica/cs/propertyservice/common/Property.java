/*
 * Stand-in for the Metrica property service's Property: written from its callers here.
 */
package com.renlalio.metrica.cs.propertyservice.common;

import java.io.Serializable;

/**
 * A configuration property as the property service hands it out.
 */
public class Property implements Serializable {

    private String _name;
    private String _value;

    /**
     * @param name the name of the property
     * @param value its value
     */
    public Property(String name, String value) {
        _name = name;
        _value = value;
    }

    /**
     * @return the value of the property
     */
    public String getValue() {
        return _value;
    }
}
