/*
 * Robolectric tests that drive the Apply flow from end to end: the button, the confirmation
 * dialog, the launcher list, and then what the applier does for each kind of launcher. Each test
 * starts a new activity and first dismisses the license dialog that appears at start. Each
 * registers activities, intent filters or packages in the shadow package manager, and these decide
 * whether a launcher or a browser counts as installed. Started activities, broadcasts and toasts
 * are read back from shadows, and a finishing activity marks a completed apply.
 */
package com.erega74.teron.iconpack;

import static com.erega74.teron.iconpack.StartTest.click;
import static com.erega74.teron.iconpack.StartTest.message;
import static com.erega74.teron.iconpack.StartTest.title;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.widget.ListView;

import com.erega74.teron.iconpack.activities.MainActivity;
import com.welmelio.material.dashboard.v2.helpers.LauncherThemeApplier;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ApplyTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Shadow of the app's package manager; whatever a test registers here is what intent
     * resolution and installed-package checks see.
     */
    private final ShadowPackageManager packages = shadowOf(app.getPackageManager());
    private MainActivity activity;

    @Before
    public void start() {
        // Unresolved activities throw, as on a device.
        shadowOf(app).checkActivities(true);
        // setupActivity runs create, start and resume, which shows the license dialog; pressing
        // its positive button clears it, so later calls to latest() return dialogs from the flow
        // under test.
        activity = Robolectric.setupActivity(MainActivity.class);
        click(latest(), DialogInterface.BUTTON_POSITIVE);
    }

    /**
     * The dialog Robolectric showed most recently; the cast assumes that every dialog in these
     * flows is a support AlertDialog.
     */
    private static AlertDialog latest() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** From the Apply button through the confirm dialog to a tap on the launcher's name. */
    private void choose(String launcher) {
        activity.findViewById(R.id.apply).performClick();
        AlertDialog confirm = latest();
        assertEquals(app.getString(R.string.apply), title(confirm));
        click(confirm, DialogInterface.BUTTON_POSITIVE);
        assertFalse(confirm.isShowing());
        // The launcher list is a fragment, so it is found by the tag that IconApplyFragment.show
        // uses.
        DialogFragment fragment = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("icon_apply");
        ListView list = ((AlertDialog) fragment.getDialog()).getListView();
        // The position is taken from the same string array the fragment lists, so reordering the
        // resource does not break the test; a name that is not in the array gives -1.
        int position = Arrays.asList(app.getResources().getStringArray(R.array.launchers)).indexOf(launcher);
        // performItemClick needs a row view, so one is built from the adapter; this way the
        // dialog's item listener fires as it would for a real tap.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        // Idling the main looper runs whatever the tap posted before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Registers an activity with one action and one category so that intent resolution finds it;
     * addActivityIfNotPresent makes repeated calls harmless, and the filter is returned so callers
     * can add data schemes.
     */
    private IntentFilter addActivity(String pkg, String name, String action, String category) {
        ComponentName component = new ComponentName(pkg, name);
        packages.addActivityIfNotPresent(component);
        IntentFilter filter = new IntentFilter(action);
        filter.addCategory(category);
        packages.addIntentFilterForActivity(component, filter);
        return filter;
    }

    /**
     * Makes https VIEW intents resolvable; without this, pressing Install shows the no_browser
     * toast instead of starting the store page.
     */
    private void addBrowser() {
        addActivity("browser", "browser.Main", Intent.ACTION_VIEW, Intent.CATEGORY_DEFAULT).addDataScheme("https");
    }

    /** The install dialog for a launcher: its message, then the store page that Install opens. */
    private void assertInstallDialog(String launcher, String pkg) {
        AlertDialog install = latest();
        assertEquals(launcher, title(install));
        assertEquals(launcher + " " + app.getString(R.string.dialog_message), message(install));
        click(install, DialogInterface.BUTTON_POSITIVE);
        // getNextStartedActivity removes the intent it returns, so each started activity is seen
        // by one call only.
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + pkg, view.getDataString());
    }

    @Test
    public void applyButtonAppliesThePackToNova() {
        // An activity for the launcher's apply-icon-theme action makes the launcher count as
        // installed; the pick then starts that action with this pack's package as an extra and
        // finishes the activity.
        addActivity("com.teslacoilsw.launcher", "com.teslacoilsw.launcher.Apply",
                "com.teslacoilsw.launcher.APPLY_ICON_THEME", Intent.CATEGORY_DEFAULT);
        choose("Nova Launcher");
        Intent nova = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.teslacoilsw.launcher.APPLY_ICON_THEME", nova.getAction());
        assertEquals("com.teslacoilsw.launcher", nova.getPackage());
        assertEquals("GO", nova.getStringExtra("com.teslacoilsw.launcher.extra.ICON_THEME_TYPE"));
        assertEquals(app.getPackageName(), nova.getStringExtra("com.teslacoilsw.launcher.extra.ICON_THEME_PACKAGE"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void absentLauncherOffersStorePageOrToast() {
        // No activity is registered for this launcher, so the pick leads to the install dialog.
        choose("Nova Launcher");
        AlertDialog install = latest();
        // With no browser, Install cannot resolve the store address, so only a toast appears and
        // the activity stays open.
        click(install, DialogInterface.BUTTON_POSITIVE);
        assertEquals(app.getString(R.string.no_browser), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // Once a browser is added, the same path starts the store page.
        addBrowser();
        choose("Nova Launcher");
        assertInstallDialog("Nova Launcher", "com.teslacoilsw.launcher");
    }

    @Test
    public void manualLauncherOpensItsSettingsOrInstall() {
        // This launcher has no automatic apply, so a message asks the user to choose this pack in
        // the launcher's own settings.
        choose("Holo Launcher");
        AlertDialog manual = latest();
        assertEquals("Holo Launcher " + app.getString(R.string.manualapply) + " " + app.getString(R.string.app_name)
                + " " + app.getString(R.string.manualapply2), message(manual));
        // The launcher is not installed, so OK leads to the install dialog; the browser is added
        // after this click because only the Install click needs it.
        click(manual, DialogInterface.BUTTON_POSITIVE);
        addBrowser();
        assertInstallDialog("Holo Launcher", "com.mobint.hololauncher");

        // Once the launcher's settings activity is registered, the same OK opens it as a new task
        // and finishes this activity.
        addActivity("com.mobint.hololauncher", "com.mobint.hololauncher.SettingsActivity", Intent.ACTION_MAIN, Intent.CATEGORY_DEFAULT);
        choose("Holo Launcher");
        click(latest(), DialogInterface.BUTTON_POSITIVE);
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, settings.getAction());
        assertEquals(new ComponentName("com.mobint.hololauncher", "com.mobint.hololauncher.SettingsActivity"), settings.getComponent());
        assertTrue((settings.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void broadcastLaunchersSendOnlyWhenTheirRuleAllows() {
        addBrowser();
        // This broadcast-style launcher is not installed: no broadcast is sent, and the install
        // dialog follows.
        choose("GO Launcher EX");
        assertTrue(shadowOf(app).getBroadcastIntents().isEmpty());
        assertInstallDialog("GO Launcher EX", "com.gau.go.launcherex");

        // This launcher's set-theme broadcast goes out even though it is not installed, and
        // installation is still offered; broadcasts build up across the test, so this one is at
        // index 0.
        choose("Inspire Launcher");
        assertEquals("com.bam.android.inspirelauncher.action.ACTION_SET_THEME", shadowOf(app).getBroadcastIntents().get(0).getAction());
        assertInstallDialog("Inspire Launcher", "com.bam.android.inspirelauncher");

        // Installed at version 12209, this launcher gets only an update toast: no broadcast is
        // added and the activity stays open.
        PackageInfo nine = new PackageInfo();
        nine.packageName = "com.gridappsinc.launcher.free";
        nine.versionCode = 12209;
        packages.installPackage(nine);
        choose("Nine Launcher");
        assertEquals("Please update Nine Launcher to latest version", ShadowToast.getTextOfLatestToast());
        assertEquals(1, shadowOf(app).getBroadcastIntents().size());
        assertFalse(activity.isFinishing());

        // A launcher-category activity in its package makes this launcher count as installed; it
        // receives a broadcast that carries this pack's package name, it is started, and the
        // activity finishes. Its broadcast is index 1, after the earlier one.
        addActivity("com.gtp.nextlauncher.trial", "com.gtp.nextlauncher.trial.Main", Intent.ACTION_MAIN, Intent.CATEGORY_LAUNCHER);
        choose("Next Launcher");
        Intent next = shadowOf(app).getBroadcastIntents().get(1);
        assertEquals("com.gau.go.launcherex.MyThemes.mythemeaction", next.getAction());
        assertEquals(app.getPackageName(), next.getStringExtra("pkgname"));
        assertEquals("com.gtp.nextlauncher.trial", shadowOf(activity).getNextStartedActivity().getComponent().getPackageName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void unknownNameStartsNothing() {
        // before is the dialog left over from setup, so assertSame shows that no new dialog
        // appeared when the unmatched name was applied.
        AlertDialog before = latest();
        new LauncherThemeApplier(activity).applyTheme("nova launcher");
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertSame(before, latest());
        assertFalse(activity.isFinishing());
    }
}
