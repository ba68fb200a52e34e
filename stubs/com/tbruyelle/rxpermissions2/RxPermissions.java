// Stand-in for RxPermissions 2 (com.github.tbruyelle:rxpermissions), which no registry serves:
// asks through the activity's runtime-permission API, by way of a headless fragment.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class RxPermissions {

    static final String TAG = "RxPermissions";
    static final int REQUEST_CODE = 42;

    final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * Emits one Permission per name, in the order given. Names already granted (or every name
     * before Android M) are answered at once; the rest are asked for in one request when
     * subscribed. Must be subscribed on the main thread.
     */
    public Observable<Permission> requestEach(final String... permissions) {
        // An empty name list just completes here, while the library's requestEach throws
        // IllegalArgumentException for it.
        return Observable.defer(() -> request(permissions));
    }

    Observable<Permission> request(String... permissions) {
        PermissionsFragment fragment = getFragment();
        List<Observable<Permission>> results = new ArrayList<>();
        List<String> unrequested = new ArrayList<>();
        for (String permission : permissions) {
            // Only a granted check: the library also answers a permission revoked by device policy
            // as denied without asking, which this stub would request instead.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                    || ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
                results.add(Observable.just(new Permission(permission, true, false)));
                continue;
            }
            PublishSubject<Permission> subject = fragment.subjects.get(permission);
            if (subject == null) {
                subject = PublishSubject.create();
                fragment.subjects.put(permission, subject);
                unrequested.add(permission);
            }
            results.add(subject);
        }
        if (!unrequested.isEmpty()) {
            fragment.requestPermissions(unrequested.toArray(new String[0]), REQUEST_CODE);
        }
        return Observable.concat(Observable.fromIterable(results));
    }

    PermissionsFragment getFragment() {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        PermissionsFragment fragment = (PermissionsFragment) fragmentManager.findFragmentByTag(TAG);
        if (fragment == null) {
            // The library's fragment is retained across configuration changes; this one is
            // recreated then with an empty subjects map, so requests still pending never emit.
            fragment = new PermissionsFragment();
            fragmentManager.beginTransaction().add(fragment, TAG).commitNow();
        }
        return fragment;
    }

    /**
     * Receives the request results and hands each to the subject waiting for its name.
     */
    public static class PermissionsFragment extends Fragment {

        final Map<String, PublishSubject<Permission>> subjects = new HashMap<>();

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode != REQUEST_CODE) {
                return;
            }
            for (int i = 0; i < permissions.length; i++) {
                PublishSubject<Permission> subject = subjects.remove(permissions[i]);
                if (subject == null) {
                    continue;
                }
                boolean granted = grantResults[i] == PackageManager.PERMISSION_GRANTED;
                subject.onNext(new Permission(permissions[i], granted,
                        shouldShowRequestPermissionRationale(permissions[i])));
                subject.onComplete();
            }
        }
    }
}
