// Stand-in for XXPermissions (com.hjq.permissions): the answer to a permission request.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    /** Called with the permissions that were granted; all tells whether every one asked for was. */
    void onGranted(List<String> permissions, boolean all);

    /** Called with the permissions that were denied; never tells whether the system will not ask again. */
    default void onDenied(List<String> permissions, boolean never) {
    }
}
