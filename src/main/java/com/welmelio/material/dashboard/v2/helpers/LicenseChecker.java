/*
 * Records in the shared MaterialDashboard.settings whether the installer package is one of two
 * store installers, and picks one of two string sets for a com.alertdialogpro.b chain from a
 * boolean flag. verifyInstaller always marks the check as done and returns false only when the
 * installer matched. createLicenseDialog uses the success strings and a LicenseSuccessListeners
 * listener when the flag is true, and otherwise the failure strings and a LicenseFailedListeners
 * listener, calling a(false) in both branches. The two click handlers open LicenseFragment only
 * when the stored license is valid.
 */
package com.welmelio.material.dashboard.v2.helpers;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;

import com.welmelio.material.dashboard.v2.fragments.dialogs.LicenseFragment;
import com.erega74.teron.iconpack.R;
import com.erega74.teron.iconpack.applications.MaterialDashboard;

public class LicenseChecker {

    public static boolean verifyInstaller(Context context) {
        boolean result = false;
        // getInstallerPackageName may return null when the installer is unknown; because the
        // literals are the receivers of equals, null fails both checks and reaches the else
        // branch.
        String installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        try {
            if ("com.google.android.feedback".equals(installer) || "com.android.vending".equals(installer)) {
                MaterialDashboard.settings.setLicenseValid(true);
            } else {
                MaterialDashboard.settings.setLicenseValid(false);
                result = true;
            }
        } catch (Exception e) {
            MaterialDashboard.settings.setLicenseValid(true);
            result = true;
        }
        // Set after the try so the check is recorded as done whichever branch ran.
        MaterialDashboard.settings.setLicenseChecked(true);
        return result;
    }

    public static com.alertdialogpro.a createLicenseDialog(Context context, boolean result) {
        com.alertdialogpro.b builder = new com.alertdialogpro.b(context);
        if (result) {
            builder.a(context.getResources().getString(R.string.license_success_title))
                    .b(context.getResources().getString(R.string.license_success))
                    .a(false)
                    .a(context.getResources().getString(R.string.close), LicenseSuccessListeners.create(context));
        } else {
            builder.a(context.getResources().getString(R.string.license_failed_title))
                    .b(context.getResources().getString(R.string.license_failed))
                    .a(false)
                    .a(context.getResources().getString(R.string.close), LicenseFailedListeners.create(context));
        }
        return builder.b();
    }

    /**
     * Shows LicenseFragment only if settings hold a valid license, and requires an
     * AppCompatActivity context for the cast; onFailureDialogClick has the same body.
     */
    static void onSuccessDialogClick(Context context, DialogInterface dialog, int which) {
        if (MaterialDashboard.settings.isLicenseValid()) {
            FragmentManager fragmentManager = ((AppCompatActivity) context).getSupportFragmentManager();
            LicenseFragment.show(fragmentManager);
        }
    }

    static void onFailureDialogClick(Context context, DialogInterface dialog, int which) {
        if (MaterialDashboard.settings.isLicenseValid()) {
            FragmentManager fragmentManager = ((AppCompatActivity) context).getSupportFragmentManager();
            LicenseFragment.show(fragmentManager);
        }
    }

}
