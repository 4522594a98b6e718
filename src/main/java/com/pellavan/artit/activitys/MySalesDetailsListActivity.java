/*
 * Shows one sale order fetched by the "orderKey" intent extra and lets the seller add shipment
 * details. callOrderDetails fills the header, address, buyer, price and item list. It sets
 * statusCode from the first order detail, and the image and submit handlers depend on that value.
 * Status "1" opens an editable form where each image slot launches the picker. The picked file's
 * path is stored as that ImageView's tag and sent with addShipmentInfo. Status "2" shows read-only
 * shipment fields, and tapping an image opens the server copy zoomed.
 */
package com.pellavan.artit.activitys;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pellavan.artit.R;
import com.pellavan.artit.adapters.FeedListingAdapter;
import com.pellavan.artit.api.APICommonCallback;
import com.pellavan.artit.api.CommonApiCalls;
import com.pellavan.artit.apimodel.PostListApiResponse;
import com.pellavan.artit.apimodel.SalesPurchaseDetailsApiResponse;
import com.pellavan.artit.databinding.ActivitySalesPurchaseDetailsBinding;
import com.pellavan.artit.utils.common.CommonFunctions;
import com.pellavan.artit.utils.common.CustomProgressDialog;
import com.github.dhaval2404.imagepicker.ImagePicker;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MySalesDetailsListActivity extends AppCompatActivity {
    FeedListingAdapter mFeedListingAdapter;
    private LinearLayoutManager mLayoutManager;
    int mCurrentPage = 1;
    String totalPageCount = "";
    private List<PostListApiResponse.Datum> mFeedDataList;

    ActivitySalesPurchaseDetailsBinding mBinding;
    /**
     * First order record of the last details response; it is null until callOrderDetails succeeds.
     */
    SalesPurchaseDetailsApiResponse.Datum singleData;

    String orderKey = "";
    /**
     * Static handle to the live instance, set in onCreate and cleared in onDestroy.
     */
    public static Activity mActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivitySalesPurchaseDetailsBinding.inflate(getLayoutInflater());
        View view = mBinding.getRoot();
        setContentView(view);

        mActivity = MySalesDetailsListActivity.this;

        // Null if the launching intent omitted the extra; the value is passed unchanged to both
        // API calls.
        orderKey = getIntent().getStringExtra("orderKey");

        // Change Status Bar Color
        CommonFunctions.getInstance().ChangeStatusBarColor(MySalesDetailsListActivity.this);

        mBinding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mFeedDataList = new ArrayList<>();

        callOrderDetails();

        mBinding.ivImage1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // statusCode stays "" until the details arrive, so taps before then do nothing.
                if (statusCode.equals("1")) {
                    mImageType = 1;
                    openCameraGallery();
                } else if (statusCode.equals("2")) {

                    ArrayList<String> images = new ArrayList<>();
                    images.add(singleData.getAirway_image());
                    CommonFunctions.getInstance().showImageZoom(MySalesDetailsListActivity.this, 1, images);
                }
            }
        });

        mBinding.ivImage2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (statusCode.equals("1")) {
                    mImageType = 2;
                    openCameraGallery();
                } else if (statusCode.equals("2")) {

                    ArrayList<String> images = new ArrayList<>();
                    images.add(singleData.getParcel_image());
                    CommonFunctions.getInstance().showImageZoom(MySalesDetailsListActivity.this, 1, images);
                }
            }
        });

        // Validates in order: number, company, airway image, parcel image. Only the first problem
        // is reported. Images shown from the server carry no tag, so both must be picked in this
        // session.
        mBinding.btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mBinding.tvShipemntNumber.getText().toString().isEmpty()) {
                    CommonFunctions.getInstance().EmptyField(MySalesDetailsListActivity.this, "shipment number");
                } else if (mBinding.tvShipmentCompany.getText().toString().isEmpty()) {
                    CommonFunctions.getInstance().EmptyField(MySalesDetailsListActivity.this, "shipment company");
                } else if (mBinding.ivImage1.getTag() == null) {
                    CommonFunctions.getInstance().ShowSnackBar(MySalesDetailsListActivity.this, "Please add airway bill image");
                } else if (mBinding.ivImage2.getTag() == null) {
                    CommonFunctions.getInstance().ShowSnackBar(MySalesDetailsListActivity.this, "Please add parcel image");
                } else {

                    //here call api
                    CommonApiCalls.getInstance().addShipmentInfo(MySalesDetailsListActivity.this, orderKey, mBinding.tvShipemntNumber.getText().toString(),
                            mBinding.tvShipmentCompany.getText().toString(), mBinding.ivImage2.getTag() == null ? "" : mBinding.ivImage2.getTag().toString(),
                            mBinding.ivImage1.getTag() == null ? "" : mBinding.ivImage1.getTag().toString(),

                            new APICommonCallback.Listener() {
                                @Override
                                public void onSuccess(Object apiResponse) {
                                    // A successful update only shows a message; the screen is not
                                    // reloaded, so the status and form stay as they were.
                                    CommonFunctions.getInstance().ShowSnackBar(MySalesDetailsListActivity.this, "Shipment information updated.");
                                }

                                @Override
                                public void onFailure(String str) {
                                    CustomProgressDialog.getInstance().dismiss();
                                }
                            });


                }
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static handle only if it still points at this instance, so a newer instance's
        // reference is not wiped.
        if (mActivity == this) {
            mActivity = null;
        }
    }

    /**
     * Both are filled from the first detail entry in callOrderDetails; "" until then.
     */
    String statusName = "", statusCode = "";
    /**
     * Records which slot (1 airway, 2 parcel) started the picker so onActivityResult knows which
     * ImageView gets the result.
     */
    int mImageType = 0;

    private void openCameraGallery() {

        String[] mimeTypes = {"image/png", "image/jpg", "image/jpeg"};
        // Picker limits: max 1000x1000, 8:12 crop ratio, compression target 512, gallery
        // restricted to PNG/JPEG types; the result returns through onActivityResult.
        ImagePicker.with(MySalesDetailsListActivity.this)
                .maxResultSize(1000, 1000)
                .crop(8f, 12f)
                .compress(512)
                .galleryMimeTypes(mimeTypes)
                .start();
    }


    private void callOrderDetails() {

        // The content stays hidden until data arrives; on failure it stays hidden and only the
        // no-data view shows.
        mBinding.llParent.setVisibility(View.GONE);
        CommonApiCalls.getInstance().MySalesDetails(MySalesDetailsListActivity.this, orderKey, new APICommonCallback.Listener() {
            @Override
            public void onSuccess(Object apiResponse) {
                SalesPurchaseDetailsApiResponse model = (SalesPurchaseDetailsApiResponse) apiResponse;
                mBinding.llParent.setVisibility(View.VISIBLE);
                // Only the first record is used; an empty data list would throw here.
                singleData = model.getData().get(0);
                // Each comma in the address becomes a line break, so "Street, City" shows as two
                // lines with the city keeping its leading space.
                mBinding.tvDeliveryAddressValue.setText(singleData.getAddress().replace(",", "\n"));

                statusName = singleData.getDetails().get(0).getOrder_status();
                statusCode = singleData.getDetails().get(0).getStatus();

                // Status "1" shows the editable form; status "2" shows the read-only text; any
                // other code changes neither, leaving the layout defaults.
                if (statusCode.equals("1")) {
                    mBinding.llShipmentInfo.setVisibility(View.VISIBLE);
                    mBinding.llEditView.setVisibility(View.VISIBLE);
                    mBinding.llTextView.setVisibility(View.GONE);
                    mBinding.lldivider.setVisibility(View.VISIBLE);
                } else if (statusCode.equals("2")) {
                    // Fields are made unfocusable and the submit button is hidden, so existing
                    // shipment data cannot be changed.
                    mBinding.llEditView.setVisibility(View.GONE);
                    mBinding.llTextView.setVisibility(View.VISIBLE);
                    mBinding.tvShipemntNumber.setFocusable(false);
                    mBinding.tvShipemntNumber.setFocusableInTouchMode(false);
                    mBinding.tvShipmentCompany.setFocusable(false);
                    mBinding.tvShipmentCompany.setFocusableInTouchMode(false);
                    mBinding.llShipmentInfo.setVisibility(View.VISIBLE);
                    mBinding.btnLogin.setVisibility(View.GONE);
                    mBinding.lldivider.setVisibility(View.VISIBLE);
                }

                mBinding.tvTitle.setText("Order : " + singleData.getOrderNo());

                mBinding.tvDateTime.setText(singleData.getDisplayTime());

                mBinding.tvStatus.setText(statusName);
                // Only "Rejected", in any letter case, changes the colour; others keep the
                // layout's default.
                if (statusName.equalsIgnoreCase("Rejected")) {
                    mBinding.tvStatus.setTextColor(ContextCompat.getColor(MySalesDetailsListActivity.this, R.color.red));
                }
                mBinding.tvUsername.setText("Buyer name : " + singleData.getName());
                mBinding.tvMobileNumber.setText("Mobile number : " + singleData.getMobile());
                mBinding.tvOrderId.setText("Order ID : " + singleData.getOrderNo());
                mBinding.tvPrice.setText(CommonFunctions.DeciamlDigitsAfterDotValue.getWithCurrencyCodeOriginal(singleData.getTotalPrice()));

                // Name and mobile rows become visible only when non-empty; they are never hidden
                // here.
                if (!singleData.getName().isEmpty()) {
                    mBinding.tvUsername.setVisibility(View.VISIBLE);
                }

                if (!singleData.getMobile().isEmpty()) {
                    mBinding.tvMobileNumber.setVisibility(View.VISIBLE);
                }

                // Both the editable and read-only copies are filled so whichever status layout is
                // visible shows the saved values.
                mBinding.tvShipmentCompany2.setText(singleData.getShipping_company());
                mBinding.tvShipmentCompany.setText(singleData.getShipping_company());
                mBinding.tvShipemntNumber.setText(singleData.getAirway_billno());
                mBinding.tvShipemntNumber2.setText(singleData.getAirway_billno());

                // The server images are displayed but no tag is set, so they do not satisfy the
                // submit validation.
                CommonFunctions.getInstance().LoadImagePicassoLoader(MySalesDetailsListActivity.this, mBinding.ivImage1, singleData.getAirway_image(), 200, null);
                CommonFunctions.getInstance().LoadImagePicassoLoader(MySalesDetailsListActivity.this, mBinding.ivImage2, singleData.getParcel_image(), 200, null);

                // Filled once only, since callOrderDetails is called only from onCreate.
                mFeedDataList.addAll(model.getData().get(0).getDetails());

                LinearLayoutManager layoutManager = new LinearLayoutManager(MySalesDetailsListActivity.this, LinearLayoutManager.VERTICAL, false);
                mBinding.rvFeed.setLayoutManager(layoutManager);
                mFeedListingAdapter = new FeedListingAdapter(MySalesDetailsListActivity.this, mFeedDataList, mBinding.rvFeed, null, "sales");

                mBinding.rvFeed.setAdapter(mFeedListingAdapter);


            }

            @Override
            public void onFailure(String str) {
                mBinding.nodata.tvNoDataMessage.setText("No Details Found");
                mBinding.nodata.llParent.setVisibility(View.VISIBLE);
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any OK result with data is treated as a picker result; a cancelled or empty result
        // changes nothing.
        if (resultCode == Activity.RESULT_OK && data != null) {


            // File path key used by the image picker library; the file is shown through a file
            // URI.
            String filePath = data.getStringExtra("extra.file_path");
            Uri uri = Uri.fromFile(new File(filePath));
            if (mImageType == 1) {
                Picasso.get().load(uri).fit().into(mBinding.ivImage1);
                // The tag holds the File's string form, its path, which marks the slot as filled
                // and is sent as the upload path.
                mBinding.ivImage1.setTag("" + new File(data.getStringExtra("extra.file_path")));
            } else if (mImageType == 2) {
                Picasso.get().load(uri).fit().into(mBinding.ivImage2);
                mBinding.ivImage2.setTag("" + new File(data.getStringExtra("extra.file_path")));
            }


        }
    }
}
