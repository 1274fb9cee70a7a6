/*
 * Dialog fragment whose dialog has the app name as its title, the license text as its message and
 * one close button; show() adds it under the tag license.
 */
package com.welmelio.material.dashboard.v2.fragments.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;

import com.erega74.teron.iconpack.R;

public class LicenseFragment extends DialogFragment {

    public static void show(FragmentManager fragmentManager) {
        new LicenseFragment().show(fragmentManager, "license");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // a(text, null) sets a positive button with no listener, and that button still closes the
        // dialog; the last a() returns the dialog without showing it, so the fragment shows it.
        return new com.alertdialogpro.b(getActivity()).a(getString(R.string.app_name))
                .b(getString(R.string.license_text))
                .a(getString(R.string.close), null)
                .a();
    }
}
