/*
 * Builds a click listener that forwards each click, with its dialog and button index, to
 * LicenseChecker.onFailureDialogClick for the captured context.
 */
package com.welmelio.material.dashboard.v2.helpers;

import android.content.Context;
import android.content.DialogInterface;

public class LicenseFailedListeners {

    public static DialogInterface.OnClickListener create(final Context context) {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                LicenseChecker.onFailureDialogClick(context, dialog, which);
            }
        };
    }
}
