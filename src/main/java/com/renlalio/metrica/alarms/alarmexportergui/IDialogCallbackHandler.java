package com.renlalio.metrica.alarms.alarmexportergui;

/**
 * Callback handler interface that defines the contract by which the assorted dialogs used by the Alarm 
 * Exporter are called and results acted upon.
 */

public interface IDialogCallbackHandler {

  /**
   * Asks the user for confirmation and returns the chosen option.
   */
  public int showConfirmDialog(String saveConfirmation, String updateConfirmation, int option);
  /**
   * Shows an informational message; Manager passes it to AlarmExporterGUIUtilities with itself as
   * owner.
   */
  public void showMessageDialog(String message);
}
