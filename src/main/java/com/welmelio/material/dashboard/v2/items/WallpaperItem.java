/*
 * LoganSquare model for one wallpaper entry, mapping its JSON name field.
 */
package com.welmelio.material.dashboard.v2.items;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class WallpaperItem {

    @JsonField
    public String name;
}
