/*
 * Activity that exposes one static adapter; other code assigns it, and it may be null.
 */
package com.erega74.teron.iconpack.activities;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;

public class IconRequest extends AppCompatActivity {

    public static RecyclerView.Adapter adapter;
}
