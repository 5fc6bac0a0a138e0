/*
 * Stand-in for the Metrica product's MetricaCorbaBusinessException: a business refusal that came over CORBA.
 */
package com.renlalio.metrica.cs.util;

/**
 * A checked exception for a business refusal that came over CORBA.
 */
public class MetricaCorbaBusinessException extends Exception {
}
