/*
 * Validates three password fields and, if they pass, sends the current and new password to the
 * server through CommonApiCalls. Errors are shown one at a time in a snackbar, in field order. On
 * success it shows a confirmation and closes. The back arrow goes through onBackPressed.
 */
package com.pellavan.artit.activitys;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.pellavan.artit.api.APICommonCallback;
import com.pellavan.artit.api.CommonApiCalls;
import com.pellavan.artit.databinding.ActivityChangePasswordBinding;
import com.pellavan.artit.utils.common.CommonFunctions;

public class ChangePasswordActivity extends AppCompatActivity {
    ActivityChangePasswordBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityChangePasswordBinding.inflate(getLayoutInflater());
        View view = mBinding.getRoot();
        setContentView(view);
        CommonFunctions.getInstance().ChangeStatusBarColor(ChangePasswordActivity.this);

        mBinding.imgBack.setOnClickListener(view1 -> {
            onBackPressed();
        });

        mBinding.btnChangePassword.setOnClickListener(view1 -> {
            // Emptiness is tested on trimmed text, but the match check and the values sent use the
            // raw text, so leading or trailing spaces stay in the password.
            if (mBinding.edtOldPassword.getText().toString().trim().isEmpty()) {
                CommonFunctions.getInstance().ShowSnackBar(ChangePasswordActivity.this, "Current Password cannot be empty");
            } else if (mBinding.edtNewPassword.getText().toString().trim().isEmpty()) {
                CommonFunctions.getInstance().ShowSnackBar(ChangePasswordActivity.this, "New Password cannot be empty");
            } else if (mBinding.edtConfirmPassword.getText().toString().trim().isEmpty()) {
                CommonFunctions.getInstance().ShowSnackBar(ChangePasswordActivity.this, "Confirm Password cannot be empty");
            } else if (!mBinding.edtNewPassword.getText().toString().equals(mBinding.edtConfirmPassword.getText().toString())) {
                CommonFunctions.getInstance().ShowSnackBar(ChangePasswordActivity.this, "New Password and Change password are didn't match");
            } else {
                // Only the current and new passwords are sent. The confirmation field is used only
                // for the local match check.
                CommonApiCalls.getInstance().changePassword(
                        ChangePasswordActivity.this,
                        mBinding.edtOldPassword.getText().toString(),mBinding.edtNewPassword.getText().toString(),
                        new APICommonCallback.Listener() {
                            @Override
                            public void onSuccess(Object model) {
                                CommonFunctions.getInstance().ShowSnackBar(ChangePasswordActivity.this, "Password Updated Sucesfully");
                                finish();
                            }

                            @Override
                            public void onFailure(String error) {

                            }
                        });
            }
        });
    }

}
