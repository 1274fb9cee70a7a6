/*
 * Passes a title, a message and button labels through a com.alertdialogpro.b chain and returns
 * what its last call yields. The confirm variant also attaches a ConfirmClickListeners listener to
 * the positive label and adds a cancel label from resources with no listener. onPositiveClick
 * dismisses the given DialogInterface and shows IconApplyFragment on the support fragment manager
 * of the context.
 */
package com.welmelio.material.dashboard.v2.helpers;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;

import com.welmelio.material.dashboard.v2.fragments.dialogs.IconApplyFragment;
import com.erega74.teron.iconpack.R;

public class DialogHelper {

    public static com.alertdialogpro.a createInfoDialog(Context context, String title, String message, String positive) {
        return new com.alertdialogpro.b(context).a(title)
                .b(message)
                .a(positive, null)
                .a();
    }

    public static com.alertdialogpro.a createConfirmDialog(Context context, String title, String message, String positive) {
        return new com.alertdialogpro.b(context).a(title)
                .b(message)
                .a(positive, ConfirmClickListeners.create(context))
                .b(context.getResources().getString(R.string.cancel), null)
                .a();
    }

    /**
     * The context is cast to AppCompatActivity to reach its support fragment manager, so any other
     * Context type throws ClassCastException; the which argument is ignored.
     */
    static void onPositiveClick(Context context, DialogInterface dialog, int which) {
        dialog.dismiss();
        //Show Fragment
        FragmentManager fragmentManager = ((AppCompatActivity) context).getSupportFragmentManager();
        IconApplyFragment.show(fragmentManager);
    }

}
