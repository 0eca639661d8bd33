package android.support.v4.media;

/**
 * The app's string-joining helper (FilterClickListener joins the filter ids with it).
 */
public final class m_2 {
    /** A new builder holding a followed by b. */
    public static StringBuilder a(String a, String b) {
        StringBuilder sb = new StringBuilder();
        sb.append(a);
        sb.append(b);
        return sb;
    }
}
