/*
 * Supplies the install time in seconds, storing the current time on first read.
 */
package app.util;

final class InstalledSinceProvider implements ValueProvider {
    @Override
    public final Object getValue() {
        return AppProperties.getInstalledSince();
    }
}
