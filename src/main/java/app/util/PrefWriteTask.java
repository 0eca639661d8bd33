/*
 * Performs one of two prefs writes chosen by action. Action 0 stores data as the prefixed instance
 * id in the SDK prefs through a PrefsEditor and applyEdit. Any other action treats data as a
 * PersistentPrefs and writes its snapshot to that object's file, logging a warning instead of
 * throwing when the write fails.
 */
package app.util;

import logging.Log;

/**
 * Stores the prefixed instance id (action 0) or writes a prefs snapshot to its file.
 */
final class PrefWriteTask implements Runnable {
    public final int action;
    final Object data;

    @Override
    public final void run() {
        int action = this.action;
        Object data = this.data;
        switch (action) {
            case 0: {
                String value = (String) data;
                PersistentPrefs preferences = PrefsManager.getInstance().getSdkPrefs();
                PrefsEditor editor = new PrefsEditor(preferences);
                editor.putString("prefixed_instance_id_key", value);
                PrefsManager.applyEdit(editor);
                return;
            }
            default:
                try {
                    PersistentPrefs.writeSnapshot((PersistentPrefs) data,
                            ((PersistentPrefs) data).file);
                } catch (Exception e) {
                    Log.warn("Couldn't write to " +
                            ((PersistentPrefs) data).file, e);
                }
                return;
        }
    }

    /**
     * action selects the branch in run; data must be a String for 0 and a PersistentPrefs
     * otherwise.
     */
    public PrefWriteTask(int action, Object data) {
        this.action = action;
        this.data = data;
    }
}
