// Stand-in for lolodev.permissionswrapper.wrapper.PermissionWrapper (not served by Maven Central):
// the Builder calls the app makes. request() calls onGrant at once when every permission is
// already granted; else it asks the user through a headless fragment of the calling activity and
// calls onGrant, or onDenied with the first permission refused. The rationale and settings texts
// are accepted but not shown.
package lolodev.permissionswrapper.wrapper;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import lolodev.permissionswrapper.callback.OnRequestPermissionsCallBack;

public class PermissionWrapper {
    private final Context context;
    private final String[] permissions;
    private final OnRequestPermissionsCallBack callBack;

    private PermissionWrapper(Builder builder) {
        context = builder.context;
        permissions = builder.permissions;
        callBack = builder.callBack;
    }

    public void request() {
        String denied = firstDenied();
        if (denied == null) {
            if (callBack != null) {
                callBack.onGrant();
            }
            return;
        }
        FragmentActivity activity = fragmentActivity(context);
        if (activity == null || activity.isFinishing()) {
            // Only an activity can ask the user.
            if (callBack != null) {
                callBack.onDenied(denied);
            }
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.wrapper = this;
        activity.getSupportFragmentManager().beginTransaction().add(fragment, RequestFragment.TAG).commitNowAllowingStateLoss();
    }

    private String firstDenied() {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return permission;
            }
        }
        return null;
    }

    private static FragmentActivity fragmentActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof FragmentActivity) {
                return (FragmentActivity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** Receives the user's answer, reports it and removes itself. */
    public static class RequestFragment extends Fragment {
        static final String TAG = "lolodev.permissionswrapper";
        private static final int REQUEST_CODE = 7301;
        PermissionWrapper wrapper;

        @Override
        @SuppressWarnings("deprecation")
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (wrapper == null) {
                // Recreated after the process or screen was rebuilt: nobody waits for the answer.
                remove();
                return;
            }
            requestPermissions(wrapper.permissions, REQUEST_CODE);
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            if (requestCode != REQUEST_CODE || wrapper == null) {
                return;
            }
            PermissionWrapper answered = wrapper;
            wrapper = null;
            remove();
            String denied = answered.firstDenied();
            if (answered.callBack == null) {
                return;
            }
            if (denied == null) {
                answered.callBack.onGrant();
            } else {
                answered.callBack.onDenied(denied);
            }
        }

        private void remove() {
            FragmentManager manager = getParentFragmentManager();
            manager.beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }

    public static class Builder {
        private final Context context;
        private String[] permissions = new String[0];
        private OnRequestPermissionsCallBack callBack;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder addPermissions(String[] permissions) {
            this.permissions = permissions;
            return this;
        }

        public Builder addPermissionRationale(String message) {
            return this;
        }

        public Builder addPermissionsGoSettings(boolean goSettings, String message) {
            return this;
        }

        public Builder addRequestPermissionsCallBack(OnRequestPermissionsCallBack callBack) {
            this.callBack = callBack;
            return this;
        }

        public PermissionWrapper build() {
            return new PermissionWrapper(this);
        }
    }
}
