/*
 * Stand-in for the Metrica product's MetricaSystemException: written from its callers here.
 */
package com.renlalio.metrica.cs.util;

/**
 * An unchecked exception for a failure of the system (a missing property, an unreachable service).
 */
public class MetricaSystemException extends RuntimeException {

    /**
     * @param message what failed
     */
    public MetricaSystemException(String message) {
        super(message);
    }
}
