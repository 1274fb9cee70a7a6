/*
 * Returns one of two resource strings depending on the premium flag in MaterialDashboard.settings.
 * When the flag is set, it first clears it, resets the selected palette to 0 and the icon pack to
 * "none", and refreshes item 0 of IconRequest.adapter.
 */
package com.welmelio.material.dashboard.v2.helpers;

import android.content.Context;
import android.util.Log;

import com.erega74.teron.iconpack.R;
import com.erega74.teron.iconpack.activities.IconRequest;
import com.erega74.teron.iconpack.applications.MaterialDashboard;

public class PremiumRequest {
    public static String getPremiumRequestMessage(Context context) {
        String message;

        if (MaterialDashboard.settings.isPremium()) {
            MaterialDashboard.settings.setPremium(false);
            MaterialDashboard.settings.setSelectedPalette(0);
            MaterialDashboard.settings.setIconPack("none");
            // Any failure here, such as the adapter being null, is only logged, and the error
            // message is still returned.
            try {
                IconRequest.adapter.notifyItemChanged(0);
            } catch (Exception e) {
                Log.d(LogTags.getTag(), Log.getStackTraceString(e));
            }
            message = context.getResources().getString(R.string.premium_request_error);
        } else {
            message = context.getResources().getString(R.string.premium_request_internet);
        }
        return message;
    }
}
