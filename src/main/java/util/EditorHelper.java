package util;

import android.content.SharedPreferences;

/**
 * Preference helper of SettingsSaveListener: stores one value and hands back a fresh builder for
 * the next key.
 */
public final class EditorHelper {
    public static StringBuilder putString(SharedPreferences.Editor editor, String key, String value) {
        editor.putString(key, value);
        return new StringBuilder();
    }
}
