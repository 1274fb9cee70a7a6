/*
 * Produces a parsed Wallpaper object from the JSON held in MaterialDashboard.wallpaperStore or,
 * when that JSON's Wallpapers array is empty, by downloading JSON from the address in the
 * wallpaper_json_link resource. fetchAvailableWallpapers parses the stored JSON and keeps only the
 * entries whose name plus .jpg settings mark as downloaded. When the stored list is empty, it
 * clears the wallpapers-checked flag and defers to fetchWallpaper. Both methods log any failure
 * and return null instead of throwing.
 */
package com.welmelio.material.dashboard.v2.helpers;

import android.content.Context;
import android.util.Log;

import com.bluelinelabs.logansquare.LoganSquare;
import com.welmelio.material.dashboard.v2.items.Wallpaper;
import com.erega74.teron.iconpack.R;
import com.erega74.teron.iconpack.applications.MaterialDashboard;

import java.io.BufferedInputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class WallpaperFetcher {

    private Context context;

    public WallpaperFetcher(Context context) {
        this.context = context;
    }

    public Wallpaper fetchWallpaper() {
        Wallpaper wallpaper = null;
        HttpURLConnection connection = null;

        try {
            JSONObject wallpaperJson = MaterialDashboard.wallpaperStore.getWallpaperJson();
            // A missing Wallpapers key makes getJSONArray throw, and the outer catch logs it and
            // returns null; the download runs only when the array exists but is empty.
            if (wallpaperJson.getJSONArray("Wallpapers").length() > 0)
                wallpaper = LoganSquare.parse(wallpaperJson.toString(), Wallpaper.class);
            else {
                URL wallpaperJsonURL = new URL(context.getResources().getString(R.string.wallpaper_json_link));
                connection = (HttpURLConnection) wallpaperJsonURL.openConnection();
                connection.setRequestMethod("GET");
                // Both timeouts are 15000 milliseconds, and a timeout throws into the catch,
                // giving null. The request blocks, so on the main thread Android throws
                // NetworkOnMainThreadException, which is likewise only logged.
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(15000);
                if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    // try-with-resources closes the stream after parsing, and the connection
                    // itself is released in the finally block.
                    try (BufferedInputStream wallpaperJsonResponse = new BufferedInputStream(connection.getInputStream())) {
                        wallpaper = LoganSquare.parse(wallpaperJsonResponse, Wallpaper.class);
                    }
                } else {
                    // Any status other than 200 leaves the result null.
                    Log.d(LogTags.getTag(), "Connection Error");
                }
            }
        } catch (Exception f) {
            Log.d(LogTags.getTag(), Log.getStackTraceString(f));
        } finally {
            if (connection != null)
                connection.disconnect();
        }

        return wallpaper;
    }

    public Wallpaper fetchAvailableWallpapers() {
        Wallpaper wallpaper = null;
        try {
            JSONObject wallpaperJson = MaterialDashboard.wallpaperStore.getWallpaperJson();
            if (wallpaperJson.getJSONArray("Wallpapers").length() > 0) {
                wallpaper = LoganSquare.parse(wallpaperJson.toString(), Wallpaper.class);
                // Indices are collected in ascending order, so the removal loop below can shift
                // each index by the number of entries already removed before it.
                List<Integer> missingWallpapers = new ArrayList<>();
                for (int i = 0; i < wallpaper.wallpapers.size(); i++) {
                    if (!MaterialDashboard.settings.isWallpaperDownloaded(wallpaper.wallpapers.get(i).name + ".jpg")) {
                        missingWallpapers.add(i);
                    }
                }
                // Each removal shifts the later indices down by one
                int offset = 1;
                boolean remove = true;
                for (int position : missingWallpapers) {
                    if (remove) {
                        // position is a primitive int, so this calls the index-based remove rather
                        // than removal by value.
                        wallpaper.wallpapers.remove(position);
                        remove = false;
                    } else {
                        wallpaper.wallpapers.remove(position - offset);
                        offset++;
                    }
                }
            } else {
                // The flag is cleared first; fetchWallpaper then takes the download path if the
                // store is still empty, and its result is returned unfiltered.
                MaterialDashboard.settings.setWallpapersChecked(false);
                wallpaper = fetchWallpaper();
            }
        } catch (Exception f) {
            Log.d(LogTags.getTag(), Log.getStackTraceString(f));
            wallpaper = null;
        }

        return wallpaper;
    }

}
