/*
 * Signs a user in with a mobile number and password. Inputs are checked in order: number present,
 * number at least 10 characters, password present; the first failure shows a snackbar and stops.
 * On success, the first user_details entry is copied field by field into SessionManager.User; its
 * user key is what HomeActivity checks to tell whether someone is logged in. The tour and login
 * screens then close and a cleared Home opens. Links lead to registration and password recovery.
 */
package com.pellavan.artit.activitys;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.pellavan.artit.api.APICommonCallback;
import com.pellavan.artit.api.CommonApiCalls;
import com.pellavan.artit.apimodel.LoginApiResponse;
import com.pellavan.artit.databinding.ActivityLoginBinding;
import com.pellavan.artit.utils.MyActivity;
import com.pellavan.artit.utils.app.SessionManager;
import com.pellavan.artit.utils.common.CommonFunctions;

public class LoginActivity extends AppCompatActivity {
    ActivityLoginBinding mBinding;

    /**
     * Static handle to the latest instance, set in onCreate, so other screens can finish it.
     */
    public static Activity  mActivity;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityLoginBinding.inflate(getLayoutInflater());
        View view = mBinding.getRoot();
        setContentView(view);
        mActivity=this;

        mBinding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        CommonFunctions.getInstance().ChangeStatusBarColor(LoginActivity.this);
        CommonFunctions.getInstance().getOneSignalID(LoginActivity.this);

        mBinding.edtUsername.setHint("Mobile number");

        mBinding.edtPassword.setHint("Password");
        mBinding.btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Trimmed once and used for both the length check and the request, so surrounding
                // spaces never count or get sent.
                String mNumber=mBinding.edtUsername.getText().toString().trim();


                if (mBinding.edtUsername.getText().toString().trim().isEmpty()) {
                    CommonFunctions.getInstance().ShowSnackBar(LoginActivity.this, "Please enter mobile number");
                } else if(mNumber.length() < 10 ){
                    CommonFunctions.getInstance().ShowSnackBar(LoginActivity.this, "Please enter a valid mobile number");
                }else if (mBinding.edtPassword.getText().toString().trim().isEmpty()) {
                    CommonFunctions.getInstance().ShowSnackBar(LoginActivity.this, "Please enter password");
                } else {

                    // The password is trimmed as well, so leading and trailing spaces are not
                    // sent.
                    CommonApiCalls.getInstance().login(LoginActivity.this, mNumber, mBinding.edtPassword.getText().toString().trim(), new APICommonCallback.Listener() {
                        @Override
                        public void onSuccess(Object object) {
                            LoginApiResponse mResponse = (LoginApiResponse) object;

                            // Only the first entry of user_details is read; any further entries
                            // are ignored.
                            LoginApiResponse.User_detail userDetail = mResponse.getUser_details().get(0);
                            SessionManager.User.getInstance().setName(userDetail.getName());
                            SessionManager.User.getInstance().setEmail(userDetail.getEmail());
                            SessionManager.User.getInstance().setMobile(userDetail.getMobile());
                            SessionManager.User.getInstance().setImage(userDetail.getImage());
                            // Storing a non-empty key here is what unlocks the login-gated tabs in
                            // HomeActivity.
                            SessionManager.User.getInstance().setUserKey(userDetail.getUser_key());
                            SessionManager.User.getInstance().setBankName(userDetail.getBankName());
                            SessionManager.User.getInstance().setAccountName(userDetail.getAccountName());
                            SessionManager.User.getInstance().setAccountNumber(userDetail.getAccountNumber());
                            SessionManager.User.getInstance().setIfscCode(userDetail.getIfscCode());
                            SessionManager.User.getInstance().setSchoolName(userDetail.getSchool());
                            SessionManager.User.getInstance().setStandardName(userDetail.getStandard());
                            SessionManager.User.getInstance().setSectionName(userDetail.getSection());

                            // The tour screen is closed so that back from Home cannot return to it
                            // after a login.
                            if (TourActivity.mActivity != null) {
                                TourActivity.mActivity.finish();
                            }
                            // This screen finishes before Home starts, so it is not left on the
                            // back stack.
                            finish();
                            MyActivity.getInstance().HomeActivityClear(LoginActivity.this);
                            CommonFunctions.getInstance().ShowSnackBar(LoginActivity.this, "Logged in successfully");

                        }

                        // On failure the form keeps what the user typed, so they can correct it
                        // and tap login again.
                        @Override
                        public void onFailure(String reason) {

                        }
                    });

                }
            }
        });

        mBinding.tvNewUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens registration on top of this screen; login stays on the back stack below
                // it.
                MyActivity.getInstance().Register(LoginActivity.this, new Bundle());

            }
        });
        mBinding.tvForgotPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyActivity.getInstance().ForgotPasswordActivity(LoginActivity.this, new Bundle());
            }
        });
    }
}
