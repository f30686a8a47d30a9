// Stand-in for RxPermissions, RxJava 1 edition (com.tbruyelle.rxpermissions.RxPermissions), written from the
// project's caller: request(...) asks for runtime permissions through a headless fragment and emits true once
// when all of them are granted, false otherwise.
package com.tbruyelle.rxpermissions;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.pm.PackageManager;
import android.os.Build;

import rx.Observable;
import rx.Subscriber;

public class RxPermissions {

    private static final String TAG = "RxPermissions";
    private final Activity mActivity;

    public RxPermissions(Activity activity) {
        mActivity = activity;
    }

    public Observable<Boolean> request(final String... permissions) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(final Subscriber<? super Boolean> subscriber) {
                // An empty permission list emits true here, whereas the library throws
                // IllegalArgumentException when it is given no permission.
                if (allGranted(permissions)) {
                    subscriber.onNext(true);
                    subscriber.onCompleted();
                    return;
                }
                permissionsFragment().request(permissions, granted -> {
                    if (subscriber.isUnsubscribed()) return;
                    subscriber.onNext(granted);
                    subscriber.onCompleted();
                });
            }
        });
    }

    private boolean allGranted(String[] permissions) {
        if (Build.VERSION.SDK_INT < 23) return true;
        for (String p : permissions) {
            if (mActivity.checkSelfPermission(p) != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    private PermissionsFragment permissionsFragment() {
        FragmentManager fm = mActivity.getFragmentManager();
        PermissionsFragment fragment = (PermissionsFragment) fm.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new PermissionsFragment();
            fm.beginTransaction().add(fragment, TAG).commit();
            fm.executePendingTransactions();
        }
        return fragment;
    }

    interface Callback {
        void onResult(boolean granted);
    }

    /** Headless fragment that asks for the permissions and hands back the answer. */
    public static class PermissionsFragment extends Fragment {

        private static final int REQUEST_CODE = 42;
        private Callback mCallback;

        public PermissionsFragment() {
            setRetainInstance(true);
        }

        void request(String[] permissions, Callback callback) {
            mCallback = callback;
            requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode != REQUEST_CODE || mCallback == null) return;
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) granted = false;
            }
            Callback callback = mCallback;
            mCallback = null;
            callback.onResult(granted);
        }
    }
}
