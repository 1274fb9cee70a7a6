/*
 * Reads the cached wallpapers JSON from the app's files directory, and gives an empty list object
 * when no file exists yet.
 */
package com.welmelio.material.dashboard.v2.helpers;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Scanner;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The cached wallpapers JSON, kept in the file wallpapers.json of the app's storage.
 */
public class WallpaperStore {

    private File file;

    public WallpaperStore(Context context) {
        file = new File(context.getFilesDir(), "wallpapers.json");
    }

    public JSONObject getWallpaperJson() throws IOException, JSONException {
        if (!file.exists()) {
            // A missing file gives a document with an empty Wallpapers array rather than null, so
            // callers see zero entries.
            return new JSONObject("{\"Wallpapers\":[]}");
        }
        try (Scanner scanner = new Scanner(new FileInputStream(file), "UTF-8")) {
            // The \A delimiter matches only at the start of the input, so next() returns the whole
            // file as one token; an empty file makes next() throw NoSuchElementException. The try
            // block closes the scanner and its stream.
            return new JSONObject(scanner.useDelimiter("\\A").next());
        }
    }
}
