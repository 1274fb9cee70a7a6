/*
 * Robolectric tests of the wallpaper fetcher, the premium request check, and the theme and color
 * utilities. They work through the same settings preferences and wallpapers.json file that
 * Settings and WallpaperStore use. Downloads come from a local JDK HTTP server, whose address
 * replaces the wallpaper_json_link string through a wrapped context, so the tests need no outside
 * network.
 */
package com.welmelio.material.dashboard.v2.helpers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.erega74.teron.iconpack.R;
import com.erega74.teron.iconpack.activities.IconRequest;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.welmelio.material.dashboard.v2.items.Wallpaper;
import com.welmelio.material.dashboard.v2.palettes.Palette1;
import com.welmelio.material.dashboard.v2.palettes.Palette2;
import com.welmelio.material.dashboard.v2.palettes.Palette3;
import com.welmelio.material.dashboard.v2.palettes.Palette4;
import com.welmelio.material.dashboard.v2.palettes.PaletteDefault;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Same file name and mode as Settings, so what is written here is what the helpers read.
     */
    private final SharedPreferences prefs = app.getSharedPreferences("settings", Context.MODE_PRIVATE);

    /**
     * Writes to the exact path that WallpaperStore reads, replacing any earlier cache.
     */
    private void cache(String json) throws IOException {
        try (FileWriter writer = new FileWriter(new File(app.getFilesDir(), "wallpapers.json"))) {
            writer.write(json);
        }
    }

    /**
     * Turns a parsed result into its entry names in list order, so lists can be compared directly.
     */
    private static List<String> names(Wallpaper wallpaper) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < wallpaper.wallpapers.size(); i++) {
            names.add(wallpaper.wallpapers.get(i).name);
        }
        return names;
    }

    /** A context whose wallpaper_json_link is the given address. */
    private Context linkedTo(final String link) {
        // Only getString is overridden, and only for that one id; every other lookup falls
        // through, and the wrapper returns these Resources to any code that calls getResources.
        Resources res = app.getResources();
        final Resources linked = new Resources(res.getAssets(), res.getDisplayMetrics(), res.getConfiguration()) {
            @Override
            public String getString(int id) {
                return id == R.string.wallpaper_json_link ? link : super.getString(id);
            }
        };
        return new ContextWrapper(app) {
            @Override
            public Resources getResources() {
                return linked;
            }
        };
    }

    @Test
    public void cachedWallpapersAreFilteredToTheDownloadedOnes() throws Exception {
        // Entries a and c are marked by their name plus .jpg, so only those two count as
        // available, while fetchWallpaper returns all four cached entries unfiltered.
        cache("{\"Wallpapers\":[{\"name\":\"a\"},{\"name\":\"b\"},{\"name\":\"c\"},{\"name\":\"d\"}]}");
        prefs.edit().putBoolean("downloaded_a.jpg", true).putBoolean("downloaded_c.jpg", true).commit();
        WallpaperFetcher fetcher = new WallpaperFetcher(app);
        assertEquals(Arrays.asList("a", "c"), names(fetcher.fetchAvailableWallpapers()));
        assertEquals(4, fetcher.fetchWallpaper().wallpapers.size());
    }

    @Test
    public void emptyCacheDownloadsFromTheLink() throws Exception {
        // A one-element array lets the handler read a status that the test changes later, since
        // the anonymous class can only capture final locals.
        final int[] status = {200};
        // Port 0 asks the system for a free port, which is read back through getAddress.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/wallpapers.json", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                byte[] body = "{\"Wallpapers\":[{\"name\":\"sky\"},{\"name\":\"sea\"}]}".getBytes("UTF-8");
                exchange.sendResponseHeaders(status[0], body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
        });
        server.start();
        try {
            WallpaperFetcher fetcher = new WallpaperFetcher(linkedTo("http://127.0.0.1:" + server.getAddress().getPort() + "/wallpapers.json"));
            // The flag is set to true first, so the later assert shows that the download reset it
            // to false.
            prefs.edit().putBoolean("wallpapers_checked", true).commit();
            assertEquals(Arrays.asList("sky", "sea"), names(fetcher.fetchAvailableWallpapers()));
            assertFalse(prefs.getBoolean("wallpapers_checked", true));

            // A 404 response makes the fetch return null rather than throw.
            status[0] = 404;
            assertNull(fetcher.fetchAvailableWallpapers());
        } finally {
            server.stop(0);
        }
        // A cache that has no Wallpapers key also gives null.
        cache("{\"Images\":[]}");
        assertNull(new WallpaperFetcher(app).fetchAvailableWallpapers());
    }

    @Test
    public void premiumRequestResetsPremiumAndRefreshesTheList() {
        final List<Integer> changed = new ArrayList<>();
        // An adapter with one item and an observer that records positions show whether the request
        // refreshes the list, and at which position.
        IconRequest.adapter = new RecyclerView.Adapter() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return null;
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 1;
            }
        };
        IconRequest.adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                changed.add(positionStart);
            }
        });
        // With premium set and palette 3, the request returns the error message, resets premium to
        // false, the palette to 0 and the icon pack to none, and reports a change at position 0
        // only.
        prefs.edit().putBoolean("premium", true).putInt("selected_palette", 3).putString("icon_pack", "blue").commit();
        assertEquals(app.getString(R.string.premium_request_error), PremiumRequest.getPremiumRequestMessage(app));
        assertFalse(prefs.getBoolean("premium", true));
        assertEquals(0, prefs.getInt("selected_palette", -1));
        assertEquals("none", prefs.getString("icon_pack", null));
        assertEquals(Collections.singletonList(0), changed);

        // A null adapter does not stop the check: the same error message comes back without
        // throwing.
        IconRequest.adapter = null;
        prefs.edit().putBoolean("premium", true).commit();
        assertEquals(app.getString(R.string.premium_request_error), PremiumRequest.getPremiumRequestMessage(app));

        // With the palette set to 2, the message is premium_request_internet instead, and the
        // palette stays at 2.
        prefs.edit().putInt("selected_palette", 2).commit();
        assertEquals(app.getString(R.string.premium_request_internet), PremiumRequest.getPremiumRequestMessage(app));
        assertEquals(2, prefs.getInt("selected_palette", -1));
    }

    @Test
    public void utilities() {
        // In this case underscores become spaces and only the first letter is capitalized:
        // blue_sky_dark becomes Blue sky dark.
        assertEquals("Blue sky dark", ThemeUtils.formatThemeName("blue_sky_dark"));
        // Palettes 1 to 4 map to their own arrays, compared by identity, while 0, 5 and -1 all
        // fall back to the default array.
        assertSame(Palette1.COLORS, ThemeUtils.getPaletteColors(1));
        assertSame(Palette2.COLORS, ThemeUtils.getPaletteColors(2));
        assertSame(Palette3.COLORS, ThemeUtils.getPaletteColors(3));
        assertSame(Palette4.COLORS, ThemeUtils.getPaletteColors(4));
        assertSame(PaletteDefault.COLORS, ThemeUtils.getPaletteColors(0));
        assertSame(PaletteDefault.COLORS, ThemeUtils.getPaletteColors(5));
        assertSame(PaletteDefault.COLORS, ThemeUtils.getPaletteColors(-1));

        // Darkening by 0.5 keeps hue and saturation and halves the value: the expected array is
        // Android's own HSV of #CC0000 with the third element divided by 2, compared within 1e-6.
        float[] hsv = new float[3];
        Color.colorToHSV(Color.parseColor("#CC0000"), hsv);
        float[] dark = ColorUtil.toDarkenedHsv("#CC0000", 0.5f);
        assertArrayEquals(new float[] {hsv[0], hsv[1], hsv[2] / 2}, dark, 1e-6f);
    }
}
