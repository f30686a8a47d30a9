// Stand-in for AndPermission (com.yanzhenjie.permission.AndPermission), written from the project's callers:
// AndPermission.with(fragment).runtime().permission(...).onGranted(...).onDenied(...).start() asks for runtime
// permissions through a headless child fragment and calls onGranted when all are granted, else onDenied.
package com.yanzhenjie.permission;

import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class AndPermission {

    private static final String TAG = "AndPermission";

    private AndPermission() {
    }

    public static Options with(Fragment fragment) {
        return new Options(fragment);
    }

    public static final class Options {
        private final Fragment fragment;

        Options(Fragment fragment) {
            this.fragment = fragment;
        }

        public PermissionRequest runtime() {
            return new PermissionRequest(fragment);
        }
    }

    public static final class PermissionRequest {
        private final Fragment fragment;
        private String[] permissions = new String[0];
        private Action<List<String>> granted;
        private Action<List<String>> denied;

        PermissionRequest(Fragment fragment) {
            this.fragment = fragment;
        }

        public PermissionRequest permission(String... permissions) {
            this.permissions = permissions;
            return this;
        }

        public PermissionRequest onGranted(Action<List<String>> granted) {
            this.granted = granted;
            return this;
        }

        public PermissionRequest onDenied(Action<List<String>> denied) {
            this.denied = denied;
            return this;
        }

        public void start() {
            List<String> missing = new ArrayList<>();
            for (String p : permissions) {
                // Below API 23 every permission counts as granted here, whereas the library tests
                // each permission on those versions with its own checker and can call onDenied.
                if (Build.VERSION.SDK_INT >= 23
                        && ContextCompat.checkSelfPermission(fragment.requireContext(), p) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(p);
                }
            }
            if (missing.isEmpty()) {
                deliver(new int[0], new String[0]);
                return;
            }
            FragmentManager fm = fragment.getChildFragmentManager();
            RequestFragment rf = (RequestFragment) fm.findFragmentByTag(TAG);
            if (rf == null) {
                rf = new RequestFragment();
                fm.beginTransaction().add(rf, TAG).commitNow();
            }
            rf.request(missing.toArray(new String[0]), this);
        }

        void deliver(int[] results, String[] asked) {
            List<String> deniedList = new ArrayList<>();
            for (int i = 0; i < asked.length; i++) {
                if (i >= results.length || results[i] != PackageManager.PERMISSION_GRANTED) deniedList.add(asked[i]);
            }
            if (deniedList.isEmpty()) {
                if (granted != null) granted.onAction(Arrays.asList(permissions));
            } else if (denied != null) {
                denied.onAction(deniedList);
            }
        }
    }

    /** Headless fragment that asks for the permissions and hands back the answer. */
    public static class RequestFragment extends Fragment {
        private static final int REQUEST_CODE = 43;
        private PermissionRequest pending;

        void request(String[] permissions, PermissionRequest request) {
            pending = request;
            requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode != REQUEST_CODE || pending == null) return;
            PermissionRequest request = pending;
            pending = null;
            request.deliver(grantResults, permissions);
        }
    }
}
