/*
 * Second step of a password reset. It shows the number passed in, runs a 45-second countdown
 * before offering a resend, and reveals the password fields once four OTP digits are typed. When
 * the code has 4 digits and the two passwords are non-empty and equal, it calls forgotPassword
 * with the number, the code and the new password. On success it finishes both
 * ForgotPasswordActivity, through that screen's static handle, and itself.
 */
package com.pellavan.artit.activitys;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.pellavan.artit.api.APICommonCallback;
import com.pellavan.artit.api.CommonApiCalls;
import com.pellavan.artit.apimodel.SendOTPApiResponse;
import com.pellavan.artit.databinding.ActivityForgotOtpBinding;
import com.pellavan.artit.utils.common.CommonFunctions;
import com.poovam.pinedittextfield.PinField;

public class ForgotVerifyOtpActivity extends AppCompatActivity {


    ActivityForgotOtpBinding mBinding;
    CountDownTimer countDownTimer;
    /**
     * Both come from the intent extras put by ForgotPasswordActivity; forgotPassword receives the
     * code typed into squareField, not mOTP.
     */
    String mMobileNumber = "",mOTP = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityForgotOtpBinding.inflate(getLayoutInflater());
        View view = mBinding.getRoot();
        setContentView(view);
        CommonFunctions.getInstance().ChangeStatusBarColor(this);

        mMobileNumber = getIntent().getStringExtra("mobile");
        mOTP = getIntent().getStringExtra("otp");
        mBinding.tvMobileNumber.setText("+91 " + mMobileNumber);

        mBinding.imgBack.setOnClickListener(v ->ForgotVerifyOtpActivity.this.finish());

        // Counts 45000 ms in steps of 1000 ms; onTick pads the whole seconds to two digits, so
        // 45000 ms left shows "00:45" and 7000 ms shows "00:07", while 9400 ms floors to 9 and
        // shows "00:09".
        countDownTimer = new CountDownTimer(45000, 1000) {
            public void onTick(long millisUntilFinished) {
                String second;
                if ((millisUntilFinished / 1000) > 9) {
                    second = "" + millisUntilFinished / 1000;
                } else {
                    second = "0" + millisUntilFinished / 1000;
                }
                String mTime = "00:" + second;
                mBinding.tvTimer.setText(mTime);
            }

            // When the countdown ends, its row is swapped for the resend row.
            public void onFinish() {
                mBinding.llResendTiming.setVisibility(View.GONE);
                mBinding.llResend.setVisibility(View.VISIBLE);
            }
        }.start();

        mBinding.llResend.setOnClickListener(v ->callResendOTPApi());

        // Password fields appear once all 4 OTP digits are entered
        mBinding.squareField.setOnTextCompleteListener(s -> {
            // The fields are only ever shown here; deleting digits afterwards leaves them visible.
            if (s.length() == 4) {
                mBinding.tiNewPassword.setVisibility(View.VISIBLE);
                mBinding.tiConfirmPassword.setVisibility(View.VISIBLE);
            }
            return false;
        });

        mBinding.btnVerifyAccount.setOnClickListener(v -> {
            // Checks run in this order and only the first failure is reported; the passwords are
            // compared after trimming, while forgotPassword receives the new password untrimmed.
            if (mBinding.squareField.getText().toString().length() != 4) {
                CommonFunctions.getInstance().ShowSnackBar(this, "Please enter OTP");
            } else if (mBinding.edtNewPassword.getText().toString().trim().isEmpty()) {
                CommonFunctions.getInstance().ShowSnackBar(this, "New password cannot be empty");
            } else if (mBinding.edtConfirmPassword.getText().toString().trim().isEmpty()) {
                CommonFunctions.getInstance().ShowSnackBar(this, "Confirm password cannot be empty");
            } else if (!mBinding.edtNewPassword.getText().toString().trim().equals(mBinding.edtConfirmPassword.getText().toString().trim())) {
                CommonFunctions.getInstance().ShowSnackBar(this, "New password and confirm password are not matched.");
            } else {
                CommonApiCalls.getInstance().forgotPassword(this, mMobileNumber, mBinding.squareField.getText().toString().trim(), mBinding.edtNewPassword.getText().toString(), new APICommonCallback.Listener() {
                    @Override
                    public void onSuccess(Object object) {
                        CommonFunctions.getInstance().ShowSnackBar(ForgotVerifyOtpActivity.this, "Password updated successfully");
                        // The null check covers the case where the first screen is already gone
                        // and its handle cleared.
                        if (ForgotPasswordActivity.mActivity != null) {
                            ForgotPasswordActivity.mActivity.finish();
                        }
                        ForgotVerifyOtpActivity.this.finish();
                    }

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
        // Cancelling stops onTick and onFinish from touching the views of a destroyed screen.
        countDownTimer.cancel();
    }

    /**
     * Resends the code with the same arguments as the first request; on success both the countdown
     * and resend rows are hidden and the timer is not restarted, so no second resend is offered
     * here.
     */
    private void callResendOTPApi() {
        CommonApiCalls.getInstance().sendOTP(this, mMobileNumber, "3", new APICommonCallback.Listener() {
            @Override
            public void onSuccess(Object object) {
                mBinding.llResendTiming.setVisibility(View.GONE);
                mBinding.llResend.setVisibility(View.GONE);
                SendOTPApiResponse body = (SendOTPApiResponse) object;
                body.getOtp();
            }

            @Override
            public void onFailure(String reason) {

            }
        });
    }
}
