package app.util;

/**
 * Country and operator codes read from the TelephonyManager.
 */
final class TelephonyInfo {
  final String networkCountry;
  final String simCountry;
  final String simOperator;

  TelephonyInfo(String networkCountry, String simCountry, String simOperator) {
    this.networkCountry = networkCountry;
    this.simCountry = simCountry;
    this.simOperator = simOperator;
  }
}
