/*
 * Shows a paged notification list from userMessageList. It reloads from page 1 on create, on a
 * non-blank search submission, and whenever an EBRefreshCart event arrives on the default
 * EventBus. callMessageList swaps in a new list object each time and, after a successful first
 * page, a new adapter over that list. Load-more requests remember the list they started with and
 * drop their result if a reload has replaced it in the meantime. The activity registers with the
 * bus in onCreate and unregisters in onDestroy, so events reach it only while it exists.
 */
package com.pellavan.artit.activitys;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pellavan.artit.adapters.MessageListingAdapter;
import com.pellavan.artit.api.APICommonCallback;
import com.pellavan.artit.api.CommonApiCalls;
import com.pellavan.artit.apimodel.CategoryListApiResponse;
import com.pellavan.artit.apimodel.UserMessageListApiResponse;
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

public class MyMessageListActivity extends AppCompatActivity {
    ActivitySearchFriendBinding mBinding;
    MessageListingAdapter mMessageListingAdapter;
    /**
     * Replaced by a new list object on every call to callMessageList; the load-more callbacks
     * compare identities against it to spot a reload that happened mid-request.
     */
    private List<UserMessageListApiResponse.Datum> mMessageList;
    List<CategoryListApiResponse.Datum> mCategoryData;
    private LinearLayoutManager mLayoutManager;
    int mImageType = 0;
    String mSearchString = "";
    /**
     * One-based number of the last page requested; reset to 1 by each reload, raised before a page
     * request, lowered after a failed one.
     */
    int mCurrentPage = 1;
    /**
     * Page total as the server's string; Integer.parseInt throws NumberFormatException if it is
     * not a plain integer.
     */
    String totalPageCount = "";
    public static Boolean isNeedToRefresh = false;
    /**
     * The app-wide default bus, so any EBRefreshCart posted anywhere reaches this activity while
     * it is registered.
     */
    EventBus myEventBus = EventBus.getDefault();

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate, so the bus stops holding and calling this activity
        // once it is destroyed.
        myEventBus.unregister(this);
    }


    /**
     * Delivered on the main thread, so callMessageList can touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EBRefreshCart event) {
       // Every event throws away the pages loaded so far and starts again from page 1.
       callMessageList();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivitySearchFriendBinding.inflate(getLayoutInflater());
        View view = mBinding.getRoot();
        // The binding is already inflated here, so an event that arrives from now on can safely
        // reach callMessageList and its views.
        myEventBus.register(this);
        setContentView(view);
        CommonFunctions.getInstance().ChangeStatusBarColor(this);
        mBinding.tvTitle.setText("Notification");
        mBinding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              // Closes the screen directly rather than going through back handling.
              finish();
            }
        });

        // The search row is hidden, but the button handler below is still wired.
        mBinding.llSearch.setVisibility(View.GONE);
        mBinding.btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Whitespace-only input is ignored; otherwise the trimmed text is stored and the
                // list reloads.
                if (!mBinding.edTitle.getText().toString().trim().isEmpty()) {
                    mSearchString = mBinding.edTitle.getText().toString().trim();
                    callMessageList();
                }
            }
        });

        callMessageList();
    }

    private void callMessageList() {

        // A new list object rather than clearing the old one: any page request still in flight
        // holds the old list and can tell it is stale. The old adapter keeps the old list until a
        // successful first page builds a new adapter.
        mMessageList = new ArrayList<>();
        mMessageList.clear();
        mCurrentPage = 1;
        mBinding.rvFriendList.setVisibility(View.GONE);
        if (!mMessageList.isEmpty()) {
            mMessageList.clear();
        }
        // The list and the empty panel both stay hidden while the progress dialog shows.
        mBinding.nodata.llParent.setVisibility(View.GONE);
        if (mMessageListingAdapter != null) {
            mMessageListingAdapter.notifyDataSetChanged();
        }

        // The progress dialog is a shared singleton, so it is shown only if not already up.
        if (!CustomProgressDialog.getInstance().isShowing()) {
            CustomProgressDialog.getInstance().show(MyMessageListActivity.this);
        }

        CommonApiCalls.getInstance().userMessageList(this, mCurrentPage, new APICommonCallback.Listener() {
                    @Override
                    public void onSuccess(Object object) {
                        // Dismissed first, so the dialog closes on every outcome of the first-page
                        // request.
                        CustomProgressDialog.getInstance().dismiss();
                        UserMessageListApiResponse messageListApiResponse = (UserMessageListApiResponse) object;
                        // Null data and an empty page both end in the empty-notifications message.
                        if (messageListApiResponse.getData() != null && mMessageList != null) {
                            if (messageListApiResponse.getData().size() > 0) {
                                mCurrentPage = 1;
                                mBinding.rvFriendList.setVisibility(View.VISIBLE);
                                mMessageList.clear();
                                mMessageList.addAll(messageListApiResponse.getData());
                                mBinding.rvFriendList.setHasFixedSize(true);
                                mLayoutManager = new LinearLayoutManager(MyMessageListActivity.this);
                                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(
                                        MyMessageListActivity.this,
                                        RecyclerView.VERTICAL, false);
                                // Each successful first page gets a new vertical layout manager
                                // and a new adapter in "Friend" mode over the current list.
                                mBinding.rvFriendList.setLayoutManager(linearLayoutManager);
                                mMessageListingAdapter = new MessageListingAdapter(MyMessageListActivity.this, mMessageList,
                                        mBinding.rvFriendList, "Friend");
                                mBinding.rvFriendList.setAdapter(mMessageListingAdapter);

                                if (mMessageList.size() == 0) {
                                    mBinding.rvFriendList.setVisibility(View.GONE);
                                }

                                // Worked example: with total "4", 1 + 1 <= 4 installs the
                                // listener, and scrolling asks for pages 2, 3 and 4. A further
                                // trigger raises mCurrentPage to 5, fails the check below, and
                                // sends nothing. With total "1" no listener is set.
                                totalPageCount = messageListApiResponse.getTotalPages();
                                if (mCurrentPage + 1 <= Integer.parseInt(totalPageCount)) {
                                    mMessageListingAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
                                        @Override
                                        public void onLoadMore() {
                                            // Incremented before the request so the number sent
                                            // matches mCurrentPage; onFailure lowers it back.
                                            mCurrentPage = mCurrentPage + 1;
                                            if (mCurrentPage <= Integer.parseInt(totalPageCount)) {
                                                if (mMessageList != null && mMessageListingAdapter != null) {
                                                    // Captures the list this request belongs to, so its
                                                    // callbacks can tell whether a reload has replaced
                                                    // mMessageList since.
                                                    List<UserMessageListApiResponse.Datum> pageList = mMessageList;
                                                    // A null footer is appended and announced at its
                                                    // index; with 15 notifications it sits at index 15.
                                                    mMessageList.add(null);
                                                    mMessageListingAdapter.notifyItemInserted(mMessageList.size() - 1);
                                                    CommonApiCalls.getInstance().userMessageList(MyMessageListActivity.this, mCurrentPage, new APICommonCallback.Listener() {
                                                        @Override
                                                        public void onSuccess(Object object) {
                                                            // If an EBRefreshCart event or a search reloaded the
                                                            // list while this page was in flight, mMessageList
                                                            // is a new object. The stale page is then ignored:
                                                            // no footer is taken off the new list and no old
                                                            // page is appended to it.
                                                            if (pageList != mMessageList) return;
                                                            UserMessageListApiResponse messageListApiResponse = (UserMessageListApiResponse) object;
                                                            if (messageListApiResponse.getData() != null
                                                                    && mMessageList != null && mMessageListingAdapter != null) {

                                                                // The footer is always last, so it is removed before
                                                                // appending; its index equals the size after
                                                                // removal, 15 in the example above.
                                                                mMessageList.remove(mMessageList.size() - 1);
                                                                final int footer = mMessageList.size();
                                                                // Both notifications are posted to the view's queue
                                                                // and run after the new items are in the list: the
                                                                // footer removal first, then a full refresh.
                                                                mBinding.rvFriendList.post(new Runnable() {
                                                                    public void run() {
                                                                        if (mMessageListingAdapter != null)
                                                                            mMessageListingAdapter.notifyItemRemoved(footer);
                                                                    }
                                                                });
                                                                mMessageList.addAll(messageListApiResponse.getData());
                                                                mBinding.rvFriendList.post(new Runnable() {
                                                                    public void run() {
                                                                        if (mMessageListingAdapter != null)
                                                                            mMessageListingAdapter.notifyDataSetChanged();
                                                                    }
                                                                });
                                                                if (mMessageListingAdapter != null)
                                                                    mMessageListingAdapter.setLoaded();
                                                            }
                                                        }

                                                        @Override
                                                        public void onFailure(String message) {
                                                            // The same identity check as in onSuccess. After a
                                                            // reload, mCurrentPage is not lowered, because
                                                            // callMessageList has already reset it to 1.
                                                            if (pageList != mMessageList) return;
                                                            mMessageList.remove(mMessageList.size() - 1);
                                                            // After the remove, size() is the footer's former
                                                            // index, so this names the dropped row.
                                                            mMessageListingAdapter.notifyItemRemoved(mMessageList.size());
                                                            mCurrentPage--;
                                                            mMessageListingAdapter.setLoaded();
                                                        }
                                                    });
                                                }
                                            }
                                        }
                                    });
                                }
                            } else {
                                // An empty first page shows the empty panel and leaves the list
                                // hidden.
                                mBinding.nodata.tvNoDataMessage.setText("Oops. You don't have any notifications for now.");
                                mBinding.nodata.llParent.setVisibility(View.VISIBLE);
                            }
                        }else {
                            mBinding.nodata.tvNoDataMessage.setText("Oops. You don't have any notifications for now.");
                            mBinding.nodata.llParent.setVisibility(View.VISIBLE);

                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        // A failed first request shows the same text as an empty list.
                        CustomProgressDialog.getInstance().dismiss();
                        mBinding.nodata.tvNoDataMessage.setText("Oops. You don't have any notifications for now.");
                        mBinding.nodata.llParent.setVisibility(View.VISIBLE);

                    }
                });
    }
}
