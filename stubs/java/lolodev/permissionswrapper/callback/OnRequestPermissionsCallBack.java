// Stand-in for lolodev.permissionswrapper.callback.OnRequestPermissionsCallBack (not served by
// Maven Central): the answer to PermissionWrapper.request().
package lolodev.permissionswrapper.callback;

public interface OnRequestPermissionsCallBack {
    void onGrant();

    void onDenied(String permission);
}
