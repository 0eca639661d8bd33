/*
 * Single-method callback that receives a ConsentForm result.
 */
package app.calendar.ui;

public interface ResultCallback {
  void onResult(ConsentForm consentForm);
}
