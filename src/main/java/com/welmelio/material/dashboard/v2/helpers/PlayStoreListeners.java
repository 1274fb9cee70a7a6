package com.welmelio.material.dashboard.v2.helpers;

import android.content.DialogInterface;

public class PlayStoreListeners {

    public static DialogInterface.OnClickListener create(final LauncherThemeApplier applier, final String link) {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                applier.openPlayStore(link, dialog, which);
            }
        };
    }
}
