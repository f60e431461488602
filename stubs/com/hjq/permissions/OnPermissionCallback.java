// Stand-in for XXPermissions' OnPermissionCallback (com.hjq.permissions, JitPack only): the request's answer.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    void onGranted(List<String> permissions, boolean allGranted);

    default void onDenied(List<String> permissions, boolean doNotAskAgain) {
    }
}
