/*
 * Empty class with no fields, methods or constructor of its own.
 */
package com.renlalio.metrica.alarms.alarmexportergui.rules;

public class RuleModelChangedEvent
{
}
