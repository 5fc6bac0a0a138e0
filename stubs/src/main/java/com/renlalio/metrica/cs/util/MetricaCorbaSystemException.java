/*
 * Stand-in for the Metrica product's MetricaCorbaSystemException: a system failure that came over CORBA.
 */
package com.renlalio.metrica.cs.util;

/**
 * An unchecked exception for a system failure that came over CORBA.
 */
public class MetricaCorbaSystemException extends RuntimeException {
}
