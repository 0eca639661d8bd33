package app.ads.model;

/**
 * The same case numbers as SwitchMaps, under the name that some of the messages use.
 */
final class BatchSwitchMap extends SwitchMaps {
}
