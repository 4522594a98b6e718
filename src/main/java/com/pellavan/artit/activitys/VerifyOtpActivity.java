/*
 * Finishes a registration started on an earlier screen: the user's details arrive as intent
 * extras, and the mobile number is shown with a +91 prefix. A 45-second countdown runs before the
 * resend link appears. Once exactly four characters are entered, the registration call sends all
 * details together with the code. On success the returned profile is copied into
 * SessionManager.User, the Login, Register and Tour screens are finished through their static
 * references, and the home screen opens. Resend requests a new code for the same number.
 */
package com.pellavan.artit.activitys;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.pellavan.artit.api.APICommonCallback;
import com.pellavan.artit.api.CommonApiCalls;
import com.pellavan.artit.apimodel.RegistrationApiResponse;
import com.pellavan.artit.apimodel.SendOTPApiResponse;
import com.pellavan.artit.databinding.ActivityVerifyOtpBinding;
import com.pellavan.artit.utils.MyActivity;
import com.pellavan.artit.utils.app.SessionManager;
import com.pellavan.artit.utils.common.CommonFunctions;

public class VerifyOtpActivity extends AppCompatActivity {
    ActivityVerifyOtpBinding mBinding;
    CountDownTimer countDownTimer;
    String mName="";
    String mMobileNumber="" ;
    String mEmail="";
    String mPassword="";
    String mOTP="";
    String school="";
    String standard="";
    String section="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityVerifyOtpBinding.inflate(getLayoutInflater());
        View view = mBinding.getRoot();
        setContentView(view);
        CommonFunctions.getInstance().ChangeStatusBarColor(this);
        CommonFunctions.getInstance().getOneSignalID(this);


        // getStringExtra returns null for an absent extra, so these null values replace the
        // empty-string defaults.
        mName = getIntent().getStringExtra("name");
        mMobileNumber = getIntent().getStringExtra("mobile");
        mPassword = getIntent().getStringExtra("password");
        mOTP = getIntent().getStringExtra("otp");
        mEmail = getIntent().getStringExtra("email");
        school = getIntent().getStringExtra("school");
        standard = getIntent().getStringExtra("standard");
        section = getIntent().getStringExtra("section");
        mBinding.tvMobileNumber.setText("+91 " + mMobileNumber);

        mBinding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Runs 45000 ms with a 1000 ms tick, and the minutes part is always "00". Example: 12000
        // ms left gives 12, which is above 9, so "00:12"; 5000 ms gives 5, padded to "00:05".
        countDownTimer = new CountDownTimer(45000, 1000) {
            public void onTick(long millisUntilFinished) {
                String timing;
                if ((millisUntilFinished / 1000) > 9) {
                    timing = "00:" + (millisUntilFinished / 1000);
                } else {
                    timing = "00:0" + (millisUntilFinished / 1000);
                }
                mBinding.tvTimer.setText(timing);
            }

            // When the countdown ends, the timing row is replaced by the resend link.
            public void onFinish() {
                mBinding.llResendTiming.setVisibility(View.GONE);
                mBinding.llResend.setVisibility(View.VISIBLE);
            }

        }.start();

        mBinding.llResend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callResendOTPApi();
            }
        });

        mBinding.btnVerifyAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Exactly four characters are needed; any other length ignores the tap without a
                // message.
                if (mBinding.squareField.getText().toString().length() == 4) {
                    callRegisterApi();
                }
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick and onFinish from touching views after the activity is
        // destroyed.
        countDownTimer.cancel();
    }

    private void callRegisterApi() {
        CommonApiCalls.getInstance().registration(VerifyOtpActivity.this, mName, mPassword, mBinding.squareField.getText().toString().trim(), mMobileNumber, mEmail, school, standard, section, new APICommonCallback.Listener() {
            @Override
            public void onSuccess(Object object) {
                RegistrationApiResponse response = (RegistrationApiResponse) object;
                // Every profile field from the response overwrites the session, including the user
                // key that the splash screen checks.
                SessionManager.User.getInstance().setName(response.getName());
                SessionManager.User.getInstance().setEmail(response.getEmail());
                SessionManager.User.getInstance().setMobile(response.getMobile());
                SessionManager.User.getInstance().setImage(response.getImage());
                SessionManager.User.getInstance().setUserKey(response.getUser_key());
                SessionManager.User.getInstance().setBankName(response.getBankName());

                SessionManager.User.getInstance().setAccountName(response.getAccountName());
                SessionManager.User.getInstance().setAccountNumber(response.getAccountNumber());
                SessionManager.User.getInstance().setIfscCode(response.getIfscCode());

                SessionManager.User.getInstance().setSchoolName(response.getSchool());
                SessionManager.User.getInstance().setStandardName(response.getStandard());
                SessionManager.User.getInstance().setSectionName(response.getSection());

                CommonFunctions.getInstance().ShowSnackBar(VerifyOtpActivity.this, "Registered successfully");
                CommonFunctions.getInstance().FinishActivityWithDelay(VerifyOtpActivity.this);
                // The static references finish the earlier screens of the flow, so none is left
                // behind the home screen.
                if (LoginActivity.mActivity != null) {
                    LoginActivity.mActivity.finish();
                }
                if (RegisterActivity.mActivity != null) {
                    RegisterActivity.mActivity.finish();
                }
                if (TourActivity.mActivity != null) {
                    TourActivity.mActivity.finish();
                }
                finish();
                MyActivity.getInstance().HomeActivityClear(VerifyOtpActivity.this);
            }

            @Override
            public void onFailure(String message) {

            }
        });
    }

    private void callResendOTPApi() {
        // Requests a new code for the same number, passing the literal "2" as the type argument.
        CommonApiCalls.getInstance().sendOTP(VerifyOtpActivity.this, mMobileNumber, "2", new APICommonCallback.Listener() {
            @Override
            public void onSuccess(Object object) {
                // Both rows are hidden and the countdown isn't restarted, so resend can be tapped
                // only once per screen.
                mBinding.llResendTiming.setVisibility(View.GONE);
                mBinding.llResend.setVisibility(View.GONE);
                SendOTPApiResponse response = (SendOTPApiResponse) object;
                response.getOtp();
            }

            @Override
            public void onFailure(String message) {

            }
        });
    }


}
