/*
 * Lists the user's orders, one row each, with the order number, time, item count, total with
 * currency and the status as the server sent it. Tapping a row starts OrderDetailsActivity from
 * the held activity with that order's id. The list belongs to the caller and is read by position
 * without a copy.
 */
package com.pellavan.artit.adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pellavan.artit.activitys.OrderDetailsActivity;
import com.pellavan.artit.apimodel.OrderListApiResponse;
import com.pellavan.artit.databinding.ItemOrdersBinding;
import com.pellavan.artit.utils.common.CommonFunctions;

import java.util.List;

/**
 * One item_orders row per order.
 */
public class OrderListAdapter extends RecyclerView.Adapter<OrderListAdapter.ViewHolder> {

    Activity context;
    /**
     * The caller's list; the adapter neither copies nor changes it.
     */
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
        // itemCount is text and must not be null here. "1" gives "1 item", and any other value
        // gives the plural, so "0" gives "0 items" and "3" gives "3 items".
        holder.mBinding.txtItemCount.setText(singleData.getItemCount().equals("1") ? "1 item" : singleData.getItemCount() + " items");
        holder.mBinding.tvOrderTotal.setText(CommonFunctions.DeciamlDigitsAfterDotValue.getWithCurrencyCodeOriginal(singleData.getTotalPrice()));
        holder.mBinding.tvStatus.setText(singleData.getStatus());

        // Set on every bind, so a recycled row opens the order it now shows.
        holder.mBinding.llParent.setOnClickListener(v -> {
            Intent intent = new Intent(context, OrderDetailsActivity.class);
            // The details screen gets orderId, parsed from the order_id key, under the extra
            // "order_id", not the order number shown in the row.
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
