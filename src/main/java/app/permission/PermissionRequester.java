/*
 * Contract that a caller implements to run a runtime-permission request and receive its outcome.
 */
package app.permission;

/**
 * Something that asks for runtime permissions: which ones, under which request code, and what to
 * do when they are granted or denied.
 */
public interface PermissionRequester {
    String[] getPermissions();

    int getRequestCode();

    void onPermissionsGranted();

    void onPermissionsDenied();
}
