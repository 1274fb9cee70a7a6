/*
 * Typed getters and setters over the private preferences file named settings, with one key per
 * value. Each boolean getter returns false when its key is unset. Each setter writes with apply(),
 * which updates memory at once and writes to disk later.
 */
package com.welmelio.material.dashboard.v2.helpers;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored settings. A downloaded wallpaper is marked by the boolean key
 * "downloaded_" followed by its file name.
 */
public class Settings {

    private SharedPreferences prefs;

    public Settings(Context context) {
        prefs = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    public boolean isLicenseValid() {
        return prefs.getBoolean("license_valid", false);
    }

    public void setLicenseValid(boolean valid) {
        prefs.edit().putBoolean("license_valid", valid).apply();
    }

    /**
     * No getter here reads this key; StartTest expects it to be true after the license check that
     * runs at start.
     */
    public void setLicenseChecked(boolean checked) {
        prefs.edit().putBoolean("license_checked", checked).apply();
    }

    public boolean isPremium() {
        return prefs.getBoolean("premium", false);
    }

    public void setPremium(boolean premium) {
        prefs.edit().putBoolean("premium", premium).apply();
    }

    public void setSelectedPalette(int palette) {
        prefs.edit().putInt("selected_palette", palette).apply();
    }

    public void setIconPack(String iconPack) {
        prefs.edit().putString("icon_pack", iconPack).apply();
    }

    /**
     * The file name is appended exactly as given; in HelpersTest the entry named a matches the key
     * downloaded_a.jpg.
     */
    public boolean isWallpaperDownloaded(String fileName) {
        return prefs.getBoolean("downloaded_" + fileName, false);
    }

    public void setWallpapersChecked(boolean checked) {
        prefs.edit().putBoolean("wallpapers_checked", checked).apply();
    }
}
