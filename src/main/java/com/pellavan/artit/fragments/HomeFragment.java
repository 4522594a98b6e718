/*
 * Builds the home feed screen. onCreateView registers on the event bus, consumes a pending
 * notification of type "4", wires the buttons and calls LoadHome. LoadHome shows either the
 * offline block or calls callPostList. callPostList fetches page 1 into mFeedDataList and installs
 * a fresh FeedListingAdapter; while total_pages allows more, the adapter's load-more listener
 * fetches further pages. A null footer row sits at the end of the list while each of those
 * requests runs. onResume refreshes the cart badge from PostDB and the unread-message badge from
 * the server.
 */
package com.pellavan.artit.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pellavan.artit.activitys.HomeActivity;
import com.pellavan.artit.adapters.FeedListingAdapter;
import com.pellavan.artit.api.APICommonCallback;
import com.pellavan.artit.api.ApiConfiguration;
import com.pellavan.artit.api.CommonApiCalls;
import com.pellavan.artit.apimodel.HomeMessageCountApiResponse;
import com.pellavan.artit.apimodel.PostListApiResponse;
import com.pellavan.artit.database.PostDB;
import com.pellavan.artit.databinding.FragmentHomeBinding;
import com.pellavan.artit.events.EBRefreshCart;
import com.pellavan.artit.utils.MyActivity;
import com.pellavan.artit.utils.app.OnLoadMoreListener;
import com.pellavan.artit.utils.app.SessionManager;
import com.pellavan.artit.utils.common.CommonFunctions;
import com.pellavan.artit.utils.common.CustomProgressDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Home tab: the feed of the session user's and public posts with the friends strip on top, the
 * cart and notification badges, and the bar that opens the create-post tab.
 */
public class HomeFragment extends Fragment {
    /**
     * Set in onCreateView. Every view of this screen, including the no-data and offline blocks, is
     * reached through it.
     */
    FragmentHomeBinding mBinding;
    /**
     * The list the adapter was built on, so it is cleared and refilled in place rather than
     * replaced. A null entry at the end is the loading footer while a further page is requested.
     */
    private List<PostListApiResponse.Datum> mFeedDataList;
    FeedListingAdapter mFeedListingAdapter;
    /**
     * Page last requested. callPostList resets it to 1, each load-more step raises it before its
     * request, and a failed load-more request lowers it again.
     */
    int mCurrentPage = 1;
    /**
     * total_pages of the first page's answer, kept as the server's string and parsed with
     * Integer.parseInt at each load-more check.
     */
    String totalPageCount = "";
    /**
     * Registered in onCreateView and unregistered in onDestroyView, so each view registers once.
     */
    EventBus myEventBus = EventBus.getDefault();

    public HomeFragment() {
        // Required empty public constructor
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onCreateView, so that the bus stops calling
        // onMessageEvent once this view is gone.
        myEventBus.unregister(this);
    }

    /**
     * Posted when the cart changes, so the badge follows it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EBRefreshCart event) {
        // ThreadMode.MAIN delivers this on the main thread, so the badge view can be set directly.
        LoadCartCount();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mBinding = FragmentHomeBinding.inflate(inflater, container, false);
        myEventBus.register(this);

        // HomeActivity opens this tab for type "4" and leaves it stored; it is consumed here.
        if (SessionManager.DeviceInfo.getInstance().getNotificationType().equals("4")) {
            // Both the type and the key are cleared, so a later onCreateView does not see the
            // notification again.
            SessionManager.DeviceInfo.getInstance().setNotificationType("");
            SessionManager.DeviceInfo.getInstance().setNotificationKey("");
        }

        // A new list for each created view; callPostList fills it and the adapter shares it.
        mFeedDataList = new ArrayList<>();

        // The cart badge shows the local PostDB count set by LoadCartCount; tapping it opens
        // PostCartActivity with no extras.
        mBinding.bmCart.setOnClickListener(v -> MyActivity.getInstance().postCartActivity(getActivity(), new Bundle()));
        mBinding.bmNotification.setOnClickListener(v -> MyActivity.getInstance().MyMessages(getActivity()));

        // Opens the create-post tab the same way the bottom bar does, login included.
        mBinding.llCreatePost.setOnClickListener(v -> {
            // An empty user key means no one is logged in, so the login dialog is shown and no tab
            // is switched.
            if (SessionManager.User.getInstance().getUserKey().isEmpty()) {
                CommonFunctions.getInstance().showLoginDialog(getActivity());
            } else {
                // The static flag is set and bottom item 3 is selected before the fragment is
                // swapped in.
                HomeActivity.haveToLoadHomeFragment = true;
                HomeActivity.meowBottomNavigation.show(3, true);
                ((HomeActivity) getActivity()).replace_fragment(new FavoriteFragment());
            }
        });

        // The retry button of the offline block checks the connection again and, if online,
        // reloads from page 1.
        mBinding.btnNetWork.setOnClickListener(v -> LoadHome());
        // The feed loads once per created view. onResume refreshes only the two badges, not the
        // feed.
        LoadHome();
        return mBinding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so a cart changed or a message read on another screen shows when
        // the user returns.
        LoadCartCount();
        LoadMessageCount();
    }

    /**
     * Shows the offline block instead of the feed while there is no connection.
     */
    private void LoadHome() {
        if (ApiConfiguration.CheckInternetConnection()) {
            mBinding.liNetwork.setVisibility(View.GONE);
            mBinding.liHome.setVisibility(View.VISIBLE);
            // Only when online is page 1 requested. Offline, the feed block is hidden and nothing
            // is fetched.
            callPostList();
        } else {
            mBinding.liHome.setVisibility(View.GONE);
            mBinding.liNetwork.setVisibility(View.VISIBLE);
        }
    }

    private void LoadCartCount() {
        // The count comes from the local PostDB items, not from the server. For example, 3 stored
        // items show "3", and 0 hides the badge.
        int count = PostDB.getInstance().getItems().size();
        mBinding.tvCartCount.setText(String.valueOf(count));
        mBinding.tvCartCount.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    private void LoadMessageCount() {
        // The badge is hidden before the request, so a zero count or a failed request leaves no
        // stale number on screen.
        mBinding.tvNotifyCount.setVisibility(View.GONE);
        CommonApiCalls.getInstance().unreadMessageCount(getActivity(), new APICommonCallback.Listener() {
            @Override
            public void onSuccess(Object object) {
                HomeMessageCountApiResponse body = (HomeMessageCountApiResponse) object;
                // Only a positive count is shown.
                if (body.getCount() != null && !body.getCount().isEmpty() && !body.getCount().equals("0")) {
                    // For example, a count of "5" is shown, while "0", "" or null keep the badge
                    // hidden.
                    mBinding.tvNotifyCount.setText(body.getCount());
                    mBinding.tvNotifyCount.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(String reason) {

            }
        });
    }

    private void callPostList() {
        // List, page and feed view are reset before the request, so a retry or reload starts again
        // from page 1 with no old rows.
        mFeedDataList.clear();
        mCurrentPage = 1;
        mBinding.rvFeed.setVisibility(View.GONE);
        if (mFeedListingAdapter != null) {
            // The old adapter is told the list is now empty, so it binds no rows that were just
            // removed.
            mFeedListingAdapter.notifyDataSetChanged();
        }
        mBinding.nodata.llParent.setVisibility(View.GONE);
        // The progress dialog is a shared instance, so it is shown only if another request has not
        // already shown it.
        if (!CustomProgressDialog.getInstance().isShowing()) {
            CustomProgressDialog.getInstance().show(getActivity());
        }
        CommonApiCalls.getInstance().postList(getActivity(), mCurrentPage, "", new APICommonCallback.Listener() {
            @Override
            public void onSuccess(Object object) {
                // Dismissed before the isAdded check, so the dialog does not stay up after the tab
                // was left.
                CustomProgressDialog.getInstance().dismiss();
                // The answer may come after the tab was left.
                if (!isAdded()) {
                    return;
                }
                PostListApiResponse body = (PostListApiResponse) object;
                // A null or empty page 1 falls through to the no-data message instead of the feed.
                if (body.getData() != null && mFeedDataList != null && body.getData().size() > 0) {
                    mCurrentPage = 1;
                    mBinding.rvFeed.setVisibility(View.VISIBLE);
                    mFeedDataList.clear();
                    mFeedDataList.addAll(body.getData());
                    mBinding.rvFeed.setHasFixedSize(true);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                    mBinding.rvFeed.setLayoutManager(linearLayoutManager);
                    // A new adapter is built on each page-1 load, from the shared list, the
                    // featured friends and the "home_feed" source. This adapter is the one that
                    // calls onLoadMore.
                    mFeedListingAdapter = new FeedListingAdapter(getActivity(), mFeedDataList, mBinding.rvFeed, body.getFeaturedFriend(), "home_feed");
                    mBinding.rvFeed.setAdapter(mFeedListingAdapter);
                    totalPageCount = body.getTotal_pages();

                    // For example, with total_pages "3" the check 2 <= 3 holds and the listener is
                    // set. With "1" no listener is set, so the feed ends after page 1.
                    if ((mCurrentPage + 1) <= Integer.parseInt(totalPageCount)) {
                        mFeedListingAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
                            @Override
                            public void onLoadMore() {
                                // Raised before the check, so this step asks for the next page.
                                // After page 1 of 3 it requests 2, then 3; at 4 the check fails
                                // and nothing is sent.
                                mCurrentPage++;
                                if (mCurrentPage <= Integer.parseInt(totalPageCount) &&
                                        mFeedDataList != null && mFeedListingAdapter != null) {
                                    // The null row is the loading footer, inserted at the last
                                    // index while the request runs.
                                    mFeedDataList.add(null);
                                    mFeedListingAdapter.notifyItemInserted(mFeedDataList.size() - 1);
                                    CommonApiCalls.getInstance().postList(getActivity(), mCurrentPage, "", new APICommonCallback.Listener() {
                                        @Override
                                        public void onSuccess(Object object) {
                                            PostListApiResponse body = (PostListApiResponse) object;
                                            if (body.getData() != null && mFeedDataList != null && mFeedListingAdapter != null) {
                                                // The footer is removed before the new page is
                                                // appended, so the new rows start where the footer
                                                // was.
                                                mFeedDataList.remove(mFeedDataList.size() - 1);
                                                // This is the footer's former index, taken before
                                                // addAll changes the size.
                                                final int footer = mFeedDataList.size();
                                                // The notifications are posted to the RecyclerView's
                                                // queue, so they run after the current layout or
                                                // scroll pass instead of inside it.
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
                                                    // setLoaded lets the adapter ask for another page
                                                    // once the user scrolls to the end again.
                                                    mFeedListingAdapter.setLoaded();
                                                }
                                            }
                                        }

                                        @Override
                                        public void onFailure(String reason) {
                                            // On failure the footer is removed and the page
                                            // counter stepped back, so the next load-more retries
                                            // the same page.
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
                    // An empty page 1 shows the same message as a failed request.
                    mBinding.nodata.tvNoDataMessage.setText("There is no post here. Please check again later.");
                    mBinding.nodata.llParent.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(String reason) {
                CustomProgressDialog.getInstance().dismiss();
                mBinding.nodata.tvNoDataMessage.setText("There is no post here. Please check again later.");
                mBinding.nodata.llParent.setVisibility(View.VISIBLE);
            }
        });
    }
}
