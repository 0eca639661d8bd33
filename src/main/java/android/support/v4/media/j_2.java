package android.support.v4.media;

/**
 * The app's string-joining helper (SettingsSaveListener builds its preference keys with it).
 */
public final class j_2 {
    /** Appends a and b to sb and returns the whole text. */
    public static String a(StringBuilder sb, String a, String b) {
        sb.append(a);
        sb.append(b);
        return sb.toString();
    }
}
