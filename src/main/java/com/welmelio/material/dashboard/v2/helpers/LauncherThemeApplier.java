/*
 * Sends this app's package name to a home-screen launcher picked by display name, using the
 * action, extra keys and package that each case spells out, and falls back to dialogs when that
 * fails. applyTheme switches on the name, and each case starts an activity, sends a broadcast,
 * does both, or calls showManualApplyDialog. A launcher that cannot be reached leads to
 * showInstallDialog, whose listener is built from this instance and the package name that
 * openPlayStore takes. The manual dialog's listener gets the strings that openLauncherSettings
 * takes. Every method works through the one stored context, which the paths that call finish cast
 * to Activity.
 */
package com.welmelio.material.dashboard.v2.helpers;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.Toast;

import com.erega74.teron.iconpack.R;

public class LauncherThemeApplier {

    /**
     * Must be an Activity for every path that calls finish(), since it is cast there; it also
     * supplies the package manager, the string resources and the package name sent to launchers.
     */
    private Context context;

    public LauncherThemeApplier(Context context) {
        this.context = context;
    }

    public void applyTheme(String selectedLauncher) {
        // A null name throws NullPointerException from the string switch itself, before any case
        // runs; labels must match exactly, including letter case.
        switch (selectedLauncher) {
            case "Action Launcher":
                // getLaunchIntentForPackage returns null when the package is not installed or has
                // no launchable activity, so putExtra then throws NullPointerException and the
                // catch shows the install dialog.
                Intent action = context.getPackageManager().getLaunchIntentForPackage("com.actionlauncher.playstore");

                try {
                    action.putExtra("apply_icon_pack", context.getPackageName());
                    action.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // finish() runs only after startActivity returns normally, so on failure the
                    // current screen stays open under the install dialog.
                    context.startActivity(action);
                    ((Activity) context).finish();
                } catch (ActivityNotFoundException | NullPointerException f) {
                    showInstallDialog("com.actionlauncher.playstore", selectedLauncher);
                }
                break;

            case "ADW Launcher":
                // This is an implicit action intent: when no installed app handles the action,
                // startActivity throws ActivityNotFoundException, which leads to the install
                // dialog for the named package.
                Intent adw = new Intent("org.adw.launcher.SET_THEME");

                try {
                    adw.putExtra("org.adw.launcher.theme.NAME", context.getPackageName());
                    adw.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(adw);
                    ((Activity) context).finish();
                } catch (ActivityNotFoundException | NullPointerException f) {
                    showInstallDialog("org.adw.launcher", selectedLauncher);
                }
                break;

            case "Apex Launcher":
                // Same implicit-action pattern as the case above, differing only in the action
                // string, the extra key and the install package.
                Intent apex = new Intent("com.anddoes.launcher.SET_THEME");

                try {
                    apex.putExtra("com.anddoes.launcher.THEME_PACKAGE_NAME", context.getPackageName());
                    apex.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(apex);
                    ((Activity) context).finish();
                } catch (ActivityNotFoundException | NullPointerException f) {
                    showInstallDialog("com.anddoes.launcher", selectedLauncher);
                }
                break;

            case "ASUS Launcher":
                Intent asus = new Intent("com.asus.launcher");
                try {
                    // The constructor argument is taken as the action and setAction replaces it,
                    // so only the apply-icon-pack action is sent, with the default category added.
                    asus.setAction("com.asus.launcher.intent.action.APPLY_ICONPACK");
                    asus.addCategory(Intent.CATEGORY_DEFAULT);
                    asus.putExtra("com.asus.launcher.iconpack.PACKAGE_NAME", context.getPackageName());
                    asus.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(asus);
                    ((Activity) context).finish();
                } catch (ActivityNotFoundException | NullPointerException f) {
                    showInstallDialog("com.asus.launcher", selectedLauncher);
                }
                break;

            case "Atom Launcher":
                Intent atom = new Intent("com.dlto.atom.launcher.intent.action.ACTION_VIEW_THEME_SETTINGS");

                try {
                    atom.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    atom.putExtra("packageName", context.getPackageName());
                    context.startActivity(atom);
                    ((Activity) context).finish();
                } catch (ActivityNotFoundException | NullPointerException f) {
                    showInstallDialog("com.dlto.atom.launcher", selectedLauncher);
                }
                break;

            case "Aviate Launcher":
                Intent aviate = new Intent("com.tul.aviate.SET_THEME");

                try {
                    aviate.putExtra("THEME_PACKAGE", context.getPackageName());
                    aviate.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(aviate);
                    ((Activity) context).finish();
                } catch (ActivityNotFoundException | NullPointerException f) {
                    showInstallDialog("com.tul.aviate", selectedLauncher);
                }
                break;

            case "CM Theme Engine":
                // This case launches an explicit component: it adds no NEW_TASK flag, leaves the
                // current activity unfinished, and catches only ActivityNotFoundException.
                Intent cm = new Intent(Intent.ACTION_MAIN);
                try {
                    cm.setComponent(new ComponentName("org.cyanogenmod.theme.chooser", "org.cyanogenmod.theme.chooser.ChooserActivity"));
                    cm.putExtra("pkgName", context.getPackageName());
                    context.startActivity(cm);
                } catch (ActivityNotFoundException ignored) {
                    showInstallDialog("org.cyanogenmod.theme.chooser", selectedLauncher);
                }
                break;

            case "Epic Launcher":
                // No intent is sent here; the OK listener of the dialog is created from this
                // package and settings-activity class, the same arguments openLauncherSettings
                // takes.
                showManualApplyDialog(selectedLauncher, "com.epic.launcher", "com.epic.launcher.s");
                break;

            case "GO Launcher EX":
                Intent golauncherex = context.getPackageManager().getLaunchIntentForPackage("com.gau.go.launcherex");
                // The broadcast carries the package name with a type extra of 1, then the launch
                // intent brings the launcher forward; a null launch intent makes setFlags throw
                // before sendBroadcast, so nothing goes out for a missing launcher.
                Intent simpleex = new Intent("com.gau.go.launcherex.MyThemes.mythemeaction");

                try {
                    simpleex.putExtra("type", 1);
                    simpleex.putExtra("pkgname", context.getPackageName());
                    golauncherex.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.sendBroadcast(simpleex);
                    context.startActivity(golauncherex);
                    ((Activity) context).finish();
                } catch (ActivityNotFoundException | NullPointerException f) {
                    showInstallDialog("com.gau.go.launcherex", selectedLauncher);
                }
                break;

            case "Holo Launcher":
                // This case and the next name the same settings-activity class inside two
                // different packages.
                showManualApplyDialog(selectedLauncher, "com.mobint.hololauncher", "com.mobint.hololauncher.SettingsActivity");
                break;

            case "Holo Launcher HD":
                showManualApplyDialog(selectedLauncher, "com.mobint.hololauncher.hd", "com.mobint.hololauncher.SettingsActivity");
                break;

            case "Inspire Launcher":
                Intent inspireLauncher = context.getPackageManager().getLaunchIntentForPackage("com.bam.android.inspirelauncher");
                Intent inspire = new Intent("com.bam.android.inspirelauncher.action.ACTION_SET_THEME");

                try {
                    inspire.putExtra("icon_pack_name", context.getPackageName());
                    inspire.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.sendBroadcast(inspire);
                    context.startActivity(inspireLauncher);
                    ((Activity) context).finish();
                } catch (ActivityNotFoundException | NullPointerException f) {
                    showInstallDialog("com.bam.android.inspirelauncher", selectedLauncher);
                }
                break;

            case "KK Launcher":
                Intent kk = new Intent("com.kk.launcher.APPLY_ICON_THEME");

                try {
                    kk.putExtra("com.kk.launcher.theme.EXTRA_PKG", context.getPackageName());
                    // Besides the package name, the app_name string is sent as a second extra.
                    kk.putExtra("com.kk.launcher.theme.EXTRA_NAME", context.getResources().getString(R.string.app_name));
                    kk.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(kk);
                    ((Activity) context).finish();
                } catch (ActivityNotFoundException | NullPointerException f) {
                    showInstallDialog("com.kk.launcher", selectedLauncher);
                }
                break;

            case "L Launcher":
                // The null second argument is the data Uri, so this is an action-only intent, and
                // it is started without the NEW_TASK flag.
                Intent l = new Intent("com.l.launcher.APPLY_ICON_THEME", null);

                try {
                    l.putExtra("com.l.launcher.theme.EXTRA_PKG", context.getPackageName());
                    context.startActivity(l);
                    ((Activity) context).finish();
                } catch (ActivityNotFoundException | NullPointerException f) {
                    showInstallDialog("com.l.launcher", selectedLauncher);
                }
                break;

            case "LG Home":
                showManualApplyDialog(selectedLauncher, "com.lge.launcher2", "com.lge.launcher2.homesettings.HomeSettingsPrefActivity");
                break;

            case "Lucid Launcher":
                // Action-only intent started without NEW_TASK; the install dialog names a package
                // that differs from the action's prefix.
                Intent lucid = new Intent("com.powerpoint45.action.APPLY_THEME", null);

                try {
                    lucid.putExtra("icontheme", context.getPackageName());
                    context.startActivity(lucid);
                    ((Activity) context).finish();
                } catch (ActivityNotFoundException | NullPointerException f) {
                    showInstallDialog("com.powerpoint45.launcher", selectedLauncher);
                }
                break;

            case "Mini Launcher":
                showManualApplyDialog(selectedLauncher, "com.jiubang.go.mini.launcher", "com.jiubang.go.mini.launcher.setting.MiniLauncherSettingActivity");
                break;

            case "Nemus Launcher":
                showManualApplyDialog(selectedLauncher, "com.nemustech.launcher", "com.nemustech.spareparts.SettingMainActivity");
                break;

            case "Next Launcher":
                Intent nextLauncher = context.getPackageManager().getLaunchIntentForPackage("com.gtp.nextlauncher");
                // Falls back to the trial package's launch intent; if neither package is
                // installed, nextLauncher stays null, setFlags throws, and the install dialog
                // names the trial package.
                if (nextLauncher == null) {
                    nextLauncher = context.getPackageManager().getLaunchIntentForPackage("com.gtp.nextlauncher.trial");
                }
                Intent next = new Intent("com.gau.go.launcherex.MyThemes.mythemeaction");

                try {
                    next.putExtra("type", 1);
                    next.putExtra("pkgname", context.getPackageName());
                    nextLauncher.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.sendBroadcast(next);
                    context.startActivity(nextLauncher);
                    ((Activity) context).finish();
                } catch (ActivityNotFoundException | NullPointerException f) {
                    showInstallDialog("com.gtp.nextlauncher.trial", selectedLauncher);
                }
                break;

            case "Nine Launcher":
                Intent nineLaunch = new Intent("com.gridappsinc.launcher.action.THEME");

                try {
                    // getPackageInfo throws NameNotFoundException when the package is absent,
                    // which leads to the install dialog; an installed build with a versionCode
                    // below 12210 only gets a toast, and the activity stays open.
                    if (context.getPackageManager().getPackageInfo("com.gridappsinc.launcher.free", 0).versionCode >= 12210) {
                        nineLaunch.putExtra("iconpkg", context.getPackageName());
                        nineLaunch.putExtra("launch", true);
                        // This path starts no activity: the request goes out purely as a broadcast
                        // with launch set to true, and finish() follows it directly.
                        context.sendBroadcast(nineLaunch);
                        ((Activity) context).finish();
                    } else
                        Toast.makeText(context, "Please update Nine Launcher to latest version", Toast.LENGTH_SHORT).show();
                } catch (ActivityNotFoundException | NullPointerException | PackageManager.NameNotFoundException f) {
                    showInstallDialog("com.gridappsinc.launcher.free", selectedLauncher);
                }
                break;

            case "Nova Launcher":
                Intent nova = new Intent("com.teslacoilsw.launcher.APPLY_ICON_THEME");
                try {
                    // setPackage limits delivery to that one package, so no other app that
                    // declares the same action can receive the intent; the theme type extra is
                    // sent as GO.
                    nova.setPackage("com.teslacoilsw.launcher");
                    nova.putExtra("com.teslacoilsw.launcher.extra.ICON_THEME_TYPE", "GO");
                    nova.putExtra("com.teslacoilsw.launcher.extra.ICON_THEME_PACKAGE", context.getPackageName());
                    nova.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(nova);
                    ((Activity) context).finish();
                } catch (ActivityNotFoundException | NullPointerException f) {
                    showInstallDialog("com.teslacoilsw.launcher", selectedLauncher);
                }
                break;

            case "S Launcher":
                Intent s = new Intent("com.s.launcher.APPLY_ICON_THEME");

                try {
                    s.putExtra("com.s.launcher.theme.EXTRA_PKG", context.getPackageName());
                    s.putExtra("com.s.launcher.theme.EXTRA_NAME", context.getResources().getString(R.string.app_name));
                    s.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(s);
                    ((Activity) context).finish();
                } catch (ActivityNotFoundException | NullPointerException f) {
                    showInstallDialog("com.s.launcher", selectedLauncher);
                }
                break;

            case "Smart Launcher":
                Intent smart = new Intent("ginlemon.smartlauncher.setGSLTHEME");

                try {
                    smart.putExtra("package", context.getPackageName());
                    smart.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(smart);
                    ((Activity) context).finish();
                } catch (ActivityNotFoundException | NullPointerException f) {
                    // The install dialog names a package that differs from the action's prefix.
                    showInstallDialog("ginlemon.flowerfree", selectedLauncher);
                }
                break;

            case "Solo Launcher":
                // A missing package leaves solo null, so setFlags throws before the broadcast, as
                // in the other broadcast-plus-launch cases.
                Intent solo = context.getPackageManager().getLaunchIntentForPackage("home.solo.launcher.free");
                Intent solo2 = new Intent("home.solo.launcher.free.APPLY_THEME");

                try {
                    solo2.putExtra("EXTRA_THEMENAME", context.getResources().getString(R.string.app_name));
                    solo2.putExtra("EXTRA_PACKAGENAME", context.getPackageName());
                    solo.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.sendBroadcast(solo2);
                    context.startActivity(solo);
                    ((Activity) context).finish();
                } catch (ActivityNotFoundException | NullPointerException f) {
                    showInstallDialog("home.solo.launcher.free", selectedLauncher);
                }
                break;

            // Names with no case are ignored, with no dialog or toast.
            default:
                break;
        }
    }

    /**
     * The message joins four parts with single spaces: the launcher name, the manualapply string,
     * the app name and the manualapply2 string. The OK listener is created from this instance plus
     * the three arguments, the same values openLauncherSettings takes, and cancel gets no
     * listener.
     */
    public void showManualApplyDialog(final String launcher, final String packageName, final String settingsActivity) {
        new com.alertdialogpro.b(context)
                .a(launcher)
                .b(launcher + " " + context.getResources().getString(R.string.manualapply) + " " + context.getResources().getString(R.string.app_name) + " " + context.getResources().getString(R.string.manualapply2))
                .a(context.getResources().getString(R.string.ok), ManualApplyListeners.create(this, packageName, settingsActivity, launcher))
                .b(context.getResources().getString(R.string.cancel), null)
                .b();
    }

    /**
     * Starts settingsActivity inside packageName as an explicit ACTION_MAIN intent in a new task,
     * then finishes the current activity; the dialog and which arguments are unused. Catching
     * RuntimeException covers both ActivityNotFoundException and SecurityException, since both are
     * unchecked.
     */
    final void openLauncherSettings(String packageName, String settingsActivity, String launcher, DialogInterface dialog, int which) {
        try {
            Intent launchIntent = new Intent(Intent.ACTION_MAIN);
            launchIntent.setComponent(new ComponentName(packageName, settingsActivity));
            launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(launchIntent);
            ((Activity) context).finish();
        } catch (RuntimeException rx) {
            //Launcher is not installed, offer to install it.
            showInstallDialog(packageName, launcher);
        }
    }

    /**
     * The package name is appended to the Play Store details address when the user installs.
     */
    public void showInstallDialog(final String packageName, final String launcher) {
        // The message is the launcher name, a space and the dialog_message string; the install
        // listener is created from this instance and the package name, the same values
        // openPlayStore takes.
        new com.alertdialogpro.b(context)
                .a(launcher)
                .b(launcher + " " + context.getResources().getString(R.string.dialog_message))
                .a(context.getString(R.string.install), PlayStoreListeners.create(this, packageName))
                .b(context.getString(R.string.cancel), null)
                .b();
    }

    void openPlayStore(String packageName, DialogInterface dialog, int which) {
        try {
            // Any app that handles https view intents may open the page; when none is installed,
            // ActivityNotFoundException is caught and the no_browser toast is shown. Unlike the
            // launch paths, this sets no NEW_TASK flag and finishes nothing.
            Intent viewIntent =
                    new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
            context.startActivity(viewIntent);
        } catch (ActivityNotFoundException anf) {
            Toast.makeText(context, context.getResources().getString(R.string.no_browser), Toast.LENGTH_LONG).show();
        }
    }
}
