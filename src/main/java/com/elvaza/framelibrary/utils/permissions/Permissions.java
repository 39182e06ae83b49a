/*
 * Builds a permission request for a FragmentActivity: with() wraps the activity, permission() sets
 * the list, and request() adds a RequestFragment with no view. That fragment asks the system,
 * splits the answer into granted and denied lists for the OnPermission callback, then removes
 * itself. The static helpers check grants without a request and open the app's system settings
 * page.
 */
package com.elvaza.framelibrary.utils.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permissions: check, request (the answer arrives through an invisible fragment), and the
 * way to the app's settings page.
 */
public class Permissions {

    private final FragmentActivity activity;
    private List<String> permissions = new ArrayList<>();

    private Permissions(FragmentActivity activity) {
        this.activity = activity;
    }

    public static Permissions with(Activity activity) {
        // The activity must be a FragmentActivity, since the request goes through its support
        // fragment manager; another kind makes this cast throw.
        return new Permissions((FragmentActivity) activity);
    }

    public Permissions permission(List<String> permissions) {
        // Copies the list, so a later change by the caller does not alter this request.
        this.permissions = new ArrayList<>(permissions);
        return this;
    }

    public void request(OnPermission onPermission) {
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = permissions.toArray(new String[0]);
        fragment.onPermission = onPermission;
        // commitAllowingStateLoss lets the request start even after the activity's state was
        // saved, where commit() would throw.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "permissions").commitAllowingStateLoss();
    }

    /**
     * True when every permission of the list is granted.
     */
    public static boolean isHasPermission(Context context, List<String> permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        // An empty list counts as all granted.
        return true;
    }

    public static void gotoPermissionSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static class RequestFragment extends Fragment {
        String[] permissions;
        OnPermission onPermission;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // A fragment recreated by the system comes back without these fields, so it removes
            // itself without asking.
            if (permissions == null) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(permissions, 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] asked, @NonNull int[] results) {
            List<String> granted = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            boolean quick = false;
            for (int i = 0; i < asked.length; i++) {
                if (results[i] == PackageManager.PERMISSION_GRANTED) {
                    granted.add(asked[i]);
                } else {
                    denied.add(asked[i]);
                    // After a refusal, no rationale to show is taken to mean the system will not
                    // ask again; one such permission marks the whole denial as quick.
                    quick |= !shouldShowRequestPermissionRationale(asked[i]);
                }
            }
            // Both callbacks may fire for one answer. Asking for two permissions and getting one
            // gives hasPermission(the granted one, false), then noPermission(the refused one,
            // quick).
            if (!granted.isEmpty()) {
                onPermission.hasPermission(granted, denied.isEmpty());
            }
            if (!denied.isEmpty()) {
                onPermission.noPermission(denied, quick);
            }
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
