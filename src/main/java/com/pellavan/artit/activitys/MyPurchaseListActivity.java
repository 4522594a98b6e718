/*
 * Shows the signed-in user's purchases as a paged list, reusing the search-friend screen layout.
 * callPurchaseList always restarts from page 1 with a fresh list. It runs on create, on a
 * non-blank search submit, and whenever an EBRefreshCart event is posted on the EventBus. Its
 * success callback builds a new adapter and, when more pages exist, attaches a load-more listener
 * that appends later pages behind a temporary null footer row. Each later page checks the list's
 * identity so a response from before a reload is dropped.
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

public class MyPurchaseListActivity extends AppCompatActivity {

    /**
     * Default bus shared across the app; this activity is registered from onCreate until onDestroy
     * so onMessageEvent can trigger reloads.
     */
    EventBus myEventBus = EventBus.getDefault();
    MySalesListingAdapter mPurchaseListingAdapter;

    /**
     * Reloads the purchase list when a cart refresh event is posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EBRefreshCart commonEvent) {
        callPurchaseList();
    }

    private LinearLayoutManager mLayoutManager;
    private List<SalesPurchaseListApiResponse.Datum> mPurchaseList;

    /**
     * Holds the last non-blank trimmed search text; it starts empty and is only changed by the
     * search button.
     */
    String mSearchString = "";
    /**
     * One-based page counter: reset to 1 on every reload, raised by each load-more and lowered
     * again when a page fails.
     */
    int mCurrentPage = 1;
    /**
     * Total page count as the server's string; it goes through Integer.parseInt, so a non-numeric
     * value throws NumberFormatException.
     */
    String totalPageCount = "";
    ActivitySearchFriendBinding mBinding;
    public static Boolean isNeedToRefresh = false;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so the bus stops delivering refresh events to a
        // destroyed activity.
        myEventBus.unregister(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivitySearchFriendBinding.inflate(getLayoutInflater());
        View view = mBinding.getRoot();
        // Registered before the first load so a refresh event posted during the initial request
        // also reloads the list.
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

        // Blank or whitespace-only input is ignored; otherwise the trimmed text is stored and the
        // list reloads from page 1.
        mBinding.btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mBinding.edTitle.getText().toString().trim().isEmpty()) {
                    mSearchString = mBinding.edTitle.getText().toString().trim();
                    callPurchaseList();
                }
            }
        });

        ////***********For Search

        callPurchaseList();

    }

    /**
     * Restarts the list: hides the list and the empty message, shows the progress dialog unless
     * already visible, and requests page 1.
     */
    private void callPurchaseList() {

        // A new list object is what pageList in the load-more callbacks compares against, so
        // replacing it here marks older page responses as stale.
        mPurchaseList = new ArrayList<>();
        mPurchaseList.clear();

        mCurrentPage = 1;
        mBinding.rvFriendList.setVisibility(View.GONE);
        if (!mPurchaseList.isEmpty()) {
            mPurchaseList.clear();
        }
        mBinding.nodata.llParent.setVisibility(View.GONE);

        // The old adapter, if any, still points at the previous list and stays attached until a
        // successful response sets a new one.
        if (mPurchaseListingAdapter != null) {
            mPurchaseListingAdapter.notifyDataSetChanged();
        }

        // -- Show Progress
        if (!CustomProgressDialog.getInstance().isShowing()) {
            CustomProgressDialog.getInstance().show(MyPurchaseListActivity.this);
        }

        // On success the progress is dismissed and either the list is rebuilt or the empty message
        // is shown; a failure also shows the empty message.
        CommonApiCalls.getInstance().MyPurchaseList(MyPurchaseListActivity.this, mCurrentPage, new APICommonCallback.Listener() {
            @Override
            public void onSuccess(Object apiResponse) {

                // -- dismiss Progress
                CustomProgressDialog.getInstance().dismiss();

                SalesPurchaseListApiResponse model = (SalesPurchaseListApiResponse) apiResponse;
                // Only a non-null, non-empty first page fills the list; null or empty data falls
                // to the "empty" branch below.
                if (model.getData() != null &&
                        mPurchaseList != null && model.getData().size() > 0) {

                    mCurrentPage = 1;
                    mBinding.rvFriendList.setVisibility(View.VISIBLE);
                    mPurchaseList.clear();
                    mPurchaseList.addAll(model.getData());
                    mBinding.rvFriendList.setHasFixedSize(true);
                    mLayoutManager = new LinearLayoutManager(MyPurchaseListActivity.this);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(MyPurchaseListActivity.this, LinearLayoutManager.VERTICAL, false);
                    mBinding.rvFriendList.setLayoutManager(layoutManager);
                    // A new adapter is created on every reload; the "Purchase" tag is passed to
                    // the shared sales/purchase adapter.
                    mPurchaseListingAdapter = new MySalesListingAdapter(MyPurchaseListActivity.this, mPurchaseList, mBinding.rvFriendList,"Purchase");

                    mBinding.rvFriendList.setAdapter(mPurchaseListingAdapter);
                    if (mPurchaseList.size() == 0) {
                        mBinding.rvFriendList.setVisibility(View.GONE);
                    }
                    totalPageCount = model.getTotalPages();
                    // The listener is set only when a second page exists. Example: totalPages "3"
                    // gives 1 + 1 <= 3, so it is attached; totalPages "1" gives 2 <= 1, so no more
                    // pages are loaded.
                    if (mCurrentPage + 1 <= Integer.parseInt(totalPageCount)) {
                        mPurchaseListingAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
                            @Override
                            public void onLoadMore() {

                                // The page is raised before the bounds check. With 3 pages, calls
                                // fetch pages 2 and 3; the next call raises it to 4, fails the
                                // check and sends no request.
                                mCurrentPage = mCurrentPage + 1;
                                if (mCurrentPage <= Integer.parseInt(totalPageCount)) {
                                    if (mPurchaseList != null) {
                                        if (mPurchaseListingAdapter != null) {
                                            // Captures the current list so the callbacks can tell
                                            // whether callPurchaseList replaced it while this
                                            // request was pending.
                                            List<SalesPurchaseListApiResponse.Datum> pageList = mPurchaseList;
                                            // Null footer entry, presumably drawn by the adapter
                                            // as a loading row, added at the end and announced at
                                            // index size - 1.
                                            mPurchaseList.add(null);
                                            mPurchaseListingAdapter.notifyItemInserted(mPurchaseList.size() - 1);
                                            //Load more data for reyclerview
                                            CommonApiCalls.getInstance().MyPurchaseList(MyPurchaseListActivity.this, mCurrentPage, new APICommonCallback.Listener() {
                                                @Override
                                                public void onSuccess(Object apiResponse) {
                                                    // Stale response: the list was rebuilt after this
                                                    // request was sent, so appending would mix pages
                                                    // into the new list.
                                                    if (pageList != mPurchaseList) return;
                                                    SalesPurchaseListApiResponse model = (SalesPurchaseListApiResponse) apiResponse;
                                                    if (model.getData() != null &&
                                                            mPurchaseList != null &&
                                                            mPurchaseListingAdapter != null) {

                                                        // Drops the null footer, which is always the last
                                                        // entry while this request is pending.
                                                        mPurchaseList.remove(mPurchaseList.size() - 1);
                                                        // After removal, size equals the footer's former
                                                        // index. Example: 10 items plus footer is size 11,
                                                        // so removal leaves 10, the footer's old position.
                                                        final int footer = mPurchaseList.size();

                                                        // Removal and the full refresh are posted to the
                                                        // RecyclerView's queue, so they run after the
                                                        // current callback returns.
                                                        mBinding.rvFriendList.post(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                if (mPurchaseListingAdapter != null) {
                                                                    mPurchaseListingAdapter.notifyItemRemoved(footer);
                                                                }
                                                            }
                                                        });


                                                        mPurchaseList.addAll(model.getData());
                                                        mBinding.rvFriendList.post(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                if (mPurchaseListingAdapter != null) {
                                                                    mPurchaseListingAdapter.notifyDataSetChanged();
                                                                }
                                                            }
                                                        });
                                                        // Lets the adapter fire onLoadMore again for the
                                                        // next page.
                                                        if (mPurchaseListingAdapter != null) {
                                                            mPurchaseListingAdapter.setLoaded();
                                                        }
                                                    }
                                                }

                                                @Override
                                                public void onFailure(String str) {
                                                    // Same staleness check as on success; without it,
                                                    // the last item of the newer list would be removed.
                                                    if (pageList != mPurchaseList) return;
                                                    mPurchaseList.remove(mPurchaseList.size() - 1);
                                                    mPurchaseListingAdapter.notifyItemRemoved(mPurchaseList.size());
                                                    // Undoes the earlier increment so the next scroll
                                                    // retries the same page instead of skipping it.
                                                    mCurrentPage--;
                                                    mPurchaseListingAdapter.setLoaded();
                                                }
                                            });
                                        }

                                    }

                                }
                            }

                        });
                    }
                } else {
                    // Also reached when the list object is null or the response has no rows.
                    mBinding.nodata.tvNoDataMessage.setText("Your purchase list is empty");
                    mBinding.nodata.llParent.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(String str) {
                // -- dismiss Progress
                CustomProgressDialog.getInstance().dismiss();
                mBinding.nodata.tvNoDataMessage.setText("Your purchase list is empty");
                mBinding.nodata.llParent.setVisibility(View.VISIBLE);
            }
        });
    }
}
