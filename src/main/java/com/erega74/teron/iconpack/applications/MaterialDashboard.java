/*
 * Application that builds the shared settings and wallpaper-cache objects when the process starts;
 * both static fields stay null until this onCreate has run.
 */
package com.erega74.teron.iconpack.applications;

import android.app.Application;

import com.welmelio.material.dashboard.v2.helpers.Settings;
import com.welmelio.material.dashboard.v2.helpers.WallpaperStore;

public class MaterialDashboard extends Application {

    public static Settings settings;
    public static WallpaperStore wallpaperStore;

    @Override
    public void onCreate() {
        super.onCreate();
        settings = new Settings(this);
        wallpaperStore = new WallpaperStore(this);
    }
}
