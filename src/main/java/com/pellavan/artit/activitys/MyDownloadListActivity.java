/*
 * Shows a paged list of posts from the myDownloads request in a vertical RecyclerView, with an
 * empty-state panel when there is nothing to show. onCreate builds the screen and calls
 * callPostList once. callPostList resets the state, shows the shared progress dialog and asks for
 * page 1. On success it builds a new adapter over mFeedDataList and, if the server reports more
 * than one page, installs a load-more listener. That listener fetches each next page and appends
 * it to the same list the adapter holds. mCurrentPage and totalPageCount are shared between the
 * first request and every load-more callback.
 */
package com.pellavan.artit.activitys;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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

public class MyDownloadListActivity  extends AppCompatActivity {

    /**
     * View binding for the feed layout; it is inflated first in onCreate, and every view access in
     * this class goes through it.
     */
    ActivityFeedlistBinding mBinding;

    FeedListingAdapter mFeedListingAdapter;
    /**
     * Backing list handed to the adapter by reference, so in-place changes here appear after a
     * notify call. While a page loads, its last entry is a temporary null footer.
     */
    private List<PostListApiResponse.Datum> mFeedDataList;
    private LinearLayoutManager mLayoutManager;
    /**
     * Static, set to the newest instance in onCreate.
     */
    public static Activity mActivity;
    /**
     * One-based number of the last page requested; load-more raises it before each request and
     * lowers it again if that request fails.
     */
    int mCurrentPage = 1;
    /**
     * Total page count kept as the server's string and parsed at each check; Integer.parseInt
     * throws NumberFormatException if it is not a plain integer.
     */
    String totalPageCount = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be inflated before setContentView and before anything else reads
        // mBinding.
        mBinding = ActivityFeedlistBinding.inflate(getLayoutInflater());
        View view = mBinding.getRoot();
        setContentView(view);
        mActivity = this;

        CommonFunctions.getInstance().ChangeStatusBarColor(this);

        mBinding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // The list must exist before callPostList, which clears it straight away.
        mFeedDataList = new ArrayList<>();
        mBinding.tvTitle.setText("Downloads");
        callPostList();
    }

    private void callPostList() {

        // Starts again from page 1 and hides both the list and the empty panel, so only the
        // progress dialog shows while loading. An adapter from an earlier load, if any, is told
        // its list is now empty.
        mFeedDataList.clear();
        mCurrentPage = 1;
        mBinding.rvFeed.setVisibility(View.GONE);
        if (!mFeedDataList.isEmpty()) {
            mFeedDataList.clear();
        }
        mBinding.nodata.llParent.setVisibility(View.GONE);
        if (mFeedListingAdapter != null) {
            mFeedListingAdapter.notifyDataSetChanged();
        }

        // The dialog is a shared singleton, so it is shown only when not already up, which keeps a
        // second one from stacking.
        if (!CustomProgressDialog.getInstance().isShowing()) {
            CustomProgressDialog.getInstance().show(MyDownloadListActivity.this);
        }
        CommonApiCalls.getInstance().myDownloads(this, mCurrentPage, new APICommonCallback.Listener() {
            @Override
            public void onSuccess(Object object) {
                // The dialog is dismissed first in both callbacks, so it closes whatever the
                // result.
                CustomProgressDialog.getInstance().dismiss();
                PostListApiResponse mPostListApiResponse = (PostListApiResponse) object;
                // Null data and an empty page both end in the same empty-list message.
                if (mPostListApiResponse.getData() != null && mFeedDataList != null) {
                    if (mPostListApiResponse.getData().size() > 0) {

                        mPostListApiResponse.getFeaturedFriend();

                        mCurrentPage = 1;
                        mBinding.rvFeed.setVisibility(View.VISIBLE);
                        mFeedDataList.clear();
                        mFeedDataList.addAll(mPostListApiResponse.getData());
                        mBinding.rvFeed.setHasFixedSize(true);
                        mLayoutManager = new LinearLayoutManager(MyDownloadListActivity.this);
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(
                                MyDownloadListActivity.this,
                                RecyclerView.VERTICAL, false);
                        // A fresh vertical layout manager and adapter are built on each successful
                        // first page; the adapter gets the "download" mode string and the same
                        // list object.
                        mBinding.rvFeed.setLayoutManager(linearLayoutManager);
                        mFeedListingAdapter = new FeedListingAdapter(MyDownloadListActivity.this, mFeedDataList,
                                mBinding.rvFeed, null,"download");
                        mBinding.rvFeed.setAdapter(mFeedListingAdapter);

                        if (mFeedDataList.size() == 0) {
                            mBinding.rvFeed.setVisibility(View.GONE);
                        }

                        // Worked example: with total "3", 1 + 1 <= 3 installs the listener, and
                        // scrolling then asks for pages 2 and 3. A fourth trigger raises
                        // mCurrentPage to 4, fails the check below, and sends nothing. With total
                        // "1" no listener is set, so only the first page is ever shown.
                        totalPageCount = mPostListApiResponse.getTotal_pages();
                        if (mCurrentPage + 1 <= Integer.parseInt(totalPageCount)) {
                            mFeedListingAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
                                @Override
                                public void onLoadMore() {
                                    // The page is raised before the request so the number sent
                                    // matches mCurrentPage; onFailure lowers it back.
                                    mCurrentPage = mCurrentPage + 1;
                                    if (mCurrentPage <= Integer.parseInt(totalPageCount)) {
                                        if (mFeedDataList != null && mFeedListingAdapter != null) {
                                            // A null entry is appended as the loading footer and
                                            // announced at its index; with 10 posts the footer
                                            // sits at index 10.
                                            mFeedDataList.add(null);
                                            mFeedListingAdapter.notifyItemInserted(mFeedDataList.size() - 1);
                                            CommonApiCalls.getInstance().myDownloads(MyDownloadListActivity.this, mCurrentPage, new APICommonCallback.Listener() {
                                                @Override
                                                public void onSuccess(Object object) {
                                                    PostListApiResponse mPostListApiResponse = (PostListApiResponse) object;
                                                    if (mPostListApiResponse.getData() != null
                                                            && mFeedDataList != null && mFeedListingAdapter != null) {

                                                        // The footer is always last, so it comes off before
                                                        // the new page is appended; this keeps the posts in
                                                        // one run. Its former index is the new size, 10 in
                                                        // the example above.
                                                        mFeedDataList.remove(mFeedDataList.size() - 1);
                                                        final int footer = mFeedDataList.size();
                                                        // Both notifications are posted to the view's
                                                        // message queue, so they run after this callback has
                                                        // already appended the new items. The removal notice
                                                        // is then followed by a full refresh.
                                                        mBinding.rvFeed.post(new Runnable() {
                                                            public void run() {
                                                                if (mFeedListingAdapter != null)
                                                                    mFeedListingAdapter.notifyItemRemoved(footer);
                                                            }
                                                        });
                                                        mFeedDataList.addAll(mPostListApiResponse.getData());
                                                        mBinding.rvFeed.post(new Runnable() {
                                                            public void run() {
                                                                if (mFeedListingAdapter != null)
                                                                    mFeedListingAdapter.notifyDataSetChanged();
                                                            }
                                                        });
                                                        if (mFeedListingAdapter != null)
                                                            mFeedListingAdapter.setLoaded();
                                                    }
                                                }

                                                @Override
                                                public void onFailure(String message) {
                                                    // The footer goes, and the next scroll to the end
                                                    // asks for the same page again.
                                                    mFeedDataList.remove(mFeedDataList.size() - 1);
                                                    // After the remove, size() equals the index the
                                                    // footer had, so this names the row that was just
                                                    // dropped.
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
                        // An empty first page shows the empty-list panel and leaves the list
                        // hidden.
                        mBinding.nodata.tvNoDataMessage.setText("Oops. Your download list is empty");
                        mBinding.nodata.llParent.setVisibility(View.VISIBLE);
                    }
                }else {
                    mBinding.nodata.tvNoDataMessage.setText("Oops. Your download list is empty");
                    mBinding.nodata.llParent.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(String message) {
                // A failed first request shows the same empty-list text as an empty result, so the
                // screen does not tell the two apart.
                CustomProgressDialog.getInstance().dismiss();
                mBinding.nodata.tvNoDataMessage.setText("Oops. Your download list is empty");
                 mBinding.nodata.llParent.setVisibility(View.VISIBLE);
            }
        });


    }
}
