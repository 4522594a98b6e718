/*
 * Fetches the session user's orders once per created view. It shows them in rvFriendList through
 * an OrderListAdapter, or shows the no-data block with a message when the answer is empty or the
 * request fails. Both views are hidden before the request, so only the one for the outcome becomes
 * visible.
 */
package com.pellavan.artit.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pellavan.artit.adapters.OrderListAdapter;
import com.pellavan.artit.api.APICommonCallback;
import com.pellavan.artit.api.CommonApiCalls;
import com.pellavan.artit.apimodel.OrderListApiResponse;
import com.pellavan.artit.databinding.ActivityOrdersBinding;

/**
 * Orders tab: the session user's orders from orderList. A tap opens OrderDetailsActivity with the
 * "order_id" extra it reads.
 */
public class OrdersFragment extends Fragment {
    ActivityOrdersBinding mBinding;

    public OrdersFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        mBinding = ActivityOrdersBinding.inflate(inflater, container, false);
        // The list is loaded only here, so it refreshes only when the view is created again, not
        // on resume.
        LoadOrderList();
        return mBinding.getRoot();
    }

    private void LoadOrderList() {
        mBinding.rvFriendList.setVisibility(View.GONE);
        mBinding.nodata.llParent.setVisibility(View.GONE);

        CommonApiCalls.getInstance().orderList(getActivity(), new APICommonCallback.Listener() {
            @Override
            public void onSuccess(Object object) {
                // The answer may come after the tab was left.
                if (!isAdded()) {
                    return;
                }
                OrderListApiResponse body = (OrderListApiResponse) object;
                // A null or empty list is treated like a failed request and shows the no-data
                // message.
                if (body.getData() != null && body.getData().size() > 0) {
                    mBinding.rvFriendList.setVisibility(View.VISIBLE);
                    mBinding.rvFriendList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                    // A new adapter is built on each successful answer, directly on the answer's
                    // list.
                    mBinding.rvFriendList.setAdapter(new OrderListAdapter(getActivity(), body.getData()));
                } else {
                    mBinding.nodata.tvNoDataMessage.setText("You haven't placed any orders yet.");
                    mBinding.nodata.llParent.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(String reason) {
                // Unlike onSuccess this path does not check isAdded before it touches the views.
                mBinding.nodata.tvNoDataMessage.setText("You haven't placed any orders yet.");
                mBinding.nodata.llParent.setVisibility(View.VISIBLE);
            }
        });
    }
}
