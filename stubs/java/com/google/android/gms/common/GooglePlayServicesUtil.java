/*
 * Stand-in for Google Play services' availability check on the device: the services count as
 * available when the package com.google.android.gms is installed. The error dialog offers the
 * store page of that package.
 */
package com.google.android.gms.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

public class GooglePlayServicesUtil {
    private static final String GOOGLE_PLAY_SERVICES_PACKAGE = "com.google.android.gms";
    /** Status: available. */
    private static final int SUCCESS = 0;
    /** Status: not installed. */
    private static final int SERVICE_MISSING = 1;

    public static int isGooglePlayServicesAvailable(Context context) {
        try {
            context.getPackageManager().getPackageInfo(GOOGLE_PLAY_SERVICES_PACKAGE, 0);
            return SUCCESS;
        } catch (PackageManager.NameNotFoundException e) {
            return SERVICE_MISSING;
        }
    }

    /** A dialog whose button opens the store page of Play services for a result with requestCode. */
    public static Dialog getErrorDialog(int status, final Activity activity, final int requestCode) {
        return new AlertDialog.Builder(activity)
                .setTitle("Servicios de Google Play")
                .setMessage("Esta aplicación necesita los servicios de Google Play (estado " + status + ").")
                .setPositiveButton("Instalar", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.startActivityForResult(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=" + GOOGLE_PLAY_SERVICES_PACKAGE)), requestCode);
                    }
                })
                .create();
    }
}
