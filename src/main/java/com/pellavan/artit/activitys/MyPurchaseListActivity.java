package com.pellavan.artit.activitys;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pellavan.artit.adapters.MySalesListingAdapter;
import com.pellavan.artit.api.APICommonCallback;
import com.pellavan.artit.api.CommonApiCalls;
import com.pellavan.artit.apimodel.SalesPurchaseListApiResponse;
import com.pellavan.artit.databinding.ActivitySearchFriendBinding;
import com.pellavan.artit.events.EBRefreshCart;
import com.pellavan.artit.utils.app.OnLoadMoreListener;
import com.pellavan.artit.utils.common.CommonFunctions;
import com.pellavan.artit.utils.common.CustomProgressDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Lists the user's purchases page by page. It reloads from page 1 on create, on search, and
 * whenever an EBRefreshCart event is posted.
 */
public class MyPurchaseListActivity extends AppCompatActivity {

    EventBus myEventBus = EventBus.getDefault();
    MySalesListingAdapter mFriendListingAdapter;

    /**
     * Reloads the purchase list when a cart refresh event is posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EBRefreshCart commonEvent) {
        callPostList();
    }

    private LinearLayoutManager mLayoutManager;
    private List<SalesPurchaseListApiResponse.Datum> mFriendList;

    String mSearchString = "";
    int mCurrentPage = 1;
    String totalPageCount = "";
    ActivitySearchFriendBinding mBinding;
    public static Boolean isNeedToRefresh = false;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate. Without it EventBus keeps delivering
        // EBRefreshCart to the finished activity.
        myEventBus.unregister(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivitySearchFriendBinding.inflate(getLayoutInflater());
        View view = mBinding.getRoot();
        myEventBus.register(this);
        setContentView(view);


        // Change Status Bar Color
        CommonFunctions.getInstance().ChangeStatusBarColor(MyPurchaseListActivity.this);

        mBinding.tvTitle.setText("Purchase");


        mBinding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //***********For Search
        mBinding.llSearch.setVisibility(View.GONE);

        mBinding.btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A blank query makes no request and leaves the current list as it is.
                if (!mBinding.edTitle.getText().toString().trim().isEmpty()) {
                    mSearchString = mBinding.edTitle.getText().toString().trim();
                    callPostList();
                }
            }
        });

        ////***********For Search

        callPostList();

    }

    private void callPostList() {

        // Each reload creates a new list, so the previous adapter keeps its old list until a new
        // adapter is set on success.
        mFriendList = new ArrayList<>();
        mFriendList.clear();

        mCurrentPage = 1;
        mBinding.rvFriendList.setVisibility(View.GONE);
        if (!mFriendList.isEmpty()) {
            mFriendList.clear();
        }
        mBinding.nodata.llParent.setVisibility(View.GONE);

        if (mFriendListingAdapter != null) {
            mFriendListingAdapter.notifyDataSetChanged();
        }

        // -- Show Progress
        if (!CustomProgressDialog.getInstance().isShowing()) {
            CustomProgressDialog.getInstance().show(MyPurchaseListActivity.this);
        }

        CommonApiCalls.getInstance().MyPurchaseList(MyPurchaseListActivity.this, mCurrentPage, new APICommonCallback.Listener() {
            @Override
            public void onSuccess(Object apiResponse) {

                // -- dismiss Progress
                CustomProgressDialog.getInstance().dismiss();

                SalesPurchaseListApiResponse model = (SalesPurchaseListApiResponse) apiResponse;
                // A null or empty first page shows the empty message and leaves the list hidden.
                if (model.getData() != null &&
                        mFriendList != null && model.getData().size() > 0) {

                    // The layout manager and adapter are rebuilt on every successful first-page
                    // load. Any earlier load-more listener goes with the old adapter.
                    mCurrentPage = 1;
                    mBinding.rvFriendList.setVisibility(View.VISIBLE);
                    mFriendList.clear();
                    mFriendList.addAll(model.getData());
                    mBinding.rvFriendList.setHasFixedSize(true);
                    mLayoutManager = new LinearLayoutManager(MyPurchaseListActivity.this);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(MyPurchaseListActivity.this, LinearLayoutManager.VERTICAL, false);
                    mBinding.rvFriendList.setLayoutManager(layoutManager);
                    mFriendListingAdapter = new MySalesListingAdapter(MyPurchaseListActivity.this, mFriendList, mBinding.rvFriendList,"Purchase");

                    mBinding.rvFriendList.setAdapter(mFriendListingAdapter);
                    if (mFriendList.size() == 0) {
                        mBinding.rvFriendList.setVisibility(View.GONE);
                    }
                    totalPageCount = model.getTotalPages();
                    // Load more is wired only when a second page exists. For example, with
                    // totalPages "3" and page 1 shown, 2 <= 3 holds. Integer.parseInt throws
                    // NumberFormatException if getTotalPages() is empty or not numeric.
                    if (mCurrentPage + 1 <= Integer.parseInt(totalPageCount)) {
                        mFriendListingAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
                            @Override
                            public void onLoadMore() {

                                // The page number advances before the request is sent. Once it
                                // passes totalPageCount, further scroll callbacks make no request.
                                mCurrentPage = mCurrentPage + 1;
                                if (mCurrentPage <= Integer.parseInt(totalPageCount)) {
                                    if (mFriendList != null) {
                                        if (mFriendListingAdapter != null) {
                                            List<SalesPurchaseListApiResponse.Datum> pageList = mFriendList;
                                            // A null entry is appended as the loading row. The
                                            // next page's success handler removes the last element
                                            // before adding real data, so this null must still be
                                            // the last item when that response arrives.
                                            mFriendList.add(null);
                                            mFriendListingAdapter.notifyItemInserted(mFriendList.size() - 1);
                                            //Load more data for reyclerview
                                            CommonApiCalls.getInstance().MyPurchaseList(MyPurchaseListActivity.this, mCurrentPage, new APICommonCallback.Listener() {
                                                @Override
                                                public void onSuccess(Object apiResponse) {
                                                    if (pageList != mFriendList) return;
                                                    SalesPurchaseListApiResponse model = (SalesPurchaseListApiResponse) apiResponse;
                                                    if (model.getData() != null &&
                                                            mFriendList != null &&
                                                            mFriendListingAdapter != null) {

                                                        // Drops the null loading row added before this
                                                        // request. Any item appended in between would be
                                                        // removed instead.
                                                        mFriendList.remove(mFriendList.size() - 1);
                                                        final int footer = mFriendList.size();

                                                        // Both notifications are posted to the
                                                        // RecyclerView's queue so they run outside the
                                                        // current callback. notifyItemRemoved uses the size
                                                        // after removal, which is the index the loading row
                                                        // held.
                                                        mBinding.rvFriendList.post(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                if (mFriendListingAdapter != null) {
                                                                    mFriendListingAdapter.notifyItemRemoved(footer);
                                                                }
                                                            }
                                                        });


                                                        mFriendList.addAll(model.getData());
                                                        mBinding.rvFriendList.post(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                if (mFriendListingAdapter != null) {
                                                                    mFriendListingAdapter.notifyDataSetChanged();
                                                                }
                                                            }
                                                        });
                                                        if (mFriendListingAdapter != null) {
                                                            mFriendListingAdapter.setLoaded();
                                                        }
                                                    }
                                                }

                                                @Override
                                                public void onFailure(String str) {
                                                    if (pageList != mFriendList) return;
                                                    mFriendList.remove(mFriendList.size() - 1);
                                                    mFriendListingAdapter.notifyItemRemoved(mFriendList.size());
                                                    mCurrentPage--;
                                                    mFriendListingAdapter.setLoaded();
                                                }
                                            });
                                        }

                                    }

                                }
                            }

                        });
                    }
                } else {
                    mBinding.nodata.tvNoDataMessage.setText("Your purchase list is empty");
                    mBinding.nodata.llParent.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(String str) {
                // -- dismiss Progress
                CustomProgressDialog.getInstance().dismiss();
                // A failed request shows the same message as an empty list.
                mBinding.nodata.tvNoDataMessage.setText("Your purchase list is empty");
                mBinding.nodata.llParent.setVisibility(View.VISIBLE);
            }
        });
    }
}
