package com.erega74.teron.iconpack;

import android.app.Dialog;
import android.widget.Button;
import android.widget.TextView;

import com.erega74.teron.iconpack.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The host's part: boots MainActivity as Android does and prints what is on screen. Run with the
 * README's launch command; a plain `mvn test` does not pick this class up.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void launch() {
        // At start the latest dialog is the license dialog, so that is what gets printed.
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        Dialog dialog = ShadowDialog.getLatestDialog();
        System.out.println("Title:   " + activity.getTitle());
        System.out.println("Button:  [" + ((Button) activity.findViewById(R.id.apply)).getText() + "]");
        // The alert title is under the appcompat id, while the message is under android's own id.
        System.out.println("Dialog:  " + ((TextView) dialog.findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText());
        System.out.println("Message: " + ((TextView) dialog.findViewById(android.R.id.message)).getText());
    }
}
