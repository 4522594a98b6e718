/*
 * Collects sign-up details, checks them locally, and asks the server to send an OTP to the entered
 * mobile number. On success it passes every form value plus the OTP from the reply to the
 * verification screen in a Bundle. onCreate wires the buttons, fetches a OneSignal ID through
 * CommonFunctions, builds the clickable terms link and toggles the optional student section. A
 * static field holds the running instance while it is alive.
 */
package com.pellavan.artit.activitys;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.pellavan.artit.api.APICommonCallback;
import com.pellavan.artit.api.CommonApiCalls;
import com.pellavan.artit.apimodel.SendOTPApiResponse;
import com.pellavan.artit.databinding.ActivityRegisterBinding;
import com.pellavan.artit.utils.MyActivity;
import com.pellavan.artit.utils.app.Constants;
import com.pellavan.artit.utils.common.CommonFunctions;

import java.text.MessageFormat;

public class RegisterActivity extends AppCompatActivity {
    ActivityRegisterBinding mBinding;
    /**
     * Static, so it is not tied to any one instance; it is null before onCreate and after
     * onDestroy of the instance it points at.
     */
    public static Activity mActivity;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityRegisterBinding.inflate(getLayoutInflater());
        View view = mBinding.getRoot();
        setContentView(view);
        mActivity = this;
        CommonFunctions.getInstance().ChangeStatusBarColor(this);
        CommonFunctions.getInstance().getOneSignalID(this);
        mBinding.btnSignUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callRegisterApi();
            }
        });

        mBinding.bntLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        mBinding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        LoadTermsCondition();
        mBinding.scSwitch.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isChecked)
                mBinding.llStudentDetails.setVisibility(View.VISIBLE);
            else
                mBinding.llStudentDetails.setVisibility(View.GONE);
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared only if it still points at this instance, so destroying an older instance does
        // not wipe a newer one's reference.
        if (mActivity == this) {
            mActivity = null;
        }
    }

    /**
     * Builds the terms sentence from the Constants template with the link text wrapped in a green
     * font tag, then attaches a clickable span over just that link text.
     */
    private void LoadTermsCondition() {
        SpannableString ss;
        Spanned spanned = CommonFunctions.fromHtml(MessageFormat.format(Constants.TermsConditionAndPrivacyPolicy,
                "<font color=\"#2ac17e\">" + Constants.TermsAndCondition2 + "</font>"));

        ss = new SpannableString(spanned);
        ClickableSpan tAndcSpan = new ClickableSpan() {

            //Keep the link underlined
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
            }

            @Override
            public void onClick(View textView) {
                // A false result from clickInterval drops the tap without opening the page.
                if (!CommonFunctions.getInstance().clickInterval())
                    return;

                Bundle mBundle = new Bundle();
                mBundle.putString("type", "terms_condition");
                MyActivity.getInstance().WebViewActivity(RegisterActivity.this, mBundle);


            }
        };


        // Locate the link text in the plain rendering to place the span
        String plainText = CommonFunctions.fromHtml(MessageFormat.format(Constants.TermsConditionAndPrivacyPolicy, Constants.TermsAndCondition2)).toString();


        Integer startTerms = plainText.indexOf(Constants.TermsAndCondition2);


        Integer endTerms = startTerms + Constants.TermsAndCondition2.length();


        ss.setSpan(tAndcSpan, startTerms, endTerms, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mBinding.tvTermsCondition.setText(ss);
        // LinkMovementMethod routes touches to the ClickableSpan; without it the link text would
        // not respond. The transparent highlight hides the selection colour on tap.
        mBinding.tvTermsCondition.setMovementMethod(LinkMovementMethod.getInstance());
        mBinding.tvTermsCondition.setHighlightColor(Color.TRANSPARENT);
    }

    /**
     * Checks run in order (name, email, mobile, password, student fields when the switch is on,
     * terms box), and each failure shows a snackbar and returns before any request is made.
     */
    private void callRegisterApi() {
        String mNumber = mBinding.edtMobileNumber.getText().toString().trim();
        if (mBinding.edtName.getText().toString().trim().isEmpty()) {
            CommonFunctions.getInstance().ShowSnackBar(this, "Name cannot be empty");
            return;
        }
        if (mBinding.edEmail.getText().toString().trim().isEmpty()) {
            CommonFunctions.getInstance().ShowSnackBar(this, "Please enter email address");
            return;
        }
        if (!CommonFunctions.getInstance().isValidEmail(mBinding.edEmail.getText().toString().trim())) {
            CommonFunctions.getInstance().ShowSnackBar(this, "Please enter valid email address");
            return;
        }
        // Only length is checked: 10 or more characters pass, e.g. "98765" (5 characters) is
        // rejected, and no upper bound or digit check is applied here.
        if (mNumber.length() < 10) {
            CommonFunctions.getInstance().ShowSnackBar(this, "Please enter a valid mobile number");
            return;
        }
        if (mBinding.edtPassword.getText().toString().trim().isEmpty()) {
            CommonFunctions.getInstance().ShowSnackBar(this, "Please enter password");
            return;
        }
        // The password is trimmed both here and when bundled, so surrounding spaces neither count
        // toward the 6 nor reach the next screen.
        if (mBinding.edtPassword.getText().toString().trim().length() < 6) {
            CommonFunctions.getInstance().ShowSnackBar(this, "Password length should be 6 characters and more.");
            return;
        }
        if (mBinding.scSwitch.isChecked()) {
            if (mBinding.edSchoolName.getText().toString().trim().isEmpty()) {
                CommonFunctions.getInstance().ShowSnackBar(this, "Institution name cannot be empty");
                return;
            }
            if (mBinding.edStandard.getText().toString().trim().isEmpty()) {
                CommonFunctions.getInstance().ShowSnackBar(this, "Grade cannot be empty");
                return;
            }
            if (mBinding.edSection.getText().toString().trim().isEmpty()) {
                CommonFunctions.getInstance().ShowSnackBar(this, "City cannot be empty");
                return;
            }
            if (mBinding.edSchoolName.getText().toString().trim().length() < 10) {
                CommonFunctions.getInstance().ShowSnackBar(this, "Institution name should be at least 10 characters");
                return;
            }
        }
        // The terms box is checked last, so any earlier field error is reported first.
        if (!mBinding.cbTerms.isChecked()) {
            CommonFunctions.getInstance().ShowSnackBar(this, "Please accept our terms and condition.");
            return;
        }
        CommonApiCalls.getInstance().sendOTP(this, mNumber, "1", new APICommonCallback.Listener() {
            @Override
            public void onSuccess(Object mBody) {
                // The form is read again when the reply arrives, so edits made while the request
                // was pending are what get bundled with the OTP.
                SendOTPApiResponse body = (SendOTPApiResponse) mBody;
                String mOTP = body.getOtp();
                Bundle mBundle = new Bundle();
                mBundle.putString("name", mBinding.edtName.getText().toString().trim());
                mBundle.putString("mobile", mNumber);
                mBundle.putString("password", mBinding.edtPassword.getText().toString().trim());
                mBundle.putString("email", mBinding.edEmail.getText().toString().trim());

                // Student fields are bundled even when the switch is off.
                mBundle.putString("school", mBinding.edSchoolName.getText().toString().trim());
                mBundle.putString("standard", mBinding.edStandard.getText().toString().trim());
                mBundle.putString("section", mBinding.edSection.getText().toString().trim());


                mBundle.putString("otp", mOTP);
                MyActivity.getInstance().VerifyOtpActivity(RegisterActivity.this, mBundle);
            }

            @Override
            public void onFailure(String reason) {

            }
        });

    }
}
