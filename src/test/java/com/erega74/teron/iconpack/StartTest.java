/*
 * Robolectric tests of what MainActivity shows at start, which depends on the recorded installer,
 * plus three static helpers that ApplyTest reuses to read a dialog's title and message and to
 * press its buttons. With no installer set, the check fails, is stored as invalid but checked, and
 * its dialog closes with no license shown. With the store's installer name set, the check passes,
 * and its positive button opens the license fragment.
 */
package com.erega74.teron.iconpack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.erega74.teron.iconpack.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Reads the title view by the appcompat id that support AlertDialogs use; a dialog without
     * that view makes this throw a NullPointerException.
     */
    static String title(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText().toString();
    }

    static String message(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /**
     * Presses the button, then idles the main looper so that work posted by listeners, such as
     * dismissals or new dialogs, has run before the caller asserts.
     */
    static void click(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startWithoutStoreInstallerFailsLicenseAndShowsNoLicense() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.license_failed_title), title(dialog));
        assertEquals(app.getString(R.string.license_failed), message(dialog));
        // Each getBoolean default is the opposite of the expected value, so each assert fails if
        // its key was never written.
        SharedPreferences prefs = app.getSharedPreferences("settings", 0);
        assertFalse(prefs.getBoolean("license_valid", true));
        assertTrue(prefs.getBoolean("license_checked", false));

        // After the failure dialog closes, no license fragment has been added.
        click(dialog, DialogInterface.BUTTON_POSITIVE);
        assertFalse(dialog.isShowing());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("license"));
    }

    @Test
    public void startFromStoreShowsSuccessThenLicense() {
        // Recording the store's installer package makes the install count as coming from the
        // store, so the success dialog appears instead.
        app.getPackageManager().setInstallerPackageName(app.getPackageName(), "com.android.vending");
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.license_success_title), title(dialog));
        assertTrue(app.getSharedPreferences("settings", 0).getBoolean("license_valid", false));

        click(dialog, DialogInterface.BUTTON_POSITIVE);
        DialogFragment license = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("license");
        AlertDialog shown = (AlertDialog) license.getDialog();
        assertTrue(shown.isShowing());
        assertEquals(app.getString(R.string.app_name), title(shown));
        assertEquals(app.getString(R.string.license_text), message(shown));
    }
}
