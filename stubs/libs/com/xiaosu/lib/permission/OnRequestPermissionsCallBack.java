package com.xiaosu.lib.permission;

/**
 * Stand-in for the xiaosu permission library's callback: the outcome of
 * {@link PermissionCompat#request()}.
 */
public interface OnRequestPermissionsCallBack {

    /** Every requested permission is granted. */
    void onGrant();

    /**
     * A permission was refused: the first one refused, and whether the user asked not to be asked
     * again (Android would no longer show its rationale).
     */
    void onDenied(String permission, boolean never);
}
