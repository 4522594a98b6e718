/*
 * Runs a friend search for the text typed into the title field, started either by the search
 * button or by the keyboard's search action. callSearchFriend is the single entry point: it resets
 * the list and the page, shows the progress dialog, asks CommonApiCalls for page 1 and then builds
 * a new adapter from the response. When the response reports further pages, a load-more listener
 * on that adapter appends later pages, keeping a null footer entry in the list while each request
 * is in flight. An EBRefreshCart event on the EventBus reruns the last query; the activity
 * registers in onCreate and unregisters in onDestroy.
 */
package com.pellavan.artit.activitys;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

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

public class SearchFriendActivity extends AppCompatActivity {
    ActivitySearchFriendBinding mBinding;
    List<CategoryListApiResponse.Datum> mCategoryData;
    /**
     * Default EventBus instance; the register call in onCreate must stay paired with the
     * unregister in onDestroy, or events would reach a destroyed activity.
     */
    EventBus myEventBus = EventBus.getDefault();
    public static Boolean isNeedToRefresh = false;
    /**
     * Rebuilt as a new instance on every search; page callbacks compare their captured reference
     * against this field to tell whether their results still belong to the current search.
     */
    private List<SearchFriendListApiResponse.Datum> mFriendList;
    FriendListingAdapter mFriendListingAdapter;
    private LinearLayoutManager mLayoutManager;
    int mImageType=0;
    /**
     * Last non-blank trimmed query; the refresh event and every page request reuse it, and it
     * stays empty until the first search.
     */
    String mSearchString="";
    /**
     * The first page is 1. Every new search in callSearchFriend resets this to 1.
     */
    int mCurrentPage=1;
    /**
     * Page total kept as the response's text and parsed with Integer.parseInt at each comparison.
     */
    String totalPageCount="";

    @Override
    public void onDestroy() {
        super.onDestroy();
        myEventBus.unregister(this);
    }

    /**
     * Runs on the main thread because callSearchFriend touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EBRefreshCart event) {
        // Reruns the stored query from page 1, discarding any pages already loaded.
        callSearchFriend();
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivitySearchFriendBinding.inflate(getLayoutInflater());
        View view = mBinding.getRoot();
        myEventBus.register(this);
        setContentView(view);
        CommonFunctions.getInstance().ChangeStatusBarColor(this);

        mBinding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonFunctions.getInstance().HideSoftKeyboard(SearchFriendActivity.this);
                finish();
            }
        });

        mBinding.btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Whitespace-only input sends no request and leaves current results on screen.
                if (!mBinding.edTitle.getText().toString().trim().isEmpty()) {
                    mSearchString=mBinding.edTitle.getText().toString().trim();
                    callSearchFriend();
                }
            }
        });

        mBinding.edTitle.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled; returning true consumes it even for blank
                // input, while false lets the system handle other actions.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (!mBinding.edTitle.getText().toString().trim().isEmpty()) {
                        mSearchString=mBinding.edTitle.getText().toString().trim();
                        callSearchFriend();
                    }
                    return true;
                } else {
                    return false;
                }
            }
        });

    }

    private void callSearchFriend() {
        // A fresh list rather than clearing the old one, so callbacks from an earlier search still
        // hold the old reference and fail the pageList check below.
        mFriendList = new ArrayList<SearchFriendListApiResponse.Datum>();
        mFriendList.clear();
        mCurrentPage = 1;

        // List and no-data view both stay hidden until the response decides which one to show.
        mBinding.rvFriendList.setVisibility(View.GONE);

        if (!mFriendList.isEmpty()) {
            mFriendList.clear();
        }
        mBinding.nodata.llParent.setVisibility(View.GONE);

        if (mFriendListingAdapter != null) {
            mFriendListingAdapter.notifyDataSetChanged();
        }

        // Shows the dialog only when it isn't already up, so repeated searches don't stack
        // dialogs; both callbacks dismiss it.
        if (!CustomProgressDialog.getInstance().isShowing()) {
            CustomProgressDialog.getInstance().show(this);
        }
        CommonApiCalls.getInstance().searchFriend(SearchFriendActivity.this, mCurrentPage, mSearchString, new APICommonCallback.Listener() {
            @Override
            public void onSuccess(Object object) {
                CustomProgressDialog.getInstance().dismiss();
                SearchFriendListApiResponse response = (SearchFriendListApiResponse) object;
                // A null or empty data list falls through to the no-data message instead of
                // building an adapter.
                if (response.getData() != null && mFriendList != null && response.getData().size() > 0) {
                    mCurrentPage = 1;
                    mBinding.rvFriendList.setVisibility(View.VISIBLE);
                    mFriendList.clear();
                    mFriendList.addAll(response.getData());
                    mBinding.rvFriendList.setHasFixedSize(true);
                    mLayoutManager = new LinearLayoutManager(SearchFriendActivity.this);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(SearchFriendActivity.this, LinearLayoutManager.VERTICAL, false);
                    mBinding.rvFriendList.setLayoutManager(layoutManager);
                    // A new adapter for every successful search, so the load-more listener below
                    // is attached to this search's adapter only.
                    mFriendListingAdapter = new FriendListingAdapter(SearchFriendActivity.this, mFriendList, mBinding.rvFriendList,"Search");
                    mBinding.rvFriendList.setAdapter(mFriendListingAdapter);
                    if (mFriendList.size() == 0) {
                        mBinding.rvFriendList.setVisibility(View.GONE);
                    }

                    totalPageCount = response.getTotalPages();

                    // Example: totalPages "3" gives 2 <= 3, so the listener is attached; "1" gives
                    // 2 > 1, and no listener means the list stops at page 1.
                    if (mCurrentPage + 1 <= Integer.parseInt(totalPageCount)) {
                        mFriendListingAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
                            @Override
                            public void onLoadMore() {
                                // The page number is incremented before the bounds check; once
                                // past the last page nothing is requested.
                                mCurrentPage = mCurrentPage + 1;
                                if (mCurrentPage <= Integer.parseInt(totalPageCount) && mFriendList != null && mFriendListingAdapter != null) {
                                    // Captures which list this request belongs to; a newer search
                                    // replaces mFriendList, and both callbacks then return without
                                    // touching the new list.
                                    List<SearchFriendListApiResponse.Datum> pageList = mFriendList;
                                    // The null entry is a footer placeholder that both callbacks
                                    // remove as the last item, so it must be removed before new
                                    // rows are appended.
                                    mFriendList.add(null);
                                    mFriendListingAdapter.notifyItemInserted(mFriendList.size() - 1);

                                    CommonApiCalls.getInstance().searchFriend(SearchFriendActivity.this, mCurrentPage, mSearchString, new APICommonCallback.Listener() {
                                        @Override
                                        public void onSuccess(Object object) {
                                            if (pageList != mFriendList) return;
                                            SearchFriendListApiResponse response = (SearchFriendListApiResponse) object;
                                            if (response.getData() != null && mFriendList != null && mFriendListingAdapter != null) {
                                                mFriendList.remove(mFriendList.size() - 1);
                                                // Index of the removed placeholder; for 20 rows plus
                                                // the null, size is 20 after removal, so footer is
                                                // 20.
                                                final int footer = mFriendList.size();

                                                // Notifications are posted to the RecyclerView's
                                                // queue, so they run after this callback returns and
                                                // after the new rows are already in the list.
                                                mBinding.rvFriendList.post(new Runnable() {
                                                    public void run() {
                                                        if (mFriendListingAdapter != null) {
                                                            mFriendListingAdapter.notifyItemRemoved(footer);
                                                        }
                                                    }
                                                });

                                                mFriendList.addAll(response.getData());
                                                mBinding.rvFriendList.post(new Runnable() {
                                                    public void run() {
                                                        if (mFriendListingAdapter != null) {
                                                            mFriendListingAdapter.notifyDataSetChanged();
                                                        }
                                                    }
                                                });
                                                if (mFriendListingAdapter != null) {
                                                    // setLoaded runs on both success and failure, each
                                                    // time after the placeholder is removed.
                                                    mFriendListingAdapter.setLoaded();
                                                }

                                            }
                                        }

                                        @Override
                                        public void onFailure(String message) {
                                            if (pageList != mFriendList) return;
                                            mFriendList.remove(mFriendList.size() - 1);
                                            mFriendListingAdapter.notifyItemRemoved(mFriendList.size());
                                            // Rolls the page number back so the next load-more
                                            // retries the same page.
                                            mCurrentPage--;
                                            mFriendListingAdapter.setLoaded();
                                        }
                                    });

                                }
                            }
                        });
                    }

                }
                else {
                    // The empty-result path and the onFailure path below show the same message.
                    mBinding.nodata.tvNoDataMessage.setText("Oops. We could not find any users. Please modify the search and try again.");
                    mBinding.nodata.llParent.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onFailure(String message) {
                CustomProgressDialog.getInstance().dismiss();
                mBinding.nodata.tvNoDataMessage.setText("Oops. We could not find any users. Please modify the search and try again.");
                mBinding.nodata.llParent.setVisibility(View.VISIBLE);
            }
        });

    }
}
