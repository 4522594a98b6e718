/*
 * Shows the user's saved addresses as a vertical list fetched from the server. The list is
 * reloaded on create, on every resume, and whenever an EBRefreshAddress event reaches the default
 * EventBus. The address_type extra picks the title and is passed into each AddressAdapter. Bus
 * registration lasts from onCreate to onDestroy, so events are handled even while the screen is in
 * the background. The plus button opens the add-address screen with an empty bundle.
 */
package com.pellavan.artit.activitys;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pellavan.artit.adapters.AddressAdapter;
import com.pellavan.artit.api.APICommonCallback;
import com.pellavan.artit.api.CommonApiCalls;
import com.pellavan.artit.apimodel.AddressListApiResponse;
import com.pellavan.artit.databinding.ActivityAddressListBinding;
import com.pellavan.artit.events.EBRefreshAddress;
import com.pellavan.artit.utils.MyActivity;
import com.pellavan.artit.utils.common.CommonFunctions;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddressListActivity extends AppCompatActivity {
    ActivityAddressListBinding mBinding;
    /**
     * Replaced in onCreate by the intent extra. Any value other than address_book gives the
     * "Choose Address" title.
     */
    String addressType = "address_book";
    public static Boolean isNeedToRefresh = false;
    EventBus myEventBus = EventBus.getDefault();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityAddressListBinding.inflate(getLayoutInflater());
        View view = mBinding.getRoot();
        setContentView(view);
        myEventBus.register(this);
        CommonFunctions.getInstance().ChangeStatusBarColor(AddressListActivity.this);

        // The launching intent must carry this extra, because equals is called on the result
        // directly.
        addressType = getIntent().getStringExtra("address_type");
        if(addressType.equals("address_book")){
            mBinding.tvTitle.setText("Address");
        }else {
            mBinding.tvTitle.setText("Choose Address");
        }

        mBinding.imgBack.setOnClickListener(view1 -> {
            finish();
        });
        LoadAddressListApi();

        mBinding.ivAddAddress.setOnClickListener(view1 -> {
            MyActivity.getInstance().AddAddress(AddressListActivity.this, new Bundle());
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        myEventBus.unregister(this);
    }

    // Reloads the list on the main thread when an EBRefreshAddress event is posted
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EBRefreshAddress event) {
        LoadAddressListApi();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads each time the screen returns to the foreground, for example after the
        // add-address screen closes.
        LoadAddressListApi();
    }

    private void LoadAddressListApi() {
        // Hidden before the request, so an empty message left from an earlier load does not show
        // while the request is pending.
        mBinding.tvAddressListIsEmpty.setVisibility(View.GONE);
        CommonApiCalls.getInstance().addressList(AddressListActivity.this, new APICommonCallback.Listener() {
            @Override
            public void onSuccess(Object object) {
                AddressListApiResponse model = (AddressListApiResponse) object;
                List<AddressListApiResponse.Datum> addressList = model.getData();
                mBinding.rvAddressList.setVisibility(View.VISIBLE);
                // Each successful load builds a new adapter and layout manager instead of updating
                // the existing list.
                AddressAdapter addressAdapter = new AddressAdapter(AddressListActivity.this, addressList,addressType);
                mBinding.rvAddressList.setAdapter(addressAdapter);
                mBinding.rvAddressList.setNestedScrollingEnabled(false);
                LinearLayoutManager layoutManager
                        = new LinearLayoutManager(AddressListActivity.this, LinearLayoutManager.VERTICAL, false);
                mBinding.rvAddressList.setLayoutManager(layoutManager);

                // The empty message appears only when the server returns zero addresses. The list
                // view itself stays visible either way.
                if (addressList.size() > 0) {
                    mBinding.tvAddressListIsEmpty.setVisibility(View.GONE);
                } else {
                    mBinding.tvAddressListIsEmpty.setVisibility(View.VISIBLE);
                }


            }

            @Override
            public void onFailure(String error) {
                // A failed request hides the list and shows the empty message, the same as having
                // no addresses.
                mBinding.tvAddressListIsEmpty.setVisibility(View.VISIBLE);
                mBinding.rvAddressList.setVisibility(View.GONE);


            }
        });
    }
}
