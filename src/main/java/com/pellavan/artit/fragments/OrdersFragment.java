package com.pellavan.artit.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pellavan.artit.activitys.OrderDetailsActivity;
import com.pellavan.artit.api.APICommonCallback;
import com.pellavan.artit.api.CommonApiCalls;
import com.pellavan.artit.apimodel.OrderListApiResponse;
import com.pellavan.artit.databinding.ActivityOrdersBinding;
import com.pellavan.artit.databinding.ItemOrdersBinding;
import com.pellavan.artit.utils.common.CommonFunctions;

import java.util.List;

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
        mBinding = ActivityOrdersBinding.inflate(inflater, container, false);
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
                if (body.getData() != null && body.getData().size() > 0) {
                    mBinding.rvFriendList.setVisibility(View.VISIBLE);
                    mBinding.rvFriendList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                    mBinding.rvFriendList.setAdapter(new OrderListAdapter(getActivity(), body.getData()));
                } else {
                    mBinding.nodata.tvNoDataMessage.setText("You haven't placed any orders yet.");
                    mBinding.nodata.llParent.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(String reason) {
                mBinding.nodata.tvNoDataMessage.setText("You haven't placed any orders yet.");
                mBinding.nodata.llParent.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * One item_orders row per order.
     */
    public static class OrderListAdapter extends RecyclerView.Adapter<OrderListAdapter.ViewHolder> {

        Activity context;
        List<OrderListApiResponse.Datum> models;

        public OrderListAdapter(Activity context, List<OrderListApiResponse.Datum> models) {
            this.context = context;
            this.models = models;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(ItemOrdersBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            final OrderListApiResponse.Datum singleData = models.get(position);
            holder.mBinding.tvOrderNumber.setText("Order ID : " + singleData.getOrderNo());
            holder.mBinding.tvOrderDateTime.setText(singleData.getDisplayTime());
            holder.mBinding.txtItemCount.setText(singleData.getItemCount().equals("1") ? "1 item" : singleData.getItemCount() + " items");
            holder.mBinding.tvOrderTotal.setText(CommonFunctions.DeciamlDigitsAfterDotValue.getWithCurrencyCodeOriginal(singleData.getTotalPrice()));
            holder.mBinding.tvStatus.setText(singleData.getStatus());

            holder.mBinding.llParent.setOnClickListener(v -> {
                Intent intent = new Intent(context, OrderDetailsActivity.class);
                intent.putExtra("order_id", singleData.getOrderId());
                context.startActivity(intent);
            });
        }

        @Override
        public int getItemCount() {
            return models.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            ItemOrdersBinding mBinding;

            public ViewHolder(ItemOrdersBinding binding) {
                super(binding.getRoot());
                this.mBinding = binding;
            }
        }
    }
}
