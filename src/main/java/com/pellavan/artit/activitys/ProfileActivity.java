/*
 * Shows the signed-in user's profile form, fills it from the SessionManager user singleton, and
 * sends edits to the server through CommonApiCalls.profileUpdate. onCreate wires the views and
 * copies session values into the fields. Tapping the picture launches ImagePicker, whose result
 * arrives in onActivityResult and is kept as a file path in the picture view's tag.
 * callProfileUpdateApi checks the form in a fixed order, stopping at the first failure with a
 * snackbar, then sends the fields and the tagged path. On success the first record in the server's
 * reply is written back into the session singleton, so later reads of it see the new values.
 */
package com.pellavan.artit.activitys;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.pellavan.artit.api.APICommonCallback;
import com.pellavan.artit.api.CommonApiCalls;
import com.pellavan.artit.apimodel.UpdateProfileApiResponse;
import com.pellavan.artit.databinding.ActivityProfileBinding;
import com.pellavan.artit.utils.app.SessionManager;
import com.pellavan.artit.utils.common.CommonFunctions;
import com.github.dhaval2404.imagepicker.ImagePicker;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.Objects;

public class ProfileActivity extends AppCompatActivity {

    /**
     * View binding inflated in onCreate; every listener and callback reaches the views through it,
     * so it must be set before any of them can fire.
     */
    ActivityProfileBinding mBinding;


    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityProfileBinding.inflate(getLayoutInflater());
        View view = mBinding.getRoot();
        setContentView(view);
        CommonFunctions.getInstance().ChangeStatusBarColor(this);
        mBinding.btnUpdateProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callProfileUpdateApi();
            }
        });

        mBinding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The stored picture is loaded only when the session holds a non-empty image value;
        // otherwise the layout's own default image stays.
        if (!SessionManager.User.getInstance().getImage().isEmpty())
            CommonFunctions.getInstance().LoadImagePicassoLoader(this, mBinding.ivProfilePicture, SessionManager.User.getInstance().getImage(), 100, null);

        mBinding.btnUpdateProfile.setText("Update Profile");


        // The picked image does not come back to this listener; ImagePicker returns it later
        // through onActivityResult.
        mBinding.ivProfilePicture.setOnClickListener(v -> {
            String[] mimeTypes = {"image/png", "image/jpg", "image/jpeg"};
            ImagePicker.with(this)
                    .maxResultSize(800, 800)    //Final image resolution will be at most 800 x 800
                    .cropSquare()   //Crop image to a square
                    .compress(300)        //Final image size will be at most 300 KB
                    .galleryMimeTypes(mimeTypes)  //Exclude gif images
                    .start();
        });
        // Toggling only shows or hides the student section; the hidden fields keep their text and
        // are still sent on update.
        mBinding.scSwitch.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isChecked)
                mBinding.llStudentDetails.setVisibility(View.VISIBLE);
            else
                mBinding.llStudentDetails.setVisibility(View.GONE);
        });

        // The stored number is shown behind a fixed "+91" prefix, e.g. a stored 9876543210 appears
        // as +919876543210.
        mBinding.edtMobileNumber.setText("+91" + SessionManager.User.getInstance().getMobile());
        mBinding.edEmail.setText(SessionManager.User.getInstance().getEmail());
        mBinding.edtName.setText(SessionManager.User.getInstance().getName());
        mBinding.edtBankName.setText(SessionManager.User.getInstance().getBankName());
        mBinding.edtBenificiaryName.setText(SessionManager.User.getInstance().getAccountName());
        mBinding.edtAccountNumber.setText(SessionManager.User.getInstance().getAccountNumber());
        mBinding.edtIFSC.setText(SessionManager.User.getInstance().getIfscCode());
        mBinding.edSchoolName.setText(SessionManager.User.getInstance().getSchoolName());
        mBinding.edStandard.setText(SessionManager.User.getInstance().getStandardName());
        mBinding.edSection.setText(SessionManager.User.getInstance().getSectionName());
    }

    /**
     * requestCode is not checked, so any successful result that carries data is read as an
     * ImagePicker result through its "extra.file_path" string.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && data != null) {
            Uri fileUri = Uri.fromFile(new File(data.getStringExtra("extra.file_path")));
            Picasso.get().load(fileUri).fit().into(mBinding.ivProfilePicture);
            // The tag holds the local file path, and callProfileUpdateApi sends it as the image
            // argument, so a new picture goes up only after a pick made in this screen instance.
            mBinding.ivProfilePicture.setTag("" + new File(Objects.requireNonNull(data.getStringExtra("extra.file_path"))));
        }
    }

    /**
     * Fields are trimmed before every check and before sending; the first rule that fails shows a
     * snackbar and returns without calling the server.
     */
    private void callProfileUpdateApi() {
        // Strips the "+91" prefix; the number itself is not sent
        mBinding.edtMobileNumber.getText().toString().trim().substring(3);
        String name = mBinding.edtName.getText().toString().trim();
        String email = mBinding.edEmail.getText().toString().trim();

        String mBankName = mBinding.edtBankName.getText().toString().trim();
        String mBenificiaryName = mBinding.edtBenificiaryName.getText().toString().trim();
        String mAccountNumber = mBinding.edtAccountNumber.getText().toString().trim();
        String mIFSCCode = mBinding.edtIFSC.getText().toString().trim();
        if (name.isEmpty()) {
            CommonFunctions.getInstance().ShowSnackBar(this, "Name cannot be empty");
            return;
        }
        if (email.isEmpty()) {
            CommonFunctions.getInstance().ShowSnackBar(this, "Please enter email address");
            return;
        }
        // Format is checked only after the emptiness check, so an empty field gets the more
        // specific message.
        if (!CommonFunctions.getInstance().isValidEmail(mBinding.edEmail.getText().toString().trim())) {
            CommonFunctions.getInstance().ShowSnackBar(this, "Please enter valid email address");
            return;
        }
        // Bank details are optional, but once any is entered all must be valid
        if (!mBankName.isEmpty() || !mAccountNumber.isEmpty() || !mBenificiaryName.isEmpty() || !mIFSCCode.isEmpty()) {
            if (mBankName.isEmpty()) {
                CommonFunctions.getInstance().EmptyField(this, "Bank name");
                return;
            }
            if (mBankName.length() < 3) {
                CommonFunctions.getInstance().ShowSnackBar(this, "Bank name should be minimum 3 characters");
                return;
            }
            if (mBenificiaryName.isEmpty()) {
                CommonFunctions.getInstance().EmptyField(this, "Beneficiary name");
                return;
            }
            if (mBenificiaryName.length() < 3) {
                CommonFunctions.getInstance().ShowSnackBar(this, "Beneficiary name should be minimum 3 characters");
                return;
            }
            if (mAccountNumber.isEmpty()) {
                CommonFunctions.getInstance().EmptyField(this, "Account number");
                return;
            }
            // Account number needs at least 6 characters, e.g. 12345 fails here.
            if (mAccountNumber.length() < 6) {
                CommonFunctions.getInstance().ShowSnackBar(this, "Account number should be minimum 6 characters");
                return;
            }
            if (mIFSCCode.isEmpty()) {
                CommonFunctions.getInstance().EmptyField(this, "IFSC code");
                return;
            }
            // IFSC must be exactly 11 characters; only the length is checked, so a 10-character
            // entry fails while any 11 characters pass.
            if (mIFSCCode.length() != 11) {
                CommonFunctions.getInstance().ShowSnackBar(this, "Please enter valid IFSC code");
                return;
            }
        }
        // Student checks run only with the switch on; all three fields must be non-empty before
        // the 10-character rule applies, e.g. "St Marys" (8 characters) passes the empty check but
        // fails the length check.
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
        // No tag means no picture was picked here, so an empty string is sent for the image.
        String image = mBinding.ivProfilePicture.getTag() == null ? "" : mBinding.ivProfilePicture.getTag().toString();


        // School, standard and section are sent whatever the switch state, so with it off the
        // server still receives whatever the hidden fields hold.
        CommonApiCalls.getInstance().profileUpdate(this, mBinding.edtName.getText().toString().trim(),
                mBinding.edEmail.getText().toString().trim(),
                image,
                mBankName, mBenificiaryName, mAccountNumber, mIFSCCode, mBinding.edSchoolName.getText().toString().trim(), mBinding.edStandard.getText().toString().trim(), mBinding.edSection.getText().toString().trim(), new APICommonCallback.Listener() {
                    @Override
                    public void onSuccess(Object object) {
                        // The reply is read from the first element of its data list; each value
                        // copied into the session replaces the one onCreate used to fill this
                        // form.
                        UpdateProfileApiResponse mbody = (UpdateProfileApiResponse) object;
                        SessionManager.User.getInstance().setName(mbody.getData().get(0).getName());
                        SessionManager.User.getInstance().setEmail(mbody.getData().get(0).getEmail());
                        SessionManager.User.getInstance().setImage(mbody.getData().get(0).getImage());
                        SessionManager.User.getInstance().setBankName(mbody.getData().get(0).getBankName());
                        SessionManager.User.getInstance().setAccountName(mbody.getData().get(0).getAccountName());
                        SessionManager.User.getInstance().setAccountNumber(mbody.getData().get(0).getAccountNumber());
                        SessionManager.User.getInstance().setIfscCode(mbody.getData().get(0).getIfscCode());

                        SessionManager.User.getInstance().setSchoolName(mbody.getData().get(0).getSchool());
                        SessionManager.User.getInstance().setStandardName(mbody.getData().get(0).getStandard());
                        SessionManager.User.getInstance().setSectionName(mbody.getData().get(0).getSection());

                        Toast.makeText(ProfileActivity.this, "Profile updated successfully", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFailure(String reason) {

                    }
                });
    }
}
