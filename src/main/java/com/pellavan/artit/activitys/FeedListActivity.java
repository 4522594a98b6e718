/*
 * Shows a paged list of one friend's posts, chosen by the "friendKey" and "friendName" intent
 * extras. onCreate builds the view, then callPostList resets to page 1, shows a progress dialog
 * and asks postListFriend for the first page. A non-empty first page gets a new adapter over
 * mFeedDataList. When more pages exist, a load-more listener is also installed that appends later
 * pages to that same list, with a null entry standing in as a loading footer while a request runs.
 * An empty or failed first answer shows the no-data panel instead.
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

public class FeedListActivity extends AppCompatActivity {

    ActivityFeedlistBinding mBinding;
    /**
     * Backing list handed to the adapter by reference, so rows are added and removed here and then
     * announced to the adapter with notify calls.
     */
    private List<PostListApiResponse.Datum> mFeedDataList;
    FeedListingAdapter mFeedListingAdapter;
    /**
     * Page last requested: set to 1 on reload, raised before each extra page and lowered again if
     * that page's request fails.
     */
    int mCurrentPage = 1;
    /**
     * Static handle to the running instance so other classes can reach it; onDestroy clears it
     * only while it still points to this instance.
     */
    public static Activity mActivity;
    private LinearLayoutManager mLayoutManager;
    /**
     * Page total as the server sends it, in text form; it is parsed with Integer.parseInt at each
     * comparison.
     */
    String totalPageCount = "";
    String friendKey = "",friendName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityFeedlistBinding.inflate(getLayoutInflater());
        View view = mBinding.getRoot();
        setContentView(view);
        mActivity = this;
        // friendKey selects whose posts postListFriend returns; friendName only fills the title.
        friendKey = getIntent().getStringExtra("friendKey");
        friendName = getIntent().getStringExtra("friendName");
        CommonFunctions.getInstance().ChangeStatusBarColor(this);
        mBinding.imgBack.setOnClickListener(v -> onBackPressed());

        mFeedDataList = new ArrayList<>();
        mBinding.tvTitle.setText(friendName);
        callPostList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this guard, an older instance destroyed after a newer one started would wipe the
        // newer instance's handle.
        if (mActivity == this) {
            mActivity = null;
        }
    }




    /**
     * Reloads from page 1: the list is emptied and the RecyclerView and no-data panel are hidden
     * before the request, so old rows are not shown while it runs.
     */
    private void callPostList() {
        mFeedDataList.clear();
        mCurrentPage = 1;
        mBinding.rvFeed.setVisibility(View.GONE);
        if (!mFeedDataList.isEmpty()) {
            mFeedDataList.clear();
        }
        if (mFeedListingAdapter != null) {
            mFeedListingAdapter.notifyDataSetChanged();
        }
        mBinding.nodata.llParent.setVisibility(View.GONE);
        // The dialog is shown only if not already showing, so a reload during another request does
        // not stack a second one.
        if (!CustomProgressDialog.getInstance().isShowing()) {
            CustomProgressDialog.getInstance().show(this);
        }
        CommonApiCalls.getInstance().postListFriend(this, friendKey, mCurrentPage, new APICommonCallback.Listener() {
            @Override
            public void onSuccess(Object object) {
                CustomProgressDialog.getInstance().dismiss();
                PostListApiResponse body = (PostListApiResponse) object;
                // The list is replaced only for a non-null, non-empty page; an empty first page
                // falls through to the no-data message.
                if (body.getData() != null && mFeedDataList != null && body.getData().size() > 0) {
                    body.getFeaturedFriend();
                    mCurrentPage = 1;
                    mBinding.rvFeed.setVisibility(View.VISIBLE);
                    mFeedDataList.clear();
                    mFeedDataList.addAll(body.getData());
                    mBinding.rvFeed.setHasFixedSize(true);
                    mLayoutManager = new LinearLayoutManager(FeedListActivity.this);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(FeedListActivity.this, LinearLayoutManager.VERTICAL, false);
                    mBinding.rvFeed.setLayoutManager(linearLayoutManager);
                    // A fresh adapter is built for each first page, so any listener set on a
                    // previous adapter goes with it.
                    mFeedListingAdapter = new FeedListingAdapter(FeedListActivity.this, mFeedDataList, mBinding.rvFeed, null, "home_feed");
                    mBinding.rvFeed.setAdapter(mFeedListingAdapter);
                    if (mFeedDataList.size() == 0) {
                        mBinding.rvFeed.setVisibility(View.GONE);
                    }
                    totalPageCount = body.getTotal_pages();

                    // The listener exists only if a second page does: with total_pages "3", 2 <= 3
                    // installs it; with "1", 2 <= 1 fails and scrolling loads nothing more.
                    if ((mCurrentPage + 1) <= Integer.parseInt(totalPageCount)) {
                        mFeedListingAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
                            @Override
                            public void onLoadMore() {
                                // The increment comes before the bound check, so with 3 pages a
                                // call made at page 3 moves to 4 and returns without a request.
                                mCurrentPage++;
                                if (mCurrentPage <= Integer.parseInt(totalPageCount) &&
                                        mFeedDataList != null && mFeedListingAdapter != null) {
                                    // A null entry at the end acts as the loading footer; its
                                    // insertion at index size-1 is announced to the adapter.
                                    mFeedDataList.add(null);
                                    mFeedListingAdapter.notifyItemInserted(mFeedDataList.size() - 1);
                                    CommonApiCalls.getInstance().postListFriend(FeedListActivity.this,friendKey, mCurrentPage, new APICommonCallback.Listener() {
                                        @Override
                                        public void onSuccess(Object object) {
                                            PostListApiResponse body = (PostListApiResponse) object;
                                            if (body.getData() != null && mFeedDataList != null && mFeedListingAdapter != null) {
                                                // The footer is dropped before the new rows are
                                                // appended: with 10 posts plus footer, index 10 is
                                                // removed, footer = 10, then the page's posts fill
                                                // from index 10 on.
                                                mFeedDataList.remove(mFeedDataList.size() - 1);
                                                final int footer = mFeedDataList.size();
                                                // Both notifications are posted to the
                                                // RecyclerView's queue, so they run after this
                                                // callback returns and in order: removal of the old
                                                // footer index first, then the full refresh.
                                                mBinding.rvFeed.post(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        if (mFeedListingAdapter != null) {
                                                            mFeedListingAdapter.notifyItemRemoved(footer);
                                                        }
                                                    }
                                                });
                                                mFeedDataList.addAll(body.getData());
                                                mBinding.rvFeed.post(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        if (mFeedListingAdapter != null) {
                                                            mFeedListingAdapter.notifyDataSetChanged();
                                                        }
                                                    }
                                                });
                                                if (mFeedListingAdapter != null) {
                                                    // On success and on failure alike, setLoaded is
                                                    // called once the footer has been removed.
                                                    mFeedListingAdapter.setLoaded();
                                                }
                                            }
                                        }

                                        @Override
                                        public void onFailure(String reason) {
                                            // On failure the footer goes and the page number steps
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
                        });
                    }
                } else {
                    // Reached for a null or empty first page; the failure path shows the same
                    // text.
                    mBinding.nodata.tvNoDataMessage.setText("There is no post here. Plese check again later.");
                    mBinding.nodata.llParent.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(String reason) {
                CustomProgressDialog.getInstance().dismiss();
                mBinding.nodata.tvNoDataMessage.setText("There is no post here. Plese check again later.");
                mBinding.nodata.llParent.setVisibility(View.VISIBLE);
            }
        });
    }


}
