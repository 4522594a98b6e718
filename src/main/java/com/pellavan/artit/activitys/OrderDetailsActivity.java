/*
 * Loads one order by its "order_id" intent extra and fills the screen with it. The content stays
 * hidden until the order-details call succeeds. The first entry of the response then supplies the
 * order number, address, mobile, total, status and delivery slot, and its detail rows go to a
 * vertical list. On failure nothing is shown.
 */
package com.pellavan.artit.activitys;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pellavan.artit.adapters.OrderItemAdapter;
import com.pellavan.artit.api.APICommonCallback;
import com.pellavan.artit.api.CommonApiCalls;
import com.pellavan.artit.apimodel.OrderDetailsApiResponse;
import com.pellavan.artit.databinding.ActivityOrderDetailsBinding;
import com.pellavan.artit.utils.common.CommonFunctions;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class OrderDetailsActivity extends AppCompatActivity {
    ActivityOrderDetailsBinding mBinding;
    /**
     * Read from the launching intent in onCreate and passed straight to the details call.
     */
    String order_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityOrderDetailsBinding.inflate(getLayoutInflater());
        View view = mBinding.getRoot();
        setContentView(view);
        CommonFunctions.getInstance().ChangeStatusBarColor(this);
        order_id = getIntent().getStringExtra("order_id");
        mBinding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mBinding.ivCategory.setText("Order Details");
        LoadOrderDetailsApi(order_id);
    }

    private void LoadOrderDetailsApi(String order_id) {
        // Hidden so that the empty layout is not shown before the data arrives.
        mBinding.nsParent.setVisibility(View.GONE);


        CommonApiCalls.getInstance().orderDetails(OrderDetailsActivity.this, order_id, new APICommonCallback.Listener() {
            @Override
            public void onSuccess(Object object) {
                mBinding.nsParent.setVisibility(View.VISIBLE);

                OrderDetailsApiResponse body = (OrderDetailsApiResponse) object;


                // Only the first data entry is read; any further entries in the response are
                // ignored.
                List<OrderDetailsApiResponse.Detail> orderItems = body.getData().get(0).getDetails();
                OrderDetailsApiResponse.Datum orderInfo = body.getData().get(0);

                mBinding.tvOrderID.setText("Order ID : " + orderInfo.getOrderNo());
                mBinding.tvAddress.setText(orderInfo.getAddress());
                mBinding.tvMobileNumber.setText(orderInfo.getMobile());
                mBinding.tvOrderTotal.setText("Total : " + orderInfo.getTotal_price());
                mBinding.tvStatus.setText(orderInfo.getStatus());
                // Parsing and the later formatting both use the default time zone, so the day
                // shown matches the day in the string.
                SimpleDateFormat inputSdf = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
                Date newDate = null;
                try {
                    newDate = inputSdf.parse(orderInfo.getExpected_date());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                if (newDate != null) {
                    // Reformats the parsed value as weekday, day, abbreviated month and year, then
                    // appends the time slot after a comma.
                    inputSdf = new SimpleDateFormat("EEEE, dd MMM yyyy");
                    mBinding.tvTimeSlot.setText(inputSdf.format(newDate) + ", " + orderInfo.getTime_slot());
                } else {
                    mBinding.tvTimeSlot.setText(orderInfo.getTime_slot());
                }
                LoadItemListing(orderItems);
            }

            @Override
            public void onFailure(String strMessages) {

            }
        });
    }

    private void LoadItemListing(List<OrderDetailsApiResponse.Detail> orderItems) {
        // An empty item list leaves the RecyclerView with no adapter, so no rows appear.
        if (orderItems.size() > 0) {
            OrderItemAdapter orderItemAdapter = new OrderItemAdapter(OrderDetailsActivity.this, orderItems);
            mBinding.rvItemList.setAdapter(orderItemAdapter);
            // Turns off nested scrolling, so the list does not scroll on its own inside the
            // scrolling content around it.
            mBinding.rvItemList.setNestedScrollingEnabled(false);

            LinearLayoutManager layoutManager = new LinearLayoutManager(OrderDetailsActivity.this, LinearLayoutManager.VERTICAL, false);

            mBinding.rvItemList.setLayoutManager(layoutManager);
        }
    }
}
