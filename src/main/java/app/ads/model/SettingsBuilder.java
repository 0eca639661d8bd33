package app.ads.model;

import f2.j0_2;

import java.util.ArrayList;

/**
 * Builder for Settings. Setters and clears call k() before changing the Settings held in l.
 * Getters read l directly without calling k().
 */
public final class SettingsBuilder extends j0_2 {
    private SettingsBuilder() {
        super(Settings.DEFAULT_INSTANCE);
    }

    SettingsBuilder(int unused) {
        this();
    }

    /**
     * values is a raw ArrayList, passed on unchanged to Settings.addAllItems.
     */
    public final void addAllItems(ArrayList values) {
        k();
        Settings.addAllItems((Settings) this.l, values);
    }

    public final boolean hasMode() {
        return ((Settings) this.l).hasMode();
    }

    public final void setTimestamp(long timestamp) {
        k();
        Settings.setTimestamp((Settings) this.l, timestamp);
    }

    public final void setDevice(Location device) {
        k();
        Settings.setDevice((Settings) this.l, device);
    }

    public final void setMode(int mode) {
        k();
        Settings.setMode((Settings) this.l, mode);
    }

    public final void clearItems() {
        k();
        Settings.clearItems((Settings) this.l);
    }

    public final java.lang.String getName() {
        return ((Settings) this.l).getName();
    }

    public final void setCode(int code) {
        k();
        Settings.setCode((Settings) this.l, code);
    }

    public final void setName(java.lang.String name) {
        k();
        Settings.setName((Settings) this.l, name);
    }

    public final boolean isReady() {
        return ((Settings) this.l).isReady();
    }

    public final int getCount() {
        return ((Settings) this.l).getCount();
    }

    public final void clearName() {
        k();
        Settings.clearName((Settings) this.l);
    }
}
