// Stand-in for blankj utilcode's PermissionUtils (the served AAR needs much newer AndroidX): checks
// permissions against the running application. request() reports the state it finds; it shows no
// system prompt of its own.
package com.blankj.utilcode.util;

import android.app.Application;
import android.content.pm.PackageManager;

public final class PermissionUtils {
    private final String[] permissions;
    private SimpleCallback callback;

    private PermissionUtils(String... permissions) {
        this.permissions = permissions;
    }

    public interface SimpleCallback {
        void onGranted();

        void onDenied();
    }

    /** Permissions, or the groups CAMERA and STORAGE, which stand for their permissions. */
    public static PermissionUtils permission(String... permissions) {
        java.util.List<String> names = new java.util.ArrayList<>();
        for (String permission : permissions) {
            if (android.Manifest.permission_group.CAMERA.equals(permission)) {
                names.add(android.Manifest.permission.CAMERA);
            } else if (android.Manifest.permission_group.STORAGE.equals(permission)) {
                names.add(android.Manifest.permission.READ_EXTERNAL_STORAGE);
                names.add(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
            } else {
                names.add(permission);
            }
        }
        return new PermissionUtils(names.toArray(new String[0]));
    }

    public static boolean isGranted(String... permissions) {
        Application app = app();
        for (String permission : permissions) {
            if (app.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public PermissionUtils callback(SimpleCallback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * Unlike utilcode, which shows the system prompt before calling back, this only checks current
     * grants: onGranted if every permission is already granted, otherwise onDenied, and nothing at
     * all without a callback.
     */
    public void request() {
        if (callback == null) {
            return;
        }
        if (isGranted(permissions)) {
            callback.onGranted();
        } else {
            callback.onDenied();
        }
    }

    static Application app() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no running application", e);
        }
    }
}
