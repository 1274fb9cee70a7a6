/*
 * Stand-in for the AlertDialogPro library's dialog, which no registry here serves. It keeps the
 * library's obfuscated name and hands on to the support library's AlertDialog.
 */
package com.alertdialogpro;

import android.content.Context;
import android.support.v7.app.AlertDialog;

public class a extends AlertDialog {

    a(Context context) {
        super(context);
    }
}
