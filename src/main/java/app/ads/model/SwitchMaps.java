package app.ads.model;

import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;

/**
 * The case numbers of the messages' dynamicMethod switches, indexed by MethodToInvoke.ordinal().
 * A method that is not listed maps to 0 and reaches the switches' default.
 */
final class SwitchMaps {
    static final int[] $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke = new int[MethodToInvoke.values().length];

    static {
        int[] map = $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke;
        map[MethodToInvoke.NEW_MUTABLE_INSTANCE.ordinal()] = 1;
        map[MethodToInvoke.IS_INITIALIZED.ordinal()] = 2;
        map[MethodToInvoke.MAKE_IMMUTABLE.ordinal()] = 3;
        map[MethodToInvoke.NEW_BUILDER.ordinal()] = 4;
        map[MethodToInvoke.VISIT.ordinal()] = 5;
        map[MethodToInvoke.MERGE_FROM_STREAM.ordinal()] = 6;
        map[MethodToInvoke.GET_DEFAULT_INSTANCE.ordinal()] = 7;
        map[MethodToInvoke.GET_PARSER.ordinal()] = 8;
    }
}
