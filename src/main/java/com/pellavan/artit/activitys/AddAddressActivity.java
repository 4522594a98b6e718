/*
 * Collects a delivery address in a form and sends it to the server, either as a new address or as
 * an update to an existing one. When the launching intent carries an address_data extra, the form
 * is prefilled and that address's key switches the title, button text and submit call into update
 * mode. Without the extra the key stays empty and the screen adds. Submit checks the fields in
 * order and reports the first empty one in a snackbar. On success it sets PostCartActivity's
 * refresh flag and closes after a delay through CommonFunctions.
 */
package com.pellavan.artit.activitys;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.pellavan.artit.api.APICommonCallback;
import com.pellavan.artit.api.CommonApiCalls;
import com.pellavan.artit.apimodel.AddressListApiResponse;
import com.pellavan.artit.apimodel.AreaListApiResponse;
import com.pellavan.artit.databinding.ActivityAddAddressBinding;
import com.pellavan.artit.utils.common.CommonFunctions;

import java.util.List;

public class AddAddressActivity extends AppCompatActivity {
    ActivityAddAddressBinding mBinding;
    /**
     * Filled by LoadAreaList's success callback and null until then.
     */
    List<AreaListApiResponse.Datum> areaList = null;
    /**
     * Empty means add mode. A non-empty key, copied from the passed address, selects update mode
     * and is sent with the update call.
     */
    String mAddressKey = "";
    /**
     * When true, an extra check requires the other-area field, and the flag is sent to the server
     * as "1", otherwise "0".
     */
    Boolean isOtherArea = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityAddAddressBinding.inflate(getLayoutInflater());
        View view = mBinding.getRoot();
        setContentView(view);
        CommonFunctions.getInstance().ChangeStatusBarColor(AddAddressActivity.this);
        mBinding.imgBack.setOnClickListener(view1 -> finish());

        if (getIntent().getSerializableExtra("address_data") != null) {
            // The extra must be an AddressListApiResponse.Datum, because the cast fails on any
            // other serializable type.
            AddressListApiResponse.Datum addressData = (AddressListApiResponse.Datum) getIntent().getSerializableExtra("address_data");
            mAddressKey = addressData.getAddress_key();
            // Any type other than Home, compared case-insensitively, checks the Office button.
            if (addressData.getAddress_type().equalsIgnoreCase("Home")) {
                mBinding.rbHome.setChecked(true);
            } else {
                mBinding.rbOffice.setChecked(true);
            }
            mBinding.edFlatNumber.setText(addressData.getFlat_no());
            mBinding.edtStreet.setText(addressData.getStreet());
            mBinding.edtLandMark.setText(addressData.getLandmark());
            mBinding.edtArea.setText(addressData.getArea());
            mBinding.edtPinCode.setText(addressData.getPincode());
        }

        // Runs after the extra is read, because mAddressKey is only set there.
        if(mAddressKey.isEmpty()){
            mBinding.tvTitle.setText("Add address");
            mBinding.btnAddAddress.setText("Add address");
        }else {
            mBinding.tvTitle.setText("Update address");
            mBinding.btnAddAddress.setText("Update address");
        }

        mBinding.imgBack.setOnClickListener(v -> finish());

        mBinding.btnAddAddress.setOnClickListener(v -> {
            // Checks run top to bottom and only the first empty field is reported. The text is not
            // trimmed, so a field holding only spaces passes.
            if (mBinding.edFlatNumber.getText().toString().isEmpty()) {
                CommonFunctions.getInstance().ShowSnackBar(AddAddressActivity.this, "Please enter flat number");
            } else if (mBinding.edtStreet.getText().toString().isEmpty()) {
                CommonFunctions.getInstance().ShowSnackBar(AddAddressActivity.this, "Please enter street");
            } else if (mBinding.edtLandMark.getText().toString().isEmpty()) {
                CommonFunctions.getInstance().ShowSnackBar(AddAddressActivity.this, "Please enter landmark");
            } else if (mBinding.edtArea.getText().toString().isEmpty()) {
                CommonFunctions.getInstance().ShowSnackBar(AddAddressActivity.this, "Please enter area name");
            } else if (isOtherArea && mBinding.edtOtherArea.getText().toString().isEmpty()) {
                CommonFunctions.getInstance().ShowSnackBar(AddAddressActivity.this, "Please enter your area name");
            } else if (mBinding.edtPinCode.getText().toString().isEmpty()) {
                CommonFunctions.getInstance().ShowSnackBar(AddAddressActivity.this, "Please enter pincode");
            }  else {
                if(mAddressKey.isEmpty()){
                    // Add mode sends the type, the five field values and the other-area flag, but
                    // no key.
                    CommonApiCalls.getInstance().addAddress(
                            AddAddressActivity.this,
                            mBinding.rbHome.isChecked() ? "Home" : "Office",
                            mBinding.edFlatNumber.getText().toString(),
                            mBinding.edtStreet.getText().toString(),
                            mBinding.edtLandMark.getText().toString(),
                            mBinding.edtArea.getText().toString(),
                            mBinding.edtPinCode.getText().toString(), isOtherArea ? "1" : "0",
                            new APICommonCallback.Listener() {
                                @Override
                                public void onSuccess(Object model) {
                                    CommonFunctions.getInstance().ShowSnackBar(AddAddressActivity.this, "Address added successfully");
                                    // Sets PostCartActivity's static refresh flag before this
                                    // screen closes.
                                    PostCartActivity.isNeedToRefresh = true;
                                    CommonFunctions.getInstance().FinishActivityWithDelay(AddAddressActivity.this);
                                }

                                @Override
                                public void onFailure(String error) {

                                }
                            });
                }else {
                    // Update mode sends the same values as add, plus mAddressKey to identify the
                    // stored address.
                    CommonApiCalls.getInstance().updateAddress(
                            AddAddressActivity.this,
                            mAddressKey,
                            mBinding.rbHome.isChecked() ? "Home" : "Office",
                            mBinding.edFlatNumber.getText().toString(),
                            mBinding.edtStreet.getText().toString(),
                            mBinding.edtLandMark.getText().toString(),
                            mBinding.edtArea.getText().toString(),
                            mBinding.edtPinCode.getText().toString(), isOtherArea ? "1" : "0",
                            new APICommonCallback.Listener() {
                                @Override
                                public void onSuccess(Object model) {
                                    CommonFunctions.getInstance().ShowSnackBar(AddAddressActivity.this, "Address updated successfully");
                                    PostCartActivity.isNeedToRefresh = true;
                                    CommonFunctions.getInstance().FinishActivityWithDelay(AddAddressActivity.this);
                                }

                                @Override
                                public void onFailure(String error) {

                                }
                            });
                }

            }
        });
    }


    /**
     * Requests the area list and stores it in areaList when the call succeeds. A failure leaves
     * areaList unchanged.
     */
    private void LoadAreaList() {
        CommonApiCalls.getInstance().areaList(AddAddressActivity.this, new APICommonCallback.Listener() {
            @Override
            public void onSuccess(Object model) {
                areaList = ((AreaListApiResponse) model).getData();
            }

            @Override
            public void onFailure(String error) {

            }
        });
    }
}
