/*
 * Shows the item count of the local Realm-backed cart and closes itself when the cart is empty.
 * The count is loaded on create and again whenever an EBRefreshCart event is posted. Bus
 * registration is tied to onCreate and onDestroy. A static mActivity field exposes the current
 * instance to other code.
 */
package com.pellavan.artit.activitys;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.pellavan.artit.database.CartDB;
import com.pellavan.artit.database.CartItems;
import com.pellavan.artit.databinding.ActivityCartBinding;
import com.pellavan.artit.events.EBRefreshCart;
import com.pellavan.artit.utils.common.CommonFunctions;

import io.realm.RealmResults;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CartActivity extends AppCompatActivity {
    ActivityCartBinding mBinding;
    EventBus myEventBus = EventBus.getDefault();
    public static Activity mActivity;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityCartBinding.inflate(getLayoutInflater());
        View view = mBinding.getRoot();
        setContentView(view);
        myEventBus.register(this);
        // Set to the most recently created cart screen so it can be reached statically, until it
        // is destroyed.
        mActivity = this;
        CommonFunctions.getInstance().ChangeStatusBarColor(CartActivity.this);
        LoadCart();
        mBinding.ivClose.setOnClickListener(view1 -> {
           finish();
        });

        mBinding.btnCheckout.setOnClickListener(view1 -> {
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        myEventBus.unregister(this);
        // The field is cleared only if it still points at this instance, so destroying an older
        // cart screen does not clear a newer one.
        if (mActivity == this) {
            mActivity = null;
        }
    }

    // Reloads the cart on the main thread when an EBRefreshCart event is posted
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EBRefreshCart event) {
        LoadCart();
    }

    private void LoadCart(){
        RealmResults<CartItems> cartItems = CartDB.getInstance().getItems();
        // The list is hidden first and shown again only when there are items.
        mBinding.rvCartItems.setVisibility(View.GONE);
        if(cartItems.size()>0){
            mBinding.rvCartItems.setVisibility(View.VISIBLE);
            // For example, three stored items give "3 Items".
            mBinding.tvTotalItems.setText(cartItems.size()+" Items");
        }else {
            // An empty cart closes the screen. This also happens when a refresh event empties the
            // cart while the screen is open.
            finish();
        }
    }
}
