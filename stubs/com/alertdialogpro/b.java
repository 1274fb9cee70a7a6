/*
 * Stand-in for the AlertDialogPro library's builder, which no registry here serves. Only the
 * members that the app calls, under the library's obfuscated names.
 */
package com.alertdialogpro;

import android.content.Context;
import android.content.DialogInterface;

public class b {

    private final a dialog;

    public b(Context context) {
        dialog = new a(context);
    }

    /** Title. */
    public b a(CharSequence title) {
        dialog.setTitle(title);
        return this;
    }

    /** Message. */
    public b b(CharSequence message) {
        dialog.setMessage(message);
        return this;
    }

    /** Positive button; a null listener still closes the dialog. */
    public b a(CharSequence text, DialogInterface.OnClickListener listener) {
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, text, listener);
        return this;
    }

    /** Negative button. */
    public b b(CharSequence text, DialogInterface.OnClickListener listener) {
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, text, listener);
        return this;
    }

    public b a(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    /** Creates the dialog. */
    public a a() {
        return dialog;
    }

    /** Creates and shows the dialog. */
    public a b() {
        dialog.show();
        return dialog;
    }
}
