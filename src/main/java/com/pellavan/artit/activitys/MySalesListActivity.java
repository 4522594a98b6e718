/*
 * Shows sales as a paged list that grows as the user scrolls. onCreate registers with the default
 * EventBus and loads page one. An EBRefreshCart event, or a search with non-blank text, reloads
 * from page one the same way. callSalesList swaps in a new mSalesList and builds a fresh adapter
 * for a non-empty first page; if the response reports more pages, a load-more listener appends
 * them, with a null entry standing in as the loading row. Page answers are checked against the
 * list they were requested for, so answers for a list that was since replaced are dropped.
 */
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

public class MySalesListActivity extends AppCompatActivity {

    public static Boolean isNeedToRefresh = false;
    ActivitySearchFriendBinding mBinding;


    MySalesListingAdapter mSalesListingAdapter;
    /**
     * Holds the trimmed search text; the button handler only sets it when the field is not blank.
     */
    String mSearchString = "";
    /**
     * Backs the adapter and is replaced by a new list on each reload; while a later page loads,
     * its last entry is a null.
     */
    private List<SalesPurchaseListApiResponse.Datum> mSalesList;
    /**
     * The last page requested: raised before a next-page call and lowered again if that call
     * fails.
     */
    int mCurrentPage = 1;
    private LinearLayoutManager mLayoutManager;
    /**
     * Kept as the server's string and parsed with Integer.parseInt at each page check.
     */
    String totalPageCount = "";

    EventBus myEventBus = EventBus.getDefault();

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so the bus stops delivering events to the
        // destroyed activity.
        myEventBus.unregister(this);
    }

    /**
     * This runs on the main thread because callSalesList touches views and shows a dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EBRefreshCart event) {
        // Each event restarts from page one and drops any pages loaded so far.
        callSalesList();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivitySearchFriendBinding.inflate(getLayoutInflater());
        View view = mBinding.getRoot();
        myEventBus.register(this);
        setContentView(view);
        CommonFunctions.getInstance().ChangeStatusBarColor(this);
        mBinding.tvTitle.setText("Sales");
        mBinding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mBinding.llSearch.setVisibility(View.GONE);

        mBinding.btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blank or whitespace-only input leaves both the search string and the shown list
                // unchanged.
                if (!mBinding.edTitle.getText().toString().trim().isEmpty()) {
                    mSearchString = mBinding.edTitle.getText().toString().trim();
                    callSalesList();
                }
            }
        });
        callSalesList();
    }


    /**
     * Resets to page one and hides both the list and the empty view while the request runs, so
     * only the progress dialog is visible.
     */
    private void callSalesList() {
        // A new list object rather than a cleared one, so next-page callbacks that captured the
        // old list fail their identity check and return early.
        mSalesList = new ArrayList<>();
        mSalesList.clear();
        mCurrentPage = 1;
        mBinding.rvFriendList.setVisibility(View.GONE);
        if (!mSalesList.isEmpty()) {
            mSalesList.clear();
        }
        mBinding.nodata.llParent.setVisibility(View.GONE);

        if (mSalesListingAdapter != null) {
            mSalesListingAdapter.notifyDataSetChanged();
        }
        // Checked first so that a reload started during another load does not show the dialog a
        // second time.
        if (!CustomProgressDialog.getInstance().isShowing()) {
            CustomProgressDialog.getInstance().show(this);
        }


        CommonApiCalls.getInstance().MySalesList(MySalesListActivity.this, mCurrentPage, new APICommonCallback.Listener() {
            @Override
            public void onSuccess(Object object) {
                CustomProgressDialog.getInstance().dismiss();
                SalesPurchaseListApiResponse body = (SalesPurchaseListApiResponse) object;
                // A null or empty page falls to the else branch and shows the empty-list message.
                if (body.getData() != null && mSalesList != null && body.getData().size() > 0) {
                    mCurrentPage = 1;
                    mBinding.rvFriendList.setVisibility(View.VISIBLE);

                    mSalesList.clear();
                    mSalesList.addAll(body.getData());

                    mBinding.rvFriendList.setHasFixedSize(true);
                    mLayoutManager = new LinearLayoutManager(MySalesListActivity.this);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(MySalesListActivity.this, LinearLayoutManager.VERTICAL, false);
                    mBinding.rvFriendList.setLayoutManager(layoutManager);
                    // A new adapter is bound to the current mSalesList, the same object the
                    // load-more callbacks compare against.
                    mSalesListingAdapter = new MySalesListingAdapter(MySalesListActivity.this, mSalesList, mBinding.rvFriendList, "Sales");
                    mBinding.rvFriendList.setAdapter(mSalesListingAdapter);


                    if (mSalesList.size() == 0) {
                        mBinding.rvFriendList.setVisibility(View.GONE);
                    }

                    totalPageCount = body.getTotalPages();
                    // With totalPages "3", 1 + 1 <= 3 and the listener is attached; with "1" no
                    // listener is set and the list ends after page one.
                    if (mCurrentPage + 1 <= Integer.parseInt(totalPageCount)) {
                        mSalesListingAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
                            @Override
                            public void onLoadMore() {
                                // Raised before the check: with 3 pages, the trigger that makes it
                                // 4 fails the check and sends no request.
                                mCurrentPage++;
                                if (mCurrentPage <= Integer.parseInt(totalPageCount)) {
                                    if (mSalesList != null && mSalesListingAdapter != null) {
                                        // null entry acts as the loading row while the next page is fetched
                                        mSalesList.add(null);
                                        mSalesListingAdapter.notifyItemInserted(mSalesList.size() - 1);
                                        // Captures the list this request belongs to, for the
                                        // identity checks in both callbacks.
                                        List<SalesPurchaseListApiResponse.Datum> pageList = mSalesList;

                                        CommonApiCalls.getInstance().MySalesList(MySalesListActivity.this, mCurrentPage, new APICommonCallback.Listener() {
                                            @Override
                                            public void onSuccess(Object object) {
                                                // The answer of a list since reloaded is dropped.
                                                if (pageList != mSalesList) return;
                                                SalesPurchaseListApiResponse body = (SalesPurchaseListApiResponse) object;
                                                if (body.getData() != null && mSalesList != null && mSalesListingAdapter != null) {
                                                    // Removes the null loading row that was added before
                                                    // the request.
                                                    mSalesList.remove(mSalesList.size() - 1);
                                                    // After the removal, the list size equals the index
                                                    // the loading row had.
                                                    final int footer = mSalesList.size();
                                                    // Posting defers the adapter notifications to the
                                                    // RecyclerView's message queue instead of running
                                                    // them inside the callback.
                                                    mBinding.rvFriendList.post(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            if (mSalesListingAdapter != null) {
                                                                mSalesListingAdapter.notifyItemRemoved(footer);
                                                            }
                                                        }
                                                    });
                                                    mSalesList.addAll(body.getData());
                                                    mBinding.rvFriendList.post(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            if (mSalesListingAdapter != null) {
                                                                mSalesListingAdapter.notifyDataSetChanged();
                                                            }
                                                        }
                                                    });
                                                    if (mSalesListingAdapter != null) {
                                                        mSalesListingAdapter.setLoaded();
                                                    }
                                                }
                                            }

                                            @Override
                                            public void onFailure(String strMessages) {
                                                if (pageList != mSalesList) return;
                                                // The loading row goes, and the next scroll to the
                                                // end asks for the same page again.
                                                mSalesList.remove(mSalesList.size() - 1);
                                                // The removed row's index equals the size after
                                                // removal, as in the success path.
                                                mSalesListingAdapter.notifyItemRemoved(mSalesList.size());
                                                mCurrentPage--;
                                                mSalesListingAdapter.setLoaded();
                                            }
                                        });
                                    }
                                }
                            }
                        });
                    }

                } else {
                    // Same message as the failure path, so a failed load and an empty result look
                    // alike.
                    mBinding.nodata.tvNoDataMessage.setText("Your sales list is empty.");
                    mBinding.nodata.llParent.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(String strMessages) {
                // The list stays hidden, because callSalesList hid it before the request.
                CustomProgressDialog.getInstance().dismiss();

                mBinding.nodata.tvNoDataMessage.setText("Your sales list is empty.");
                mBinding.nodata.llParent.setVisibility(View.VISIBLE);
            }
        });
    }


}
