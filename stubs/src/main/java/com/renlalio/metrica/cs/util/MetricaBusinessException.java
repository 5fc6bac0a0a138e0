/*
 * Stand-in for the Metrica product's MetricaBusinessException: written from its callers here.
 */
package com.renlalio.metrica.cs.util;

/**
 * A checked exception for a request that the business rules refuse.
 */
public class MetricaBusinessException extends Exception {

    /**
     * @param message what was refused and why
     */
    public MetricaBusinessException(String message) {
        super(message);
    }

    /**
     * @param message what was refused and why
     * @param cause the exception that caused the refusal
     */
    public MetricaBusinessException(String message, Throwable cause) {
        super(message, cause);
    }
}
