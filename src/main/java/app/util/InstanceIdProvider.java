package app.util;

import android.util.Base64;

import java.security.SecureRandom;

/**
 * Provides the prefixed instance id, creating and storing a random one if none exists yet.
 */
final class InstanceIdProvider implements ValueProvider {
    @Override
    public final synchronized Object getValue() {
        PersistentPrefs prefs = PrefsManager.getInstance().getSdkPrefs();
        String prefixedId = prefs.getString("prefixed_instance_id_key", null);
        if (prefixedId == null) {
            // 9 bytes encode to exactly 12 Base64 characters, so no padding occurs.
            byte[] bytes = new byte[9];
            new SecureRandom().nextBytes(bytes);
            // Flags 11 are URL_SAFE | NO_WRAP | NO_PADDING.
            String instanceId = Base64.encodeToString(bytes, 11);
            prefixedId = "2:" + instanceId;
            // Stored before it is returned, so a second call reads the same id; the file is
            // written later.
            new PrefWriteTask(0, prefixedId).run();
        }

        return prefixedId;
    }
}
