/*
 * Shows the cart of posts saved in the local Realm store and drives checkout. On start,
 * updatePricing sends the cart's post keys for verification and writes the returned prices back
 * before LoadCart draws the list. LoadCart then fetches addresses, and LoadAddressListApi ends by
 * calling callCheckoutApi, which asks the server for the payable total. The checkout button runs
 * callCheckoutConfirmApi, which either opens Razorpay or, for a zero total, goes straight to
 * callSuccessActivity, which empties the cart. The static address fields and the refresh flag can
 * be read and set from other screens, and onResume reads them again.
 */
package com.pellavan.artit.activitys;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pellavan.artit.R;
import com.pellavan.artit.adapters.CartAdapter;
import com.pellavan.artit.api.APICommonCallback;
import com.pellavan.artit.api.CommonApiCalls;
import com.pellavan.artit.apimodel.AddressListApiResponse;
import com.pellavan.artit.apimodel.CheckoutApiResponse;
import com.pellavan.artit.apimodel.CheckoutConfirmApiResponse;
import com.pellavan.artit.apimodel.PostVerifyApiResponse;
import com.pellavan.artit.database.CartPost;
import com.pellavan.artit.database.CommonCallbackNew;
import com.pellavan.artit.database.PostDB;
import com.pellavan.artit.databinding.ActivityCartBinding;
import com.pellavan.artit.events.EBRefreshCart;
import com.pellavan.artit.models.CartItemVerifyModel;
import com.pellavan.artit.models.CartVerifyModel;
import com.pellavan.artit.models.PostCartItemModel;
import com.pellavan.artit.models.PostCartModel;
import com.pellavan.artit.utils.MyActivity;
import com.pellavan.artit.utils.app.SessionManager;
import com.pellavan.artit.utils.common.CommonFunctions;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.razorpay.Checkout;
import com.razorpay.PaymentData;
import com.razorpay.PaymentResultWithDataListener;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Implements the Razorpay result listener, so onPaymentSuccess and onPaymentError below receive
 * the outcome of the checkout opened in LoadRazorPay.
 */
public class PostCartActivity extends AppCompatActivity implements PaymentResultWithDataListener {
    /**
     * Points at the live instance so other code can reach it; onDestroy clears it only if it still
     * refers to that same instance.
     */
    public static Activity mActivity;
    /**
     * Key of the chosen address, sent as address_key in both checkout requests; empty until an
     * address is loaded or picked.
     */
    public static String selectedAddressKey = "";
    /**
     * Display text for the chosen address, written to tvSelectedAddress after the address list
     * loads and on every onResume.
     */
    public static String selectedAddress = "";
    /**
     * When true, the next onResume reloads the address list once and sets the flag back to false.
     */
    public static Boolean isNeedToRefresh = false;
    EventBus myEventBus =  EventBus.getDefault();
    ActivityCartBinding mBinding;
    /**
     * Null until the address list call succeeds; the choose-address click uses it to decide
     * between choosing an address and adding one.
     */
    List<AddressListApiResponse.Datum> AddressList = null;
    /**
     * Payable total from the last checkout response, kept as the server's string.
     */
    String payableCost = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityCartBinding.inflate(getLayoutInflater());
        View view = mBinding.getRoot();
        setContentView(view);
        // Registered here and unregistered in onDestroy, so EBRefreshCart events reach
        // onMessageEvent only while this screen exists.
        myEventBus.register(this);
        mActivity = PostCartActivity.this;
        CommonFunctions.getInstance().ChangeStatusBarColor(this);
        // Starts the chain that ends in the address list and the checkout total; the list itself
        // is drawn by LoadCart, not here.
        updatePricing();

        mBinding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        mBinding.btnCheckout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callCheckoutConfirmApi();
            }
        });

        // These statics keep their values from an earlier visit, so they are cleared for each new
        // screen.
        selectedAddressKey = "";
        selectedAddress = "";
        mBinding.tvChooseAddress.setText("Add New Address");

        mBinding.tvChooseAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // AddressList is non-empty only after a successful load. In that case the address
                // manager opens in checkout_choose mode; otherwise the user goes straight to
                // adding a new address.
                if(AddressList!=null && AddressList.size()>0){
                    Bundle mBundle = new Bundle();
                    mBundle.putString("address_type", "checkout_choose");
                    MyActivity.getInstance().ManageAddress(PostCartActivity.this, mBundle);
                }else{
                    MyActivity.getInstance().AddAddress(PostCartActivity.this, new Bundle());
                }
            }
        });

        mBinding.cbUseRewardPoint.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Toggling the box asks the server again with use_reward set to 1 or 0, so the
                // total reflects the reward choice.
                callCheckoutApi();
            }
        });
    }

    private void updatePricing() {
        RealmResults<CartPost> cartItems = PostDB.getInstance().getItems();
        // A guest (empty user key) or an empty cart skips verification, and the cart is drawn with
        // the prices already stored.
        if (SessionManager.User.getInstance().getUserKey().isEmpty() == false && cartItems.size()>0){
            CartVerifyModel mCartVerifyModel = new CartVerifyModel();
            mCartVerifyModel.setUser_key(SessionManager.User.getInstance().getUserKey());
            ArrayList<CartItemVerifyModel> mCartItems = new ArrayList<>();
            for (int count = 0; count < cartItems.size(); count++){
                // Only post keys are sent; the response supplies a price for each key.
                mCartItems.add(new CartItemVerifyModel(cartItems.get(count).getPost_key()));
            }
            mCartVerifyModel.setPost(mCartItems);

            Gson gson = new GsonBuilder().create();
            String output = gson.toJsonTree(mCartVerifyModel).toString();
            RequestBody mRequestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),output);
            CommonApiCalls.getInstance().postVerify(PostCartActivity.this, mRequestBody,new APICommonCallback.Listener() {
                @Override
                public void onSuccess(Object object) {
                    PostVerifyApiResponse mPostVerifyApiResponse = (PostVerifyApiResponse) object;
                    List<PostVerifyApiResponse.Datum> checkoutData = mPostVerifyApiResponse.getData();

                    for (int count = 0; count < checkoutData.size(); count++) {
                        // Each returned price overwrites the stored one, and LoadCart runs after
                        // every successful update. With three posts, the list and its follow-up
                        // address and checkout calls can therefore run three times.
                        PostDB.getInstance().UpdateItem(checkoutData.get(count).getPostKey(), checkoutData.get(count).getPrice(), new CommonCallbackNew.Listener() {
                            @Override
                            public void onSuccess() {
                                LoadCart();
                            }

                            @Override
                            public void onFailure() {
                                System.out.println("test");
                            }
                        });
                    }
                }

                @Override
                public void onFailure(String failureResponse) {
                    System.out.println("test");
                    // The cart still shows, at the prices stored when each post was added.
                    LoadCart();
                }
            });
        }else {
            LoadCart();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        myEventBus.unregister(this);
        // Comparing with this keeps a newer instance's reference intact if it was set before this
        // one is destroyed.
        if (mActivity == this) {
            mActivity = null;
        }
    }

    // This method will be called when a EBRefreshCart event is posted
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EBRefreshCart event){
        // Redraws the list from the current Realm contents when EBRefreshCart is posted, then asks
        // for a fresh total. Unlike LoadCart, it does not reload addresses.
        RealmResults<CartPost> cartItems = PostDB.getInstance().getItems();

        mBinding.rvCartItems.setVisibility(View.GONE);
        // Placeholder text that the count text further down replaces.
        mBinding.tvTotalItems.setText("0 Items");

        if (cartItems.size() > 0) {
            mBinding.rvCartItems.setVisibility(View.VISIBLE);
            CartAdapter cartAdapter = new CartAdapter(this, cartItems);
            mBinding.rvCartItems.setAdapter(cartAdapter);
            mBinding.rvCartItems.setNestedScrollingEnabled(false);
            LinearLayoutManager layoutManager
                    = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            mBinding.rvCartItems.setLayoutManager(layoutManager);

            callCheckoutApi();
        } else {
            // An empty cart hides the whole checkout layout and shows the no-data panel instead.
            mBinding.llGlobal.setVisibility(View.GONE);
            mBinding.nodata.llParent.setVisibility(View.VISIBLE);
            mBinding.nodata.tvNoDataMessage.setText("The cart is emtpy. Please add your favourite art.");
        }

        // For example, one post gives "1 item", four give "4 items", and none clears the text.
        if (cartItems.size()==1){
            mBinding.tvTotalItems.setText(cartItems.size() + " item");
        }else if (cartItems.size()>1){
            mBinding.tvTotalItems.setText(cartItems.size() + " items");
        }else{
            mBinding.tvTotalItems.setText("");
        }

    }

    /**
     * Draws the cart from Realm. When the cart has posts, it moves on to loading addresses, which
     * in turn requests the checkout total.
     */
    private void LoadCart(){
        RealmResults<CartPost> cartItems = PostDB.getInstance().getItems();

        // Hidden first, so an empty result leaves the list invisible.
        mBinding.rvCartItems.setVisibility(View.GONE);
        if (cartItems.size() > 0) {
            mBinding.rvCartItems.setVisibility(View.VISIBLE);
            CartAdapter cartAdapter = new CartAdapter(this, cartItems);
            mBinding.rvCartItems.setAdapter(cartAdapter);
            mBinding.rvCartItems.setNestedScrollingEnabled(false);
            LinearLayoutManager layoutManager
                    = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            mBinding.rvCartItems.setLayoutManager(layoutManager);

            if (cartItems.size()==1){
                mBinding.tvTotalItems.setText(cartItems.size() + " item");
            }else if (cartItems.size()>1){
                mBinding.tvTotalItems.setText(cartItems.size() + " Items");
            }else{
                mBinding.tvTotalItems.setText("");
            }

            LoadAddressListApi();

        } else {
            mBinding.llGlobal.setVisibility(View.GONE);
            mBinding.nodata.llParent.setVisibility(View.VISIBLE);
            mBinding.nodata.tvNoDataMessage.setText("The cart is emtpy. Please add your favourite art.");
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Resetting the flag before the reload makes the reload run only once per request.
        if(isNeedToRefresh){
            isNeedToRefresh = false;
            LoadAddressListApi();
        }
        // Shows whatever address text is current, including one set while this screen was in the
        // background.
        mBinding.tvSelectedAddress.setText(selectedAddress);
    }

    private void LoadAddressListApi() {
        // Fetching addresses needs a logged-in user. Guests get the address and checkout controls
        // hidden, plus a prompt to log in.
        if (SessionManager.User.getInstance().getUserKey().isEmpty() == false){
            CommonApiCalls.getInstance().addressList(this,new APICommonCallback.Listener() {
                @Override
                public void onSuccess(Object object) {
                    AddressListApiResponse mAddressListApiResponse = (AddressListApiResponse) object;
                    AddressList = mAddressListApiResponse.getData();

                    if (AddressList.size()>0){
                        mBinding.tvChooseAddress.setText("Add / Change Address");
                        // All entries are deselected, then the first is marked, so the first
                        // address returned becomes the default choice.
                        for (int count=0; count< AddressList.size(); count++){
                            AddressList.get(count).setSelected(false);
                        }
                        AddressList.get(0).setSelected(true);
                        AddressListApiResponse.Datum firstAddress = AddressList.get(0);

                        // Joins type, flat number, street, landmark, area and pincode over several
                        // lines for display.
                        String tempAddress = firstAddress.getAddress_type() + "\n"
                                + firstAddress.getFlat_no() + ","
                                + "\n" + firstAddress.getStreet() + "\n"
                                + firstAddress.getLandmark() + "\n"
                                + firstAddress.getArea() + ","
                                + "\n" + firstAddress.getPincode();
                        // The checkout requests send this key, not the display text.
                        selectedAddressKey = firstAddress.getAddress_key();
                        selectedAddress = tempAddress;
                        mBinding.tvSelectedAddress.setText(selectedAddress);

                    }else{
                        // With no saved address, the user is sent to the address manager in
                        // checkout_choose mode.
                        mBinding.tvChooseAddress.setText("Add New Address");
                        Bundle mBundle = new Bundle();
                        mBundle.putString("address_type", "checkout_choose");
                        MyActivity.getInstance().ManageAddress(PostCartActivity.this, mBundle);
                    }

                    // Runs in both branches, so the total is requested even when no address
                    // exists; address_key is then empty.
                    callCheckoutApi();
                }

                @Override
                public void onFailure(String failureResponse) {
                    // A failed address fetch sends the user to add a new address.
                    MyActivity.getInstance().AddAddress(PostCartActivity.this, new Bundle());
                }
            });

        }else{
            mBinding.llAddress.setVisibility(View.GONE);
            mBinding.llParentAddress.setVisibility(View.GONE);
            mBinding.btnCheckout.setVisibility(View.GONE);
            CommonFunctions.getInstance().ShowSnackBar(PostCartActivity.this,"Please login to checkout");
        }

    }

    /**
     * Builds the cart request (address key, reward flag, user key, and each post) and shows the
     * server's payable total. It is called after addresses load, when the reward box is toggled,
     * and on EBRefreshCart.
     */
    private void callCheckoutApi() {
        // The total label and the main view stay hidden until a response arrives.
        mBinding.tvTotalText.setVisibility(View.GONE);
        PostCartModel mPostCartModel = new PostCartModel();
        mPostCartModel.setAddress_key(selectedAddressKey);
        mPostCartModel.setUse_reward(mBinding.cbUseRewardPoint.isChecked()?"1":"0");
        mPostCartModel.setUser_key(SessionManager.User.getInstance().getUserKey());

        RealmResults<CartPost> cartItems = PostDB.getInstance().getItems();
        ArrayList<PostCartItemModel> mPostCartItemModels = new ArrayList<>();
        for (int count = 0; count < cartItems.size(); count++){
            // Every post is sent with quantity 1.
            mPostCartItemModels.add(new PostCartItemModel(cartItems.get(count).getPost_key(), "1"));
        }
        mPostCartModel.setPost(mPostCartItemModels);


        Gson gson = new GsonBuilder().create();
        String output = gson.toJsonTree(mPostCartModel).toString();
        RequestBody mRequestBody = RequestBody.create(output, MediaType.parse("application/json; charset=utf-8"));

        mBinding.llMainView.setVisibility(View.GONE);

        // With an empty cart no request is sent, and llMainView stays hidden.
        if (cartItems.size()>0){
            CommonApiCalls.getInstance().checkout(this, mRequestBody,new APICommonCallback.Listener() {
                @Override
                public void onSuccess(Object object) {
                    mBinding.llMainView.setVisibility(View.VISIBLE);
                    CheckoutApiResponse mCheckoutApiResponse = (CheckoutApiResponse) object;
                    List<CheckoutApiResponse.Datum> checkoutData = mCheckoutApiResponse.getData();
                    if (checkoutData != null && checkoutData.size() > 0) {
                        // The last row of the returned list is taken as the payable amount. For
                        // example, three rows whose last value is "1250.00" give payableCost
                        // "1250.00".
                        payableCost = checkoutData.get(checkoutData.size() - 1).getValue();

                        mBinding.tvTotalText.setVisibility(View.VISIBLE);
                        mBinding.tvTotalCost.setText(CommonFunctions.DeciamlDigitsAfterDotValue.getWithCurrencyCodeOriginal(payableCost));
                        // The raw string is kept as the tag because callCheckoutConfirmApi parses
                        // it to choose between paying and completing directly.
                        mBinding.tvTotalCost.setTag(payableCost);
                    }


                    // The reward offer is recomputed only while the box is unchecked, so turning
                    // the box on leaves the panel visible and the user can turn it off again.
                    if (mBinding.cbUseRewardPoint.isChecked() == false) {
                        mBinding.llRewardPoint.setVisibility(View.GONE);
                        // Shown only when reward_status is "1" and the reward value parses above
                        // zero; for example, "150" shows the offer and "0" hides it.
                        if(mCheckoutApiResponse.getReward_status().equalsIgnoreCase("1") && Double.parseDouble(mCheckoutApiResponse.getReward_values())>0){
                            mBinding.llRewardPoint.setVisibility(View.VISIBLE);
                            mBinding.tvRewardMessage.setText("You have " + CommonFunctions.DeciamlDigitsAfterDotValue.getWithCurrencyCodeOriginal(mCheckoutApiResponse.getReward_values()) + " reward value in your account.");
                            mBinding.cbUseRewardPoint.setText("Use reward point on this order");
                        }
                    }
                }

                @Override
                public void onFailure(String failureResponse) {
                    mBinding.llMainView.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    /**
     * Sends the same body as callCheckoutApi to the confirm endpoint. Its response carries the
     * Razorpay key, a unique id and the payment order details.
     */
    private void callCheckoutConfirmApi() {

        PostCartModel mPostCartModel = new PostCartModel();
        mPostCartModel.setAddress_key(selectedAddressKey);
        mPostCartModel.setUse_reward(mBinding.cbUseRewardPoint.isChecked()?"1":"0");
        mPostCartModel.setUser_key(SessionManager.User.getInstance().getUserKey());

        RealmResults<CartPost> cartItems = PostDB.getInstance().getItems();
        ArrayList<PostCartItemModel> mPostCartItemModels = new ArrayList<>();
        for (int count = 0; count < cartItems.size(); count++){
            mPostCartItemModels.add(new PostCartItemModel(cartItems.get(count).getPost_key(), "1"));
        }
        mPostCartModel.setPost(mPostCartItemModels);


        Gson gson = new GsonBuilder().create();
        String output = gson.toJsonTree(mPostCartModel).toString();
        RequestBody mRequestBody = RequestBody.create(output, MediaType.parse("application/json; charset=utf-8"));

        if (cartItems.size()>0){
            CommonApiCalls.getInstance().checkoutConfirm(this, mRequestBody,new APICommonCallback.Listener() {
                @Override
                public void onSuccess(Object object) {
                    CheckoutConfirmApiResponse mCheckoutApiResponse = (CheckoutConfirmApiResponse) object;
                    // Reads the total from the tag that callCheckoutApi set, not from the field,
                    // which this local variable shadows. A value of "0" or "0.00" skips payment
                    // and completes the order at once.
                    String payableCost = mBinding.tvTotalCost.getTag().toString();
                    if (Double.parseDouble(payableCost)>0){
                        LoadRazorPay(mCheckoutApiResponse);
                    }else{
                        callSuccessActivity();
                    }
                }

                @Override
                public void onFailure(String failureResponse) {

                }
            });
        }
    }

    /**
     * Opens Razorpay checkout with the key and order returned by the confirm call; the result
     * comes back to onPaymentSuccess or onPaymentError.
     */
    private void LoadRazorPay(CheckoutConfirmApiResponse mCheckoutApiResponse) {
        final Activity activity = this;
        final Checkout co = new Checkout();
        co.setKeyID(mCheckoutApiResponse.getRazor_pay_id());
        co.setImage(R.drawable.ic_launcher);

        try {
            JSONObject options = new JSONObject();
            JSONObject mAdditional = new JSONObject();
            // The confirm response's unique_id is attached to the payment as a note.
            mAdditional.put("unique_id", mCheckoutApiResponse.getUnique_id());
            options.put("name", "Artit");
            options.put("description", SessionManager.User.getInstance().getName());
            options.put("notes", mAdditional);
            options.put("image", "http://gallery-app.example/assets/images/logo.jpeg");
            // The order id and the amount come from the server's payment response, not from the
            // displayed total.
            options.put("order_id", mCheckoutApiResponse.getPayment_response().getId());
            options.put("theme.color", "#4e3ab4");
            options.put("currency", "INR");
            options.put("amount", mCheckoutApiResponse.getPayment_response().getAmount()+"");
            // Without a stored email, a placeholder address is built from the mobile number.
            options.put("prefill.email", SessionManager.User.getInstance().getEmail().isEmpty()?"r" + SessionManager.User.getInstance().getMobile() + "@gallery-app.example":SessionManager.User.getInstance().getEmail());
            options.put("prefill.contact", SessionManager.User.getInstance().getMobile());
            co.open( activity, options );
        } catch (Exception e) {
            Log.e("TAG", "Error in starting Razorpay Checkout", e);
            Toast.makeText(activity, "Error in payment: " + e.getMessage() , Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onPaymentSuccess(String s, PaymentData paymentData) {
        // The payment id and data are not used; success alone clears the cart and moves on.
        callSuccessActivity();
    }

    /**
     * Deletes every CartPost in one Realm transaction, closes that Realm instance, opens the
     * success screen, and finishes this screen and CartActivity if it is still open.
     */
    private void callSuccessActivity(){

        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.where(CartPost.class).findAll().deleteAllFromRealm();
            }
        });
        // Closes only the instance obtained above.
        realm.close();


        MyActivity.getInstance().successActivity(PostCartActivity.this, new Bundle());
        // CartActivity's static reference is null when that screen is gone, so there is nothing to
        // finish.
        if (CartActivity.mActivity!=null){
            CartActivity.mActivity.finish();
        }
        finish();
    }

    @Override
    public void onPaymentError(int i, String s, PaymentData paymentData) {
        // The error code and message are ignored; the cart stays as it is, so checkout can be
        // tried again.
        Toast.makeText(this, "Payment cancelled", Toast.LENGTH_SHORT).show();
    }
}
