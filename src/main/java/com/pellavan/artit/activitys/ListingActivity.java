/*
 * Lists the items of one category, named by the "category_id" and "category_name" intent extras.
 * Items are fetched once in onCreate and shown in a vertical RecyclerView. A cart badge is
 * refreshed from CartDB on every onResume, and tapping the cart opens it only when it has items.
 */
package com.pellavan.artit.activitys;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pellavan.artit.adapters.ItemListingAdapter;
import com.pellavan.artit.api.APICommonCallback;
import com.pellavan.artit.api.CommonApiCalls;
import com.pellavan.artit.apimodel.HomePageApiResponse;
import com.pellavan.artit.apimodel.ItemListingApiResponse;
import com.pellavan.artit.database.CartDB;
import com.pellavan.artit.databinding.ActivityListingBinding;
import com.pellavan.artit.utils.MyActivity;
import com.pellavan.artit.utils.common.CommonFunctions;

import java.util.List;

public class ListingActivity extends AppCompatActivity {

    ActivityListingBinding mBinding;
    /**
     * Both come from the starting intent; category_id is what the listing request sends.
     */
    String category_id, category_name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityListingBinding.inflate(getLayoutInflater());
        View view = mBinding.getRoot();
        setContentView(view);

        CommonFunctions.getInstance().ChangeStatusBarColor(ListingActivity.this);

        category_id = getIntent().getStringExtra("category_id");
        category_name = getIntent().getStringExtra("category_name");

        mBinding.ivCategory.setText(category_name);

        LoadListingApi(category_id);

        mBinding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        mBinding.llCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Counts the cart again at tap time, so an empty cart makes the tap do nothing
                // rather than open an empty screen.
                int mCount = CartDB.getInstance().getItems().size();
                if (mCount > 0) {
                    MyActivity.getInstance().cartActivity(ListingActivity.this, new Bundle());
                }
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Recounted on every resume, so items added or removed on other screens show when the user
        // returns here.
        int mCount = CartDB.getInstance().getItems().size();
        mBinding.tvCartCount.setText("" + mCount);
    }

    private void LoadListingApi(String category_id) {
        CommonApiCalls.getInstance().itemListing(ListingActivity.this, category_id, new APICommonCallback.Listener() {
            @Override
            public void onSuccess(Object object) {
                ItemListingApiResponse mResponse = (ItemListingApiResponse) object;
                List<HomePageApiResponse.Popular_product> itemList = mResponse.getData();
                LoadItemListing(itemList);
            }

            // A failure leaves the list without an adapter and shows no message.
            @Override
            public void onFailure(String reason) {

            }
        });
    }

    private void LoadItemListing(List<HomePageApiResponse.Popular_product> popularList) {
        // An empty list sets no adapter, so the RecyclerView stays blank.
        if (popularList.size() > 0) {
            ItemListingAdapter itemListingAdapter = new ItemListingAdapter(this, popularList, "list");
            mBinding.rvItemList.setAdapter(itemListingAdapter);
            mBinding.rvItemList.setNestedScrollingEnabled(false);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            mBinding.rvItemList.setLayoutManager(layoutManager);
        }
    }
}
