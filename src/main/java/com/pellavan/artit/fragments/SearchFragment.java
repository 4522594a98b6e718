/*
 * Shows a row of categories and a three-column grid of gallery posts that loads more pages as the
 * user scrolls. Creating the view registers the fragment with the default EventBus and requests
 * the categories. Whether that request succeeds or fails, callPostList then fetches page 1 for
 * mSelectedCategoryKey. A refresh event swaps in a new category key and reloads from page 1. Each
 * reload puts a new list in mFeedDataList, so page requests still in flight can tell they belong
 * to an earlier load and drop their results. The paging state in mCurrentPage and totalPageCount
 * is shared by the first-page callback and the load-more callbacks.
 */
package com.pellavan.artit.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pellavan.artit.adapters.CategoryAdapter;
import com.pellavan.artit.adapters.FeedImageListingAdapter;
import com.pellavan.artit.api.APICommonCallback;
import com.pellavan.artit.api.CommonApiCalls;
import com.pellavan.artit.apimodel.CategoryListApiResponse;
import com.pellavan.artit.databinding.FragmentSearchBinding;
import com.pellavan.artit.events.EBRefreshGallery;
import com.pellavan.artit.model.GalleryApiResponse;
import com.pellavan.artit.models.CategoryModel;
import com.pellavan.artit.utils.NpaGridLayoutManager;
import com.pellavan.artit.utils.app.OnLoadMoreListener;
import com.pellavan.artit.utils.common.CustomProgressDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchFragment extends Fragment {
    FragmentSearchBinding mBinding;
    public static Boolean isNeedToRefresh = false;
    private List<GalleryApiResponse.Datum> mFeedDataList;
    FeedImageListingAdapter mFeedImageListingAdapter;
    private LinearLayoutManager mLayoutManager;
    /**
     * Registered in onCreateView and unregistered in onDestroyView, so refresh events reach the
     * fragment only while its view exists.
     */
    EventBus myEventBus = EventBus.getDefault();
    /**
     * One-based number of the last page requested. Load-more raises it before each request, and
     * the load-more failure path lowers it again.
     */
    int mCurrentPage = 1;
    /**
     * Total page count as the server sends it, kept as a String and parsed at each comparison.
     */
    String totalPageCount = "";
    /**
     * Category filter passed to every gallery request. The All Categories entry carries the empty
     * string, and the first load uses it.
     */
    String mSelectedCategoryKey = "";
    String mSearchString = "";

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        myEventBus.unregister(this);
    }

    public SearchFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mBinding = FragmentSearchBinding.inflate(inflater, container, false);
        myEventBus.register(this);
        // The first post load starts inside the category callbacks, so it runs only after the
        // category request has finished.
        LoadCategoryList();
        return mBinding.getRoot();
    }


    /**
     * Builds the category row with a preselected "All Categories" entry first, then the server's
     * categories. A failed request leaves the row out and loads the posts of all categories.
     */
    private void LoadCategoryList() {

        CommonApiCalls.getInstance().categoryList(getActivity(), new APICommonCallback.Listener() {
            @Override
            public void onSuccess(Object object) {


                // The listener hands back a plain Object, which is cast to the response type of
                // this request.
                CategoryListApiResponse body = (CategoryListApiResponse) object;

                List<CategoryListApiResponse.Datum> mCategoryData = body.getData();
                ArrayList<CategoryModel> mCategoryModels = new ArrayList<>();
                // First entry selects all categories
                CategoryModel mCategoryModel = new CategoryModel();
                mCategoryModel.setCategory("All Categories");
                mCategoryModel.setCategoryId("");
                mCategoryModel.setCategoryKey("");
                mCategoryModel.setSelected(true);
                mCategoryModels.add(mCategoryModel);
                // Server categories follow in response order and start unselected, so only the
                // leading entry is selected.
                for (int count = 0; count < mCategoryData.size(); count++) {
                    CategoryModel mServerCategoryModel = new CategoryModel();
                    mServerCategoryModel.setCategory(mCategoryData.get(count).getCategory());
                    mServerCategoryModel.setCategoryId(mCategoryData.get(count).getCategoryId());
                    mServerCategoryModel.setCategoryKey(mCategoryData.get(count).getCategoryKey());
                    mServerCategoryModel.setSelected(false);
                    mCategoryModels.add(mServerCategoryModel);
                }
                {


                    mBinding.rvCategories.setVisibility(View.VISIBLE);
                    CategoryAdapter categoryAdapter = new CategoryAdapter(getContext(), mCategoryModels);
                    mBinding.rvCategories.setAdapter(categoryAdapter);
                    mBinding.rvCategories.setNestedScrollingEnabled(false);
                    LinearLayoutManager horizontalLayoutManager
                            = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
                    mBinding.rvCategories.setLayoutManager(horizontalLayoutManager);
                    // Filter and search are reset so the first load matches the preselected All
                    // Categories entry.
                    mSelectedCategoryKey = "";
                    mSearchString = "";
                    callPostList();
                }
            }

            @Override
            public void onFailure(String reason) {
                callPostList();
            }
        });

    }

    private void callPostList() {

        // Each load gets a new list object. The load-more callbacks compare against it to ignore
        // responses that arrive after a later load has begun.
        mFeedDataList = new ArrayList<GalleryApiResponse.Datum>();

        mFeedDataList.clear();
        // The page resets to 1, and the grid stays hidden until the new first page arrives.
        mCurrentPage = 1;
        mBinding.rvFeed.setVisibility(View.GONE);
        if (!mFeedDataList.isEmpty()) {
            mFeedDataList.clear();
        }
        mBinding.nodata.llParent.setVisibility(View.GONE);
        if (mFeedImageListingAdapter != null) mFeedImageListingAdapter.notifyDataSetChanged();
        // The check keeps a second dialog from opening when a reload starts while one is already
        // showing.
        if (!CustomProgressDialog.getInstance().isShowing())
            CustomProgressDialog.getInstance().show(getActivity());
        // Page 1 is requested with the current category key and an empty search string.
        CommonApiCalls.getInstance().getGallery(getActivity(), mCurrentPage, mSelectedCategoryKey, "", new APICommonCallback.Listener() {
            @Override
            public void onSuccess(Object object) {
                CustomProgressDialog.getInstance().dismiss();
                GalleryApiResponse body = (GalleryApiResponse) object;
                // Only a non-empty data list builds the grid. A null or empty list falls through
                // to the no-data message in the else branch.
                if (body.getData() != null && body.getData() != null && mFeedDataList != null && body.getData().size() > 0) {
                    mCurrentPage = 1;
                    mBinding.rvFeed.setVisibility(View.VISIBLE);
                    mFeedDataList.clear();
                    mFeedDataList.addAll(body.getData());
                    mBinding.rvFeed.setHasFixedSize(true);
                    mLayoutManager = new LinearLayoutManager(getContext());
                    NpaGridLayoutManager gridLayoutManager = new NpaGridLayoutManager(getActivity(),
                            3);
                    // Items take one column; the loading footer spans the full row
                    gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                        @Override
                        public int getSpanSize(int position) {
                            // Example: with 30 posts and a null footer at index 30, positions 0 to
                            // 29 return 1 and position 30 returns 3, so the footer takes a whole
                            // row.
                            if (mFeedDataList.size() > 0 && mFeedDataList != null && mFeedDataList.get(position) != null && position < mFeedDataList.size()) {
                                return 1;
                            } else {
                                return 3;

                            }

                        }
                    });


                    mBinding.rvFeed.setLayoutManager(gridLayoutManager);
                    // A new adapter is built on each load around that load's list.
                    mFeedImageListingAdapter = new FeedImageListingAdapter(getActivity(), mFeedDataList, mBinding.rvFeed);
                    mBinding.rvFeed.setAdapter(mFeedImageListingAdapter);
                    if (mFeedDataList.size() == 0) {
                        mBinding.rvFeed.setVisibility(View.GONE);
                    }

                    // Stored in the field because the load-more callback reads it after this
                    // method has returned.
                    totalPageCount = body.getTotalPages();

                    // The listener is attached only when a second page exists. With totalPages
                    // "1", 2 <= 1 is false and scrolling never asks for more. With "3", pages 2
                    // and 3 load. If the listener fires again, mCurrentPage rises to 4 and the
                    // check inside skips the request.
                    if ((mCurrentPage + 1) <= Integer.parseInt(totalPageCount)) {
                        mFeedImageListingAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
                            @Override
                            public void onLoadMore() {

                                // Raised before the request so the call below fetches the next
                                // page.
                                mCurrentPage++;

                                if (mCurrentPage <= Integer.parseInt(totalPageCount) && mFeedDataList != null && mFeedImageListingAdapter != null) {
                                    // A null entry shows the loading footer
                                    mFeedDataList.add(null);
                                    mFeedImageListingAdapter.notifyItemInserted(mFeedDataList.size() - 1);
                                    // Captures the list of this load. If a category change starts
                                    // a new load before the response arrives, mFeedDataList is a
                                    // different object, and both callbacks return early without
                                    // touching the new list.
                                    final List<GalleryApiResponse.Datum> pageList = mFeedDataList;


                                    CommonApiCalls.getInstance().getGallery(getActivity(), mCurrentPage, mSelectedCategoryKey, "", new APICommonCallback.Listener() {
                                        @Override
                                        public void onSuccess(Object object) {
                                            if (pageList != mFeedDataList) return;
                                            GalleryApiResponse body = (GalleryApiResponse) object;

                                            if (body.getData() != null && mFeedDataList != null && mFeedImageListingAdapter != null) {
                                                // Drops the null footer added before the request.
                                                // Example: with 20 posts and the footer at index 20,
                                                // the size after removal is 20, so footer holds the
                                                // removed position 20.
                                                mFeedDataList.remove(mFeedDataList.size() - 1);
                                                final int footer = mFeedDataList.size();

                                                // Adapter notifications are posted to the
                                                // RecyclerView's message queue. They run in a later
                                                // main-thread pass, in the order posted, rather than
                                                // inside this callback.
                                                mBinding.rvFeed.post(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        if (mFeedImageListingAdapter != null)
                                                            mFeedImageListingAdapter.notifyItemRemoved(footer);
                                                    }
                                                });

                                                // New posts are appended after the existing ones,
                                                // and a full refresh is queued behind the removal
                                                // notice.
                                                mFeedDataList.addAll(body.getData());
                                                mBinding.rvFeed.post(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        if (mFeedImageListingAdapter != null)
                                                            mFeedImageListingAdapter.notifyDataSetChanged();
                                                    }
                                                });

                                                if (mFeedImageListingAdapter != null)
                                                    mFeedImageListingAdapter.setLoaded();


                                            }
                                        }

                                        @Override
                                        public void onFailure(String reason) {
                                            // Same stale-load check as on success. The footer is
                                            // then removed and mCurrentPage lowered, so the next
                                            // load-more asks for the same page again.
                                            if (pageList != mFeedDataList) return;
                                            mFeedDataList.remove(mFeedDataList.size() - 1);
                                            mFeedImageListingAdapter.notifyItemRemoved(mFeedDataList.size());
                                            mCurrentPage--;
                                            mFeedImageListingAdapter.setLoaded();
                                        }
                                    });


                                }


                            }
                        });
                    }


                } else {
                    // An empty first page and a failed first-page request end with the same
                    // no-data message, and the grid stays hidden.
                    mBinding.nodata.tvNoDataMessage.setText("Oops. There is no post to display.");
                    mBinding.nodata.llParent.setVisibility(View.VISIBLE);

                }


            }

            @Override
            public void onFailure(String reason) {
                // The progress dialog is dismissed on both outcomes of the first-page request.
                CustomProgressDialog.getInstance().dismiss();
                mBinding.nodata.tvNoDataMessage.setText("Oops. There is no post to display.");
                mBinding.nodata.llParent.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Delivered on the main thread because it updates views. The event's category key becomes the
     * new filter and the load restarts at page 1, which also makes any page still in flight for
     * the old key return early.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EBRefreshGallery event) {
        mSelectedCategoryKey = event.categoryKey;
        mCurrentPage = 1;
        callPostList();

    }
}
