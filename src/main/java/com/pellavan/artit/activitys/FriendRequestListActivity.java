/*
 * Shows the user's pending friend requests in a paged RecyclerView. callFriendRequestList is the
 * one entry point: it resets to page 1 and fetches. It runs from onCreate, from the search button
 * and on each EBRefreshCart event. When the first page has data it builds a fresh adapter, and
 * while more pages remain it installs a load-more listener. That listener appends a null footer,
 * fetches the next page and replaces the footer with the results. mFriendList, mCurrentPage and
 * totalPageCount are shared by the first load and every load-more callback, and a list-identity
 * check drops pages meant for a list that a later reset replaced.
 */
package com.pellavan.artit.activitys;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pellavan.artit.adapters.FriendListingAdapter;
import com.pellavan.artit.api.APICommonCallback;
import com.pellavan.artit.api.CommonApiCalls;
import com.pellavan.artit.apimodel.CategoryListApiResponse;
import com.pellavan.artit.databinding.ActivitySearchFriendBinding;
import com.pellavan.artit.events.EBRefreshCart;
import com.pellavan.artit.model.SearchFriendListApiResponse;
import com.pellavan.artit.utils.app.OnLoadMoreListener;
import com.pellavan.artit.utils.common.CommonFunctions;
import com.pellavan.artit.utils.common.CustomProgressDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FriendRequestListActivity extends AppCompatActivity {

    ActivitySearchFriendBinding mBinding;
    List<CategoryListApiResponse.Datum> mCategoryData;
    FriendListingAdapter mFriendListingAdapter;
    int mImageType = 0;
    /**
     * Filter text sent with every request. It stays empty until a non-blank search is submitted,
     * and then is reused for later pages and for event-driven reloads.
     */
    String mSearchString = "";
    private List<SearchFriendListApiResponse.Datum> mFriendList;
    private LinearLayoutManager mLayoutManager;
    /**
     * Page number sent with each request. It is reset to 1 by every reload, raised before a
     * load-more request and lowered again if that request fails.
     */
    int mCurrentPage = 1;
    /**
     * Total page count as the server returns it. Each use goes through Integer.parseInt, so a
     * non-numeric value throws NumberFormatException inside the callback.
     */
    String totalPageCount = "";
    /**
     * The default bus. The activity registers in onCreate and unregisters in onDestroy, so refresh
     * events only reach a live screen.
     */
    EventBus myEventBus = EventBus.getDefault();
    public static Boolean isNeedToRefresh = false;


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate; without it the bus would keep a reference to
        // the destroyed activity and keep calling it.
        myEventBus.unregister(this);

    }

    /**
     * Every EBRefreshCart post reloads the list from page 1. MAIN delivery is required because
     * callFriendRequestList touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EBRefreshCart event) {
        callFriendRequestList();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivitySearchFriendBinding.inflate(getLayoutInflater());
        View view = mBinding.getRoot();
        // Registered before the first load, so a refresh posted while that load is in flight still
        // triggers a reload.
        myEventBus.register(this);
        setContentView(view);
        CommonFunctions.getInstance().ChangeStatusBarColor(this);
        mBinding.tvTitle.setText("Friend Request");
        mBinding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonFunctions.getInstance().HideSoftKeyboard(FriendRequestListActivity.this);
                finish();
            }
        });
        mBinding.llSearch.setVisibility(View.GONE);
        mBinding.btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Blank or whitespace-only input is ignored. The previous search string stays, and
                // no request is sent.
                if (!mBinding.edTitle.getText().toString().trim().isEmpty()) {
                    mSearchString = mBinding.edTitle.getText().toString().trim();
                    callFriendRequestList();
                }

            }
        });
        callFriendRequestList();

    }

    private void callFriendRequestList() {
        // A new list object, not just a cleared one. Any load-more callback still in flight holds
        // the old list as pageList, fails the identity check and discards its page.
        mFriendList = new ArrayList<>();
        mFriendList.clear();
        mCurrentPage = 1;
        // Both the list and the no-data view stay hidden until the response decides which one to
        // show.
        mBinding.rvFriendList.setVisibility(View.GONE);
        if (!mFriendList.isEmpty()) {
            mFriendList.clear();

        }
        if (mFriendListingAdapter != null) {
            mFriendListingAdapter.notifyDataSetChanged();

        }

        mBinding.nodata.llParent.setVisibility(View.GONE);

        // The progress dialog is a shared singleton, so it is shown only if a previous call has
        // not already shown it.
        if (!CustomProgressDialog.getInstance().isShowing()) {
            CustomProgressDialog.getInstance().show(FriendRequestListActivity.this);
        }
        CommonApiCalls.getInstance().friendRequestList(FriendRequestListActivity.this, mCurrentPage, mSearchString, new APICommonCallback.Listener() {
            @Override
            public void onSuccess(Object object) {
                // Dismissed on success here and on failure below, so the dialog never outlives the
                // request.
                CustomProgressDialog.getInstance().dismiss();
                SearchFriendListApiResponse response = (SearchFriendListApiResponse) object;
                // Null or empty data takes the else branch and shows the no-data message, the same
                // as a network failure.
                if (response.getData() != null && mFriendList != null && response.getData().size() > 0) {

                    mCurrentPage = 1;
                    mBinding.rvFriendList.setVisibility(View.VISIBLE);
                    mFriendList.clear();
                    mFriendList.addAll(response.getData());
                    mBinding.rvFriendList.setHasFixedSize(true);
                    mLayoutManager = new LinearLayoutManager(FriendRequestListActivity.this);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(FriendRequestListActivity.this, LinearLayoutManager.VERTICAL, false);
                    mBinding.rvFriendList.setLayoutManager(linearLayoutManager);
                    // A new adapter is built for each page-1 load, bound to the same mFriendList
                    // that load-more later appends to and that the footer logic edits.
                    mFriendListingAdapter = new FriendListingAdapter(FriendRequestListActivity.this, mFriendList, mBinding.rvFriendList, "Request");
                    mBinding.rvFriendList.setAdapter(mFriendListingAdapter);
                    if (mFriendList.size() == 0) {
                        mBinding.rvFriendList.setVisibility(View.GONE);
                    }
                    totalPageCount = response.getTotalPages();

                    // Example: totalPages "3" gives 1 + 1 <= 3, so the listener is installed; "1"
                    // gives 2 <= 1 false, so a single-page result never asks for more.
                    if (mCurrentPage + 1 <= Integer.parseInt(totalPageCount)) {
                        mFriendListingAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
                            @Override
                            public void onLoadMore() {

                                // The counter is raised before the check. With three pages,
                                // successive triggers request pages 2 and 3; after that the check
                                // fails and no request is sent.
                                mCurrentPage = mCurrentPage + 1;
                                if (mCurrentPage <= Integer.parseInt(totalPageCount)) {
                                    if (mFriendList != null && mFriendListingAdapter != null) {
                                        // Captures which list this request belongs to, so the
                                        // callbacks can tell whether a reload has replaced
                                        // mFriendList meanwhile.
                                        List<SearchFriendListApiResponse.Datum> pageList = mFriendList;

                                        // A null item serves as the loading footer at the end of
                                        // the list. Both callbacks remove it as the last element
                                        // before doing anything else.
                                        mFriendList.add(null);
                                        mFriendListingAdapter.notifyItemInserted(mFriendList.size() - 1);

                                        CommonApiCalls.getInstance().friendRequestList(FriendRequestListActivity.this, mCurrentPage, mSearchString, new APICommonCallback.Listener() {
                                            @Override
                                            public void onSuccess(Object object) {
                                                // A reload has swapped in a new list, so this page
                                                // belongs to a list that is no longer shown and is
                                                // dropped.
                                                if (pageList != mFriendList) return;
                                                SearchFriendListApiResponse response = (SearchFriendListApiResponse) object;
                                                if (response.getData() != null) {
                                                    if (mFriendList != null && mFriendListingAdapter != null) {
                                                        mFriendList.remove(mFriendList.size() - 1);
                                                        // The footer's old position, taken after removal.
                                                        // Example: ten items plus the footer at index 10;
                                                        // after removal the size is 10, so item 10 is
                                                        // reported removed.
                                                        final int footer = mFriendList.size();
                                                        // Notifications are posted to the RecyclerView's
                                                        // queue rather than sent directly, so they run after
                                                        // the current pass. Each one rechecks the adapter in
                                                        // case it was cleared by then.
                                                        mBinding.rvFriendList.post(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                if (mFriendListingAdapter != null) {
                                                                    mFriendListingAdapter.notifyItemRemoved(footer);
                                                                }
                                                            }
                                                        });

                                                        mFriendList.addAll(response.getData());

                                                        mBinding.rvFriendList.post(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                if (mFriendListingAdapter != null) {

                                                                    mFriendListingAdapter.notifyDataSetChanged();
                                                                }
                                                            }
                                                        });
                                                        if (mFriendListingAdapter != null) {
                                                            // Marks this page as finished in the adapter. The
                                                            // failure path below does the same after restoring
                                                            // the list.
                                                            mFriendListingAdapter.setLoaded();
                                                        }
                                                    }
                                                }
                                            }

                                            @Override
                                            public void onFailure(String reason) {
                                                if (pageList != mFriendList) return;
                                                // On failure the footer is removed and reported at
                                                // its old index, and the page number is rolled back
                                                // so the next trigger retries the same page.
                                                mFriendList.remove(mFriendList.size() - 1);
                                                mFriendListingAdapter.notifyItemRemoved(mFriendList.size());
                                                mCurrentPage--;
                                                mFriendListingAdapter.setLoaded();
                                            }
                                        });
                                    }
                                }

                            }
                        });
                    }
                } else {
                    // Reached when the first page has no data, e.g. a search that matches nothing.
                    mBinding.nodata.tvNoDataMessage.setText("You don't have any pending friend requests.");
                    mBinding.nodata.llParent.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(String reason) {
                CustomProgressDialog.getInstance().dismiss();
                mBinding.nodata.tvNoDataMessage.setText("You don't have any pending friend requests.");
                mBinding.nodata.llParent.setVisibility(View.VISIBLE);

            }
        });
    }
}
