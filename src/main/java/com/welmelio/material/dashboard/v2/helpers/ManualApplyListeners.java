/*
 * Builds a click listener that calls the applier's openLauncherSettings with the package, settings
 * activity and launcher name captured here, plus the dialog and the button that was clicked.
 */
package com.welmelio.material.dashboard.v2.helpers;

import android.content.DialogInterface;

public class ManualApplyListeners {

    public static DialogInterface.OnClickListener create(final LauncherThemeApplier applier, final String packageName, final String settingsActivity, final String launcher) {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                applier.openLauncherSettings(packageName, settingsActivity, launcher, dialog, which);
            }
        };
    }
}
