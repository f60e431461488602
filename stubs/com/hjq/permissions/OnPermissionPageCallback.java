// XXPermissions' OnPermissionPageCallback (stand-in; JitPack only): the answer on return from the settings page.
package com.hjq.permissions;

public interface OnPermissionPageCallback {
    void onGranted();

    default void onDenied() {
    }
}
