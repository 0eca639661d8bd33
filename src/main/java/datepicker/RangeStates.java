package datepicker;

/**
 * Names of the range states of a date picker cell: 1 none, 2 first, 3 middle, 4 last.
 */
public final class RangeStates {
    public static String describe(int state) {
        switch (state) {
            case 2: return "FIRST";
            case 3: return "MIDDLE";
            case 4: return "LAST";
            default: return "NONE";
        }
    }
}
