/*
 * Builds Settings messages starting from Settings.DEFAULT_INSTANCE. Every mutating method first
 * calls copyOnWrite and then delegates to a package-private static Settings method on the
 * builder's instance. hasMode, getName, isReady and getCount read that instance directly without
 * copying, because they change nothing. So a getter called after a setter sees the value that
 * setter just stored.
 */
package app.ads.model;

import com.google.protobuf.GeneratedMessageLite;

import java.util.ArrayList;

public final class SettingsBuilder extends GeneratedMessageLite.Builder {
    private SettingsBuilder() {
        super(Settings.DEFAULT_INSTANCE);
    }

    /**
     * Package-private entry point that delegates to the private constructor.
     */
    SettingsBuilder(int unused) {
        this();
    }

    /**
     * Takes a raw ArrayList and passes it unchanged to Settings.addAllItems.
     */
    public final void addAllItems(ArrayList values) {
        copyOnWrite();
        Settings.addAllItems((Settings) this.instance, values);
    }

    public final boolean hasMode() {
        return ((Settings) this.instance).hasMode();
    }

    public final void setTimestamp(long timestamp) {
        copyOnWrite();
        Settings.setTimestamp((Settings) this.instance, timestamp);
    }

    public final void setDevice(Location device) {
        copyOnWrite();
        Settings.setDevice((Settings) this.instance, device);
    }

    public final void setMode(int mode) {
        copyOnWrite();
        Settings.setMode((Settings) this.instance, mode);
    }

    /**
     * Copies first, so clearing acts on the builder's own instance.
     */
    public final void clearItems() {
        copyOnWrite();
        Settings.clearItems((Settings) this.instance);
    }

    public final java.lang.String getName() {
        return ((Settings) this.instance).getName();
    }

    public final void setCode(int code) {
        copyOnWrite();
        Settings.setCode((Settings) this.instance, code);
    }

    public final void setName(java.lang.String name) {
        copyOnWrite();
        Settings.setName((Settings) this.instance, name);
    }

    public final boolean isReady() {
        return ((Settings) this.instance).isReady();
    }

    public final int getCount() {
        return ((Settings) this.instance).getCount();
    }

    public final void clearName() {
        copyOnWrite();
        Settings.clearName((Settings) this.instance);
    }
}
