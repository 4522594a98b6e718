/*
 * First step of a password reset: the user enters a mobile number and sendOTP is called with it.
 * On success the number and the OTP from the response are put in a Bundle under "mobile" and
 * "otp", and the OTP verification screen is opened with it. The static mActivity lets that screen
 * finish this one after the password is changed.
 */
package com.pellavan.artit.activitys;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.pellavan.artit.api.APICommonCallback;
import com.pellavan.artit.api.CommonApiCalls;
import com.pellavan.artit.apimodel.SendOTPApiResponse;
import com.pellavan.artit.databinding.ActivityForgotPasswordBinding;
import com.pellavan.artit.utils.MyActivity;
import com.pellavan.artit.utils.common.CommonFunctions;

public class ForgotPasswordActivity extends AppCompatActivity {

    /**
     * Read by ForgotVerifyOtpActivity after a successful reset to close this screen; onDestroy
     * clears it only while it still points to this instance.
     */
    public static Activity mActivity;
    ActivityForgotPasswordBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityForgotPasswordBinding.inflate(getLayoutInflater());
        View view = mBinding.getRoot();
        setContentView(view);
        mActivity = this;
        CommonFunctions.getInstance().ChangeStatusBarColor(this);
        mBinding.imgBack.setOnClickListener(view1 -> onBackPressed());

        mBinding.btnNext.setOnClickListener(v -> {
            String mNumber = mBinding.edtMobileNumber.getText().toString().trim();
            // Only length is checked: under 10 characters after trimming is rejected, and any
            // longer text, digits or not, is sent.
            if (mNumber.length() < 10) {
                CommonFunctions.getInstance().ShowSnackBar(this, "Please enter a valid mobile number");
            } else {
                // The keys "mobile" and "otp" must match the names ForgotVerifyOtpActivity reads
                // with getStringExtra.
                CommonApiCalls.getInstance().sendOTP(this, mNumber, "3", new APICommonCallback.Listener() {
                    @Override
                    public void onSuccess(Object object) {
                        SendOTPApiResponse body = (SendOTPApiResponse) object;
                        String mOTP = body.getOtp();
                        Bundle mBundle = new Bundle();
                        mBundle.putString("mobile", mNumber);
                        mBundle.putString("otp", mOTP);
                        MyActivity.getInstance().ForgotVerifyOtpActivity(ForgotPasswordActivity.this, mBundle);
                    }

                    // A failed request leaves the screen as it is, so the user can press Next
                    // again.
                    @Override
                    public void onFailure(String reason) {

                    }
                });
            }
        });


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mActivity == this) {
            mActivity = null;
        }
    }
}
