/*
 * Builds a click listener that forwards each click to LicenseChecker.onSuccessDialogClick;
 * StartTest expects the positive click to then show the license fragment.
 */
package com.welmelio.material.dashboard.v2.helpers;

import android.content.Context;
import android.content.DialogInterface;

public class LicenseSuccessListeners {

    public static DialogInterface.OnClickListener create(final Context context) {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                LicenseChecker.onSuccessDialogClick(context, dialog, which);
            }
        };
    }
}
