package app.ads.model;

/**
 * The case numbers of EventData's payload, indexed by CaseKind.ordinal: 1 for a Timeout, 2 for a
 * SessionInfo and 3 for none.
 */
final class EventSwitchMap {
    static final int[] $SwitchMap$app$ads$model$EventData$OneofCases = {1, 2, 3};
}
