package com.xiaosu.lib.permission;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;

/**
 * Part of the stand-in for the xiaosu permission library (not served by a registry).
 * The invisible framework fragment {@link PermissionCompat} adds to a plain Activity: it asks
 * Android for the missing permissions when created and hands the answer to the callback, then
 * removes itself.
 */
public class PermissionFragment extends Fragment {

    private String[] asked;
    private OnRequestPermissionsCallBack callBack;

    static void ask(Activity activity, String[] asked, OnRequestPermissionsCallBack callBack) {
        PermissionFragment fragment = new PermissionFragment();
        fragment.asked = asked;
        fragment.callBack = callBack;
        try {
            activity.getFragmentManager().beginTransaction()
                    .add(fragment, PermissionCompat.FRAGMENT_TAG).commitNowAllowingStateLoss();
        } catch (IllegalStateException e) {
            // Inside another transaction: the request is made when the fragment is created.
            activity.getFragmentManager().beginTransaction()
                    .add(fragment, PermissionCompat.FRAGMENT_TAG).commitAllowingStateLoss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (asked == null) {
            // Re-created after a restart, without a request to make.
            remove();
            return;
        }
        requestPermissions(asked, PermissionCompat.REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != PermissionCompat.REQUEST_CODE) {
            return;
        }
        remove();
        if (asked != null && getActivity() != null) {
            PermissionCompat.deliver(getActivity(), asked, permissions, grantResults, callBack);
        }
    }

    private void remove() {
        if (getFragmentManager() != null) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
