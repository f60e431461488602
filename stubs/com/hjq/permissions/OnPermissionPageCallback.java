// Stand-in for XXPermissions' OnPermissionPageCallback (com.hjq.permissions, JitPack only): the answer on return
// from the app's settings page.
package com.hjq.permissions;

public interface OnPermissionPageCallback {
    void onGranted();

    default void onDenied() {
    }
}
