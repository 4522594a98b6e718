/*
 * Shows one purchase order, looked up by the "orderKey" intent extra: address, status, price,
 * shipment details, parcel images and the ordered items. callOrderDetails runs once from onCreate
 * and fills every view from the first entry of the response's data list. The "Mark as received"
 * button becomes visible only for the status "On the way" (case ignored). Tapping it opens a
 * dialog that collects a rating of 1 to 3 and a required comment, then sends them through
 * orderDelivered. On success it shows a message and calls FinishActivityWithDelay.
 */
package com.pellavan.artit.activitys;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.TextView;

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
import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;
import java.util.List;

public class MyPurchaseDetailsListActivity extends AppCompatActivity {

    ActivitySalesPurchaseDetailsBinding mBinding;
    /**
     * Set to the newest instance in onCreate; nothing in this class clears it.
     */
    public static Activity mActivity;
    private List<PostListApiResponse.Datum> mFeedDataList;
    FeedListingAdapter mFeedListingAdapter;
    private LinearLayoutManager mLayoutManager;
    int mCurrentPage = 1;
    String totalPageCount = "";
    /**
     * Taken from the "orderKey" extra, and null when that extra is missing; it drives the title,
     * the detail request and the delivered request.
     */
    String orderKey = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivitySalesPurchaseDetailsBinding.inflate(getLayoutInflater());
        View view = mBinding.getRoot();
        setContentView(view);
        mActivity = this;

        orderKey = getIntent().getStringExtra("orderKey");
        CommonFunctions.getInstance().ChangeStatusBarColor(this);
        mBinding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        mFeedDataList = new ArrayList<>();
        // The title shows the key only until the response replaces it with the order number.
        mBinding.tvTitle.setText("Order : " + orderKey);
        callOrderDetails();

        // The listener is attached before the button is shown; the detail response decides its
        // visibility.
        mBinding.btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final Dialog dialog = new Dialog(MyPurchaseDetailsListActivity.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setContentView(R.layout.dialog_received);
                // Not cancelable, so back or an outside tap won't close it; only a submit with a
                // comment dismisses it.
                dialog.setCancelable(false);

                TextView tvTitle = dialog.findViewById(R.id.tvTitle);
                RadioButton rbGood = dialog.findViewById(R.id.rbGood);
                RadioButton rbAverage = dialog.findViewById(R.id.rbAverage);
                RadioButton rbBad = dialog.findViewById(R.id.rbBad);

                TextInputEditText edDescription = dialog.findViewById(R.id.edDescription);
                TextView btnSubmit = dialog.findViewById(R.id.btnSubmit);

                btnSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Defaults to 1 when no option is checked; Good = 1, Average = 2, Bad = 3,
                        // so a checked Average is sent as "2".
                        int optionSelected = 1;
                        if(rbGood.isChecked()){
                            optionSelected = 1;
                        }else if(rbAverage.isChecked()){
                            optionSelected = 2;
                        } else if (rbBad.isChecked()){
                            optionSelected = 3;
                        }

                        // An empty comment shows a snackbar and returns early, so the dialog stays
                        // open for another try.
                        if(edDescription.getText().toString().isEmpty()){
                            CommonFunctions.getInstance().ShowSnackBar(MyPurchaseDetailsListActivity.this,"Please enter your comments");



                            return;
                        }
                        // The rating goes as a string. The dialog is dismissed right after the
                        // call, without waiting for the reply, and the empty onFailure leaves the
                        // screen as it is.
                        CommonApiCalls.getInstance().orderDelivered(MyPurchaseDetailsListActivity.this,orderKey,optionSelected+"",edDescription.getText().toString(), new APICommonCallback.Listener() {
                            @Override
                            public void onSuccess(Object objectResponse) {
                                CommonFunctions.getInstance().ShowSnackBar(MyPurchaseDetailsListActivity.this,"Order status updated successfully");
                                CommonFunctions.getInstance().FinishActivityWithDelay(MyPurchaseDetailsListActivity.this);
                            }

                            @Override
                            public void onFailure(String message) {

                            }
                        });

                        dialog.dismiss();

                    }
                });
                dialog.show();
            }
        });
    }



    private void callOrderDetails() {

        // The detail section stays hidden until a successful response fills it.
        mBinding.llParent.setVisibility(View.GONE);
        CommonApiCalls.getInstance().MyPurchaseDetails(MyPurchaseDetailsListActivity.this,orderKey, new APICommonCallback.Listener() {
            @Override
            public void onSuccess(Object objectResponse) {
                SalesPurchaseDetailsApiResponse detailsApiResponse = (SalesPurchaseDetailsApiResponse) objectResponse;
                // Only the first entry is read; data must be non-empty or get(0) throws
                // IndexOutOfBoundsException.
                SalesPurchaseDetailsApiResponse.Datum singleData = detailsApiResponse.getData().get(0);

                //setview
                mBinding.tvDeliveryAddressValue.setText(singleData.getAddress().replace(",","\n"));
                // The address just set above has each comma replaced by a line break, so "A, B"
                // shows "A" on one line and " B" on the next.
                mBinding.llParent.setVisibility(View.VISIBLE);
                mBinding.tvDateTime.setText(singleData.getDisplayTime());
                mBinding.tvStatus.setText(singleData.getStatus());
                // Only rejected orders turn the status red; other statuses keep the layout's
                // color.
                if(singleData.getStatus().equalsIgnoreCase("Rejected")){
                    mBinding.tvStatus.setTextColor(ContextCompat.getColor(MyPurchaseDetailsListActivity.this,R.color.red));
                }
                mBinding.tvUsername.setText(singleData.getName());
                mBinding.tvOrderId.setText("Order ID : " + singleData.getOrderNo());
                // The title now shows the order number instead of the key.
                mBinding.tvTitle.setText("Order : " + singleData.getOrderNo());
                mBinding.tvPrice.setText(CommonFunctions.DeciamlDigitsAfterDotValue.getWithCurrencyCodeOriginal(singleData.getTotalPrice()));
                mBinding.btnLogin.setText("Mark as received");


                // A non-empty shipping company switches the shipment section to its read-only text
                // views; otherwise those views keep their layout visibility. getShipping_company()
                // must not return null here.
                if(!singleData.getShipping_company().isEmpty()){
                    mBinding.llShipmentInfo.setVisibility(View.VISIBLE);
                    mBinding.llEditView.setVisibility(View.GONE);
                    mBinding.llTextView.setVisibility(View.VISIBLE);
                    mBinding.lldivider.setVisibility(View.VISIBLE);
                }

                // Hidden by default; the only status that shows it is "On the way".
                mBinding.btnLogin.setVisibility(View.GONE);
                if(singleData.getStatus().equalsIgnoreCase("On the way")){
                    mBinding.btnLogin.setVisibility(View.VISIBLE);
                }


                // Both text views of each pair are filled, whichever of them is visible.
                mBinding.tvShipmentCompany2.setText(singleData.getShipping_company());
                mBinding.tvShipmentCompany.setText(singleData.getShipping_company());
                mBinding.tvShipemntNumber.setText(singleData.getAirway_billno());
                mBinding.tvShipemntNumber2.setText(singleData.getAirway_billno());
                CommonFunctions.getInstance().LoadImagePicassoLoader(MyPurchaseDetailsListActivity.this, mBinding.ivImage1, singleData.getAirway_image(), 200, null);
                CommonFunctions.getInstance().LoadImagePicassoLoader(MyPurchaseDetailsListActivity.this, mBinding.ivImage2, singleData.getParcel_image(), 200, null);
                // Each tap builds a one-image list for the zoom view from this order's image URL.
                mBinding.ivImage1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ArrayList<String> images = new ArrayList<>();
                        images.add(singleData.getAirway_image());
                        CommonFunctions.getInstance().showImageZoom(MyPurchaseDetailsListActivity.this, 1, images);
                    }
                });

                mBinding.ivImage2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ArrayList<String> images = new ArrayList<>();
                        images.add(singleData.getParcel_image());
                        CommonFunctions.getInstance().showImageZoom(MyPurchaseDetailsListActivity.this, 1, images);
                    }
                });


                // Both messages are reset, then at most one of them is shown.
                mBinding.tvRejectedMessage.setVisibility(View.GONE);
                mBinding.tvRefundedMessage.setVisibility(View.GONE);

                if(singleData.getStatus().equalsIgnoreCase("Rejected") && singleData.getShow_rejected_message().equalsIgnoreCase("1")){
                    mBinding.tvRejectedMessage.setVisibility(View.VISIBLE);
                    mBinding.tvRefundedMessage.setVisibility(View.GONE);
                    mBinding.tvRejectedMessage.setText(singleData.getRejected_message());
                }

                // This check runs last, so when both flags are "1" on a rejected order, the
                // refunded message replaces the rejected one.
                if(singleData.getStatus().equalsIgnoreCase("Rejected") && singleData.getShow_refunded_message().equalsIgnoreCase("1")){
                    mBinding.tvRejectedMessage.setVisibility(View.GONE);
                    mBinding.tvRefundedMessage.setVisibility(View.VISIBLE);
                    mBinding.tvRefundedMessage.setText(singleData.getRefunded_message());
                }


                // callOrderDetails runs only from onCreate here, so the list is empty before the
                // order's items are added.
                mFeedDataList.addAll(detailsApiResponse.getData().get(0).getDetails());
                // The item list uses the shared FeedListingAdapter with the "purchase" mode string
                // and no load-more listener.
                LinearLayoutManager layoutManager = new LinearLayoutManager(MyPurchaseDetailsListActivity.this, LinearLayoutManager.VERTICAL, false);
                mBinding.rvFeed.setLayoutManager(layoutManager);

                mFeedListingAdapter = new FeedListingAdapter(MyPurchaseDetailsListActivity.this, mFeedDataList, mBinding.rvFeed, null, "purchase");
                mBinding.rvFeed.setAdapter(mFeedListingAdapter);
            }

            @Override
            public void onFailure(String message) {
                //nodata found
                mBinding.nodata.tvNoDataMessage.setText("No Details Found");
                // On failure the detail section stays hidden and only the no-data panel shows.
                mBinding.nodata.llParent.setVisibility(View.VISIBLE);
            }
        });
    }

}
