/*
 * LoganSquare model whose one field maps the array under the JSON key Wallpapers to wallpaper
 * items.
 */
package com.welmelio.material.dashboard.v2.items;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

@JsonObject
public class Wallpaper {

    @JsonField(name = "Wallpapers")
    public List<WallpaperItem> wallpapers;
}
