package com.xiaosu.lib.permission;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

/**
 * Part of the stand-in for the xiaosu permission library (not served by a registry).
 * The invisible support fragment {@link PermissionCompat} adds to a {@link FragmentActivity}: it
 * asks Android for the missing permissions when created (through the activity's
 * {@code requestPermissions}) and hands the answer, which the activity routes back to it, to the
 * callback, then removes itself.
 */
public class SupportPermissionFragment extends Fragment {

    private String[] asked;
    private OnRequestPermissionsCallBack callBack;

    static void ask(FragmentActivity activity, String[] asked, OnRequestPermissionsCallBack callBack) {
        SupportPermissionFragment fragment = new SupportPermissionFragment();
        fragment.asked = asked;
        fragment.callBack = callBack;
        try {
            activity.getSupportFragmentManager().beginTransaction()
                    .add(fragment, PermissionCompat.FRAGMENT_TAG).commitNowAllowingStateLoss();
        } catch (IllegalStateException e) {
            // Inside another transaction: the request is made when the fragment is created.
            activity.getSupportFragmentManager().beginTransaction()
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
