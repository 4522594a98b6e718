/*
 * Lists the line items of one order with name, volume, quantity, image and a unit price worked out
 * at bind time. Each bind parses the item's price and quantity strings and divides them to get the
 * price per unit. When the offer string parses above zero, the offer value is shown as the selling
 * price and the divided unit price is shown struck through. Prices are formatted by the shared
 * CommonFunctions currency helper.
 */
package com.pellavan.artit.adapters;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pellavan.artit.apimodel.OrderDetailsApiResponse;
import com.pellavan.artit.databinding.ItemOrderListingBinding;
import com.pellavan.artit.utils.common.CommonFunctions;

import java.util.List;

public class OrderItemAdapter extends RecyclerView.Adapter<OrderItemAdapter.ViewHolder> {

    Context context;
    List<OrderDetailsApiResponse.Detail> models;

    public OrderItemAdapter(Context context, List<OrderDetailsApiResponse.Detail> models) {
        this.context = context;
        this.models = models;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemOrderListingBinding mBinding = ItemOrderListingBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(mBinding);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final OrderDetailsApiResponse.Detail singleData = models.get(position);

        holder.mBinding.tvItemName.setText(singleData.getProduct_name());
        holder.mBinding.tvUnit.setText(singleData.getVolume());
        holder.mBinding.tvQty.setText("Quantity : " + singleData.getQty());
        // Example: price "300" and qty "3" give 100.0. Because this is double division, a qty of
        // "0" yields Infinity or NaN rather than an exception, while a non-numeric string throws
        // NumberFormatException.
        Double showPrice = (Double.parseDouble(singleData.getPrice()) / Double.parseDouble(singleData.getQty()));

        holder.mBinding.tvSellingPrice.setText(CommonFunctions.DeciamlDigitsAfterDotValue.getWithCurrencyCodeOriginal(showPrice));
        // Reset on every bind because holders are recycled; otherwise a row that once showed an
        // offer would keep its old price visible.
        holder.mBinding.tvOldPrice.setVisibility(View.GONE);
        // OR-ing keeps the view's existing paint flags, and repeating it on later binds leaves the
        // strike-through set only once.
        holder.mBinding.tvOldPrice.setPaintFlags(holder.mBinding.tvOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // An offer above zero replaces the computed unit price with the offer value and shows
        // that unit price struck through.
        if (Double.parseDouble(singleData.getOffer()) > 0) {
            holder.mBinding.tvOldPrice.setVisibility(View.VISIBLE);
            holder.mBinding.tvSellingPrice.setText(CommonFunctions.DeciamlDigitsAfterDotValue.getWithCurrencyCodeOriginal(singleData.getOffer()));
            holder.mBinding.tvOldPrice.setText(CommonFunctions.DeciamlDigitsAfterDotValue.getWithCurrencyCodeOriginal(showPrice));
        }

        // The image goes through the shared Picasso helper using the adapter's context.
        CommonFunctions.getInstance().LoadImagePicasso(context, holder.mBinding.ivImage, singleData.getImage(), 180);


    }


    @Override
    public int getItemCount() {
        return models.size();
    }

    /**
     * Holds the generated view binding so each bind reaches views without lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemOrderListingBinding mBinding;

        public ViewHolder(ItemOrderListingBinding binding) {
            super(binding.getRoot());
            this.mBinding = binding;
        }
    }
}
