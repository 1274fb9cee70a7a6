/*
 * Builds a click listener that asks the given applier to open the store page for the captured
 * package, passing on the dialog and the button.
 */
package com.welmelio.material.dashboard.v2.helpers;

import android.content.DialogInterface;

public class PlayStoreListeners {

    public static DialogInterface.OnClickListener create(final LauncherThemeApplier applier, final String packageName) {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                applier.openPlayStore(packageName, dialog, which);
            }
        };
    }
}
