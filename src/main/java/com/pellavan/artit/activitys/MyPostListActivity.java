/*
 * Shows the current user's posts in a paged vertical list. Page 1 loads in onCreate, and again in
 * onResume whenever the public static isNeedToRefresh flag is true. callPostList resets the list,
 * shows the progress dialog and fetches through CommonApiCalls.myPosts. On success it rebuilds the
 * layout manager and adapter over mFeedDataList. If more pages exist, a load-more listener fetches
 * them one at a time, with a null placeholder row at the end while each request runs. An empty or
 * failed first page shows the no-data panel instead.
 */
package com.pellavan.artit.activitys;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pellavan.artit.adapters.FeedListingAdapter;
import com.pellavan.artit.api.APICommonCallback;
import com.pellavan.artit.api.CommonApiCalls;
import com.pellavan.artit.apimodel.PostListApiResponse;
import com.pellavan.artit.databinding.ActivityFeedlistBinding;
import com.pellavan.artit.utils.app.OnLoadMoreListener;
import com.pellavan.artit.utils.common.CommonFunctions;
import com.pellavan.artit.utils.common.CustomProgressDialog;

import java.util.ArrayList;
import java.util.List;

public class MyPostListActivity extends AppCompatActivity {

    ActivityFeedlistBinding mBinding;
    /**
     * Assigned to the newest instance in onCreate and cleared when that instance is destroyed.
     */
    public static Activity mActivity;
    /**
     * Backing list handed by reference to FeedListingAdapter, so every change here must be
     * followed by the matching notify call; while a later page is loading, its last entry is a
     * null placeholder.
     */
    private List<PostListApiResponse.Datum> mFeedDataList;
    FeedListingAdapter mFeedListingAdapter;
    private LinearLayoutManager mLayoutManager;
    /**
     * One-based number of the last page requested; load-more raises it before each request and
     * lowers it again if that request fails.
     */
    int mCurrentPage = 1;
    /**
     * Raw total_pages string from the last successful first-page response, parsed again on every
     * load-more call.
     */
    String totalPageCount = "";
    /**
     * Static, so any code can set it regardless of instance; onResume consumes it by resetting it
     * to false.
     */
    public static Boolean isNeedToRefresh = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityFeedlistBinding.inflate(getLayoutInflater());
        View view = mBinding.getRoot();
        setContentView(view);
        mActivity = this;

        CommonFunctions.getInstance().ChangeStatusBarColor(this);
        mBinding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        mFeedDataList = new ArrayList<>();
        mBinding.tvTitle.setText("My posts");
        callPostList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mActivity == this) {
            mActivity = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before reloading, so one request to refresh causes exactly one
        // reload.
        if (isNeedToRefresh) {
            isNeedToRefresh = false;
            callPostList();
        }
    }


    private void callPostList() {
        // Rows are cleared and the adapter notified before the request, so stale posts never show
        // beside fresh ones.
        mFeedDataList.clear();
        mCurrentPage = 1;

        mBinding.rvFeed.setVisibility(View.GONE);
        if (!mFeedDataList.isEmpty()) {
            mFeedDataList.clear();
        }
        mBinding.nodata.llParent.setVisibility(View.GONE);
        // Null until the first successful response creates the adapter.
        if (mFeedListingAdapter != null) {
            mFeedListingAdapter.notifyDataSetChanged();
        }
        // The dialog is shown only if not already up; only this first-page request uses it, since
        // later pages use the placeholder row instead.
        if (!CustomProgressDialog.getInstance().isShowing()) {
            CustomProgressDialog.getInstance().show(MyPostListActivity.this);
        }
        CommonApiCalls.getInstance().myPosts(MyPostListActivity.this, mCurrentPage, new APICommonCallback.Listener() {
            @Override
            public void onSuccess(Object objectResponse) {
                CustomProgressDialog.getInstance().dismiss();
                PostListApiResponse postListApiResponse = (PostListApiResponse) objectResponse;
                // Null data and an empty page both fall to the else branch and show the no-data
                // message.
                if (postListApiResponse.getData() != null && mFeedDataList != null && postListApiResponse.getData().size() > 0) {
                    postListApiResponse.getFeaturedFriend();
                    mCurrentPage = 1;
                    mBinding.rvFeed.setVisibility(View.VISIBLE);
                    mFeedDataList.clear();
                    mFeedDataList.addAll(postListApiResponse.getData());

                    mBinding.rvFeed.setHasFixedSize(true);
                    mLayoutManager = new LinearLayoutManager(MyPostListActivity.this);
                    // A new layout manager and adapter are built on each successful first-page
                    // load, replacing any from an earlier refresh.
                    LinearLayoutManager layoutManager = new LinearLayoutManager(MyPostListActivity.this, LinearLayoutManager.VERTICAL, false);
                    mBinding.rvFeed.setLayoutManager(layoutManager);

                    mFeedListingAdapter = new FeedListingAdapter(MyPostListActivity.this, mFeedDataList, mBinding.rvFeed, null, "mypost");
                    mBinding.rvFeed.setAdapter(mFeedListingAdapter);
                    if (mFeedDataList.size() == 0) {
                        mBinding.rvFeed.setVisibility(View.GONE);
                    }

                    totalPageCount = postListApiResponse.getTotal_pages();

                    // Example: total_pages "3" gives 2 <= 3, so the listener is installed;
                    // total_pages "1" gives 2 <= 1, so no more pages are fetched. total_pages must
                    // be a decimal integer string, or parseInt throws NumberFormatException.
                    if (mCurrentPage + 1 <= Integer.parseInt(totalPageCount)) {

                        mFeedListingAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
                            //load more from here
                            @Override
                            public void onLoadMore() {
                                // Example with 3 pages: successive calls request pages 2 and 3; a
                                // further call raises the counter to 4 and sends nothing.
                                mCurrentPage++;
                                if (mCurrentPage <= Integer.parseInt(totalPageCount)) {
                                    if (mFeedDataList != null && mFeedListingAdapter != null) {
                                        // The null entry is the loading row, and its index is the
                                        // new last position.
                                        mFeedDataList.add(null);
                                        mFeedListingAdapter.notifyItemInserted(mFeedDataList.size() - 1);
                                        CommonApiCalls.getInstance().myPosts(MyPostListActivity.this, mCurrentPage, new APICommonCallback.Listener() {
                                            @Override
                                            public void onSuccess(Object objectResponse) {
                                                PostListApiResponse nextPageResponse = (PostListApiResponse) objectResponse;
                                                if (nextPageResponse.getData() != null && mFeedDataList != null && mFeedListingAdapter != null) {
                                                    // The placeholder is removed first, and footer keeps
                                                    // its old index for the removal notice. Example: 10
                                                    // posts + placeholder = 11 entries; after removal
                                                    // footer = 10.
                                                    mFeedDataList.remove(mFeedDataList.size() - 1);
                                                    final int footer = mFeedDataList.size();
                                                    // Posting defers the notification to a later turn of
                                                    // the message queue, outside any layout or scroll
                                                    // pass now running.
                                                    mBinding.rvFeed.post(new Runnable() {
                                                        public void run() {
                                                            if (mFeedListingAdapter != null) {
                                                                mFeedListingAdapter.notifyItemRemoved(footer);
                                                            }
                                                        }
                                                    });

                                                    // The new page is appended directly; the full
                                                    // refresh posted next covers these rows as well as
                                                    // the removed placeholder.
                                                    mFeedDataList.addAll(nextPageResponse.getData());
                                                    mBinding.rvFeed.post(new Runnable() {
                                                        public void run() {
                                                            if (mFeedListingAdapter != null) {
                                                                mFeedListingAdapter.notifyDataSetChanged();
                                                            }
                                                        }
                                                    });

                                                    if (mFeedListingAdapter != null) {
                                                        mFeedListingAdapter.setLoaded();
                                                    }
                                                }
                                            }

                                            @Override
                                            public void onFailure(String message) {
                                                // The placeholder is removed and the counter rolled
                                                // back, so the next load-more asks for the same page
                                                // again.
                                                mFeedDataList.remove(mFeedDataList.size() - 1);
                                                mFeedListingAdapter.notifyItemRemoved(mFeedDataList.size());
                                                mCurrentPage--;
                                                mFeedListingAdapter.setLoaded();
                                            }
                                        });
                                    }
                                }
                            }
                        });
                    }

                } else {
                    // The same message is used for an empty first page and, below, for a failed
                    // request.
                    mBinding.nodata.tvNoDataMessage.setText("You haven't submitted any posts yet.");
                    mBinding.nodata.llParent.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(String message) {
                CustomProgressDialog.getInstance().dismiss();
                mBinding.nodata.tvNoDataMessage.setText("You haven't submitted any posts yet.");
                mBinding.nodata.llParent.setVisibility(View.VISIBLE);
            }
        });
    }

}
