/*
 * Shows the user's friends in a paged list from the friendList API, passing a search string that
 * is empty unless one has been entered. callFriendList starts each reload at page 1 with a
 * brand-new list object and a new adapter. A load-more listener appends later pages behind a null
 * loading footer. Each extra-page request remembers the list it started on, and its callbacks
 * return early if a reload has replaced mFriendList meanwhile. The screen listens on the default
 * EventBus, and any EBRefreshCart event reloads the list.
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

public class FriendListActivity extends AppCompatActivity {

    ActivitySearchFriendBinding mBinding;
    List<CategoryListApiResponse.Datum> mCategoryData;
    int mImageType = 0;
    /**
     * Empty until a non-blank search is submitted; after that it is reused for every reload and
     * every extra page.
     */
    String mSearchString = "";
    int mCurrentPage = 1;
    String totalPageCount = "";
    /**
     * Replaced by a new object on each reload; pending page callbacks compare this reference with
     * the list they began on.
     */
    private List<SearchFriendListApiResponse.Datum> mFriendList;
    FriendListingAdapter mFriendListingAdapter;
    private LinearLayoutManager mLayoutManager;
    public static Boolean isNeedToRefresh=false;
    /**
     * Registered in onCreate and unregistered in onDestroy, so events reach only a live screen.
     */
    EventBus myEventBus = EventBus.getDefault();

    @Override
    public void onDestroy() {
        super.onDestroy();
        myEventBus.unregister(this);
    }

    /**
     * Delivered on the main thread, so the reload may touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EBRefreshCart eb) {
        callFriendList();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivitySearchFriendBinding.inflate(getLayoutInflater());
        View view = mBinding.getRoot();
        // Registration comes before the first load, so an event posted from here on triggers a
        // reload.
        myEventBus.register(this);
        setContentView(view);
        CommonFunctions.getInstance().ChangeStatusBarColor(this);
        mBinding.tvTitle.setText("My friends");
        mBinding.imgBack.setOnClickListener(view1 -> finish());
        mBinding.llSearch.setVisibility(View.GONE);
        mBinding.btnSearch.setOnClickListener(view1 -> {
            // Blank input is ignored and leaves the previous search string in place.
            if (!mBinding.edTitle.getText().toString().trim().isEmpty()) {
                mSearchString = mBinding.edTitle.getText().toString().trim();
                callFriendList();
            }
        });
        callFriendList();
    }


    private void callFriendList() {
        // A new list rather than clearing the old one, so callbacks still holding the old list can
        // tell by reference that they are stale.
        mFriendList = new ArrayList<>();
        mFriendList.clear();
        mCurrentPage = 1;
        mBinding.rvFriendList.setVisibility(View.GONE);
        if (!mFriendList.isEmpty()) {
            mFriendList.clear();
        }
        if (mFriendListingAdapter != null) {
            mFriendListingAdapter.notifyDataSetChanged();
        }
        mBinding.nodata.llParent.setVisibility(View.GONE);
        // The dialog is shown only if not already showing, so a reload during another request does
        // not open a second one.
        if (!CustomProgressDialog.getInstance().isShowing()) {
            CustomProgressDialog.getInstance().show(this);
        }
        CommonApiCalls.getInstance().friendList(this, mCurrentPage, mSearchString, new APICommonCallback.Listener() {
            @Override
            public void onSuccess(Object object) {
                CustomProgressDialog.getInstance().dismiss();
                SearchFriendListApiResponse body = (SearchFriendListApiResponse) object;
                // Only a non-null, non-empty page replaces the list; an empty first page shows the
                // no-data message.
                if (body.getData() != null && mFriendList != null && body.getData().size() > 0) {
                    mCurrentPage = 1;
                    mBinding.rvFriendList.setVisibility(View.VISIBLE);
                    mFriendList.clear();
                    mFriendList.addAll(body.getData());
                    mBinding.rvFriendList.setHasFixedSize(true);
                    mLayoutManager = new LinearLayoutManager(FriendListActivity.this);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(FriendListActivity.this, LinearLayoutManager.VERTICAL, false);
                    mBinding.rvFriendList.setLayoutManager(linearLayoutManager);
                    // A new adapter per reload means the old adapter's load-more listener is no
                    // longer attached to the view.
                    mFriendListingAdapter = new FriendListingAdapter(FriendListActivity.this, mFriendList, mBinding.rvFriendList, "Friend");
                    mBinding.rvFriendList.setAdapter(mFriendListingAdapter);
                    if (mFriendList.size() == 0) {
                        mBinding.rvFriendList.setVisibility(View.GONE);
                    }
                    totalPageCount = body.getTotalPages();

                    // The listener exists only if a second page does: total "4" gives 2 <= 4 and
                    // installs it; total "1" gives 2 <= 1 and installs none.
                    if ((mCurrentPage + 1) <= Integer.parseInt(totalPageCount)) {
                        mFriendListingAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
                            @Override
                            public void onLoadMore() {
                                // The page number rises before the bound check, so at the last
                                // page a call moves one past it and sends no request.
                                mCurrentPage++;
                                if (mCurrentPage <= Integer.parseInt(totalPageCount) &&
                                        mFriendList != null && mFriendListingAdapter != null) {
                                    // The null entry is the loading footer, inserted at the end
                                    // and announced at index size-1.
                                    mFriendList.add(null);
                                    mFriendListingAdapter.notifyItemInserted(mFriendList.size() - 1);
                                    // Captures which list this request belongs to, for the checks
                                    // at the top of both callbacks.
                                    List<SearchFriendListApiResponse.Datum> pageList = mFriendList;
                                    CommonApiCalls.getInstance().friendList(FriendListActivity.this, mCurrentPage, mSearchString, new APICommonCallback.Listener() {
                                        @Override
                                        public void onSuccess(Object object) {
                                            // The answer of a list since reloaded is dropped.
                                            if (pageList != mFriendList) return;
                                            SearchFriendListApiResponse body = (SearchFriendListApiResponse) object;
                                            if (body.getData() != null && mFriendList != null && mFriendListingAdapter != null) {
                                                // The footer leaves before the page is appended:
                                                // with 20 friends plus footer, index 20 is removed,
                                                // footer = 20, and the new friends fill from index
                                                // 20 on.
                                                mFriendList.remove(mFriendList.size() - 1);
                                                final int footer = mFriendList.size();
                                                // Both notifications are posted to the
                                                // RecyclerView's queue, so they run after this
                                                // callback returns, the removal at the old footer
                                                // index first and the full refresh second.
                                                mBinding.rvFriendList.post(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        if (mFriendListingAdapter != null) {
                                                            mFriendListingAdapter.notifyItemRemoved(footer);
                                                        }
                                                    }
                                                });

                                                mFriendList.addAll(body.getData());

                                                mBinding.rvFriendList.post(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        if (mFriendListingAdapter != null) {
                                                            mFriendListingAdapter.notifyDataSetChanged();
                                                        }
                                                    }
                                                });
                                                // Both callbacks call setLoaded once the footer is
                                                // removed.
                                                if (mFriendListingAdapter != null) {
                                                    mFriendListingAdapter.setLoaded();
                                                }
                                            }
                                        }

                                        @Override
                                        public void onFailure(String reason) {
                                            if (pageList != mFriendList) return;
                                            // The footer goes, and the next scroll to the end asks
                                            // for the same page again.
                                            mFriendList.remove(mFriendList.size() - 1);
                                            mFriendListingAdapter.notifyItemRemoved(mFriendList.size());
                                            mCurrentPage--;
                                            mFriendListingAdapter.setLoaded();
                                        }
                                    });
                                }
                            }
                        });
                    }
                } else {
                    // Shown for a null or empty first page; the failure path shows the same text.
                    mBinding.nodata.tvNoDataMessage.setText("You haven't added any friends yet. Add friends and you will see more posts.");
                    mBinding.nodata.llParent.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(String reason) {
                CustomProgressDialog.getInstance().dismiss();
                mBinding.nodata.tvNoDataMessage.setText("You haven't added any friends yet. Add friends and you will see more posts.");
                mBinding.nodata.llParent.setVisibility(View.VISIBLE);
            }
        });
    }
}
