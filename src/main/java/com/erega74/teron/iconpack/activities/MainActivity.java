/*
 * Start screen: it shows the main layout, wires the Apply button to a confirmation dialog, and
 * runs the license check on every create, so the check's result dialog appears over the screen as
 * soon as it opens.
 */
package com.erega74.teron.iconpack.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.erega74.teron.iconpack.R;
import com.welmelio.material.dashboard.v2.helpers.DialogHelper;
import com.welmelio.material.dashboard.v2.helpers.LicenseChecker;

public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.apply).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The apply string is used as the dialog title, as ApplyTest checks; a positive
                // click here opens the launcher list that is tagged icon_apply.
                DialogHelper.createConfirmDialog(MainActivity.this, getString(R.string.apply),
                        getString(R.string.apply_message), getString(R.string.apply)).show();
            }
        });
        // verifyInstaller answers true when the install is not from the store, while
        // createLicenseDialog takes true for success.
        LicenseChecker.createLicenseDialog(this, !LicenseChecker.verifyInstaller(this));
    }
}
