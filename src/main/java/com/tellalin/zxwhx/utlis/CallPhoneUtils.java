package com.tellalin.zxwhx.utlis;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class CallPhoneUtils {

    /**
     * Opens the dialer with the number filled in; the user places the call.
     */
    public static void DIALPhone(Activity activity, String phone) {
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }
}
