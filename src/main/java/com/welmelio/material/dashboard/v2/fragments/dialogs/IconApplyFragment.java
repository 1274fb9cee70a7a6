/*
 * Dialog fragment that lists launcher names from a string array; tapping a row hands that name to
 * LauncherThemeApplier, which does the work for that launcher. show() adds the fragment under the
 * tag icon_apply, and the tests use that tag to find it.
 */
package com.welmelio.material.dashboard.v2.fragments.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;

import com.erega74.teron.iconpack.R;
import com.welmelio.material.dashboard.v2.helpers.LauncherThemeApplier;

public class IconApplyFragment extends DialogFragment {

    public static void show(FragmentManager fragmentManager) {
        new IconApplyFragment().show(fragmentManager, "icon_apply");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The array is final so the click listener can index it, and which is the tapped row, so
        // launchers[which] is the name shown on that row.
        final String[] launchers = getResources().getStringArray(R.array.launchers);
        return new AlertDialog.Builder(getActivity())
                .setItems(launchers, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The name has to match exactly: ApplyTest shows that a lower-case "nova
                        // launcher" starts nothing.
                        new LauncherThemeApplier(getActivity()).applyTheme(launchers[which]);
                    }
                })
                .create();
    }
}
