/*
 * Stand-in for the Alarm Service's SummaryCollection: written from its callers here.
 */
package com.renlalio.metrica.alarms.alarmservice.common.email.model;

import java.util.ArrayList;

/**
 * A collection of summaries, such as those of the alarm email templates.
 */
public class SummaryCollection extends ArrayList {
}
