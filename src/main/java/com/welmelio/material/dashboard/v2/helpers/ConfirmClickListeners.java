/*
 * Wraps DialogHelper.onPositiveClick in a click listener bound to one context; the dialog and the
 * button index are passed straight through.
 */
package com.welmelio.material.dashboard.v2.helpers;

import android.content.Context;
import android.content.DialogInterface;

public class ConfirmClickListeners {

    public static DialogInterface.OnClickListener create(final Context context) {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                DialogHelper.onPositiveClick(context, dialog, which);
            }
        };
    }
}
