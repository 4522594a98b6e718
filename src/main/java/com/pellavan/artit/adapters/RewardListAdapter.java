/*
 * Lists reward point transactions, each with a date, a Refund or Redeem label and a formatted
 * amount. A mode of "1" is shown as Refund in green, and every other mode is shown as Redeem in
 * red. In both cases the amount text comes from the same currency formatting helper; only the
 * colour differs.
 */
package com.pellavan.artit.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pellavan.artit.R;
import com.pellavan.artit.apimodel.RewardListApiResponse;
import com.pellavan.artit.databinding.ItemRewardBinding;
import com.pellavan.artit.utils.common.CommonFunctions;

import java.util.List;

public class RewardListAdapter extends RecyclerView.Adapter<RewardListAdapter.ViewHolder> {

    Activity context;
    List<RewardListApiResponse.Datum> models;

    public RewardListAdapter(Activity context, List<RewardListApiResponse.Datum> models) {
        this.context = context;
        this.models = models;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemRewardBinding mBinding = ItemRewardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(mBinding);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final RewardListApiResponse.Datum singleData = models.get(position);

        // The label uses case-sensitive equals, while the colour branch below uses
        // equalsIgnoreCase; the two agree for "1" because a digit has no case.
        holder.mBinding.tvStatus.setText(singleData.getMode().equals("1") ? "Refund" : "Redeem");
        // The notes line is hidden on every bind, so it never shows in this list.
        holder.mBinding.tvStatusNotes.setVisibility(View.GONE);
        holder.mBinding.tvDateTime.setText(singleData.getDate());


        // Both the status and the value are recoloured on every bind, so a recycled row cannot
        // keep the colour of a previous transaction.
        if (singleData.getMode().equalsIgnoreCase("1")) {
            holder.mBinding.tvStatus.setTextColor(context.getResources().getColor(R.color.green));
            holder.mBinding.tvValue.setTextColor(context.getResources().getColor(R.color.green));
            holder.mBinding.tvValue.setText(CommonFunctions.DeciamlDigitsAfterDotValue.getWithCurrencyCodeOriginal(singleData.getRewardPoints()));
        } else {
            holder.mBinding.tvStatus.setTextColor(context.getResources().getColor(R.color.red));
            holder.mBinding.tvValue.setTextColor(context.getResources().getColor(R.color.red));
            holder.mBinding.tvValue.setText(CommonFunctions.DeciamlDigitsAfterDotValue.getWithCurrencyCodeOriginal(singleData.getRewardPoints()));
        }

    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    /**
     * Holds the generated binding that onBindViewHolder writes into.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemRewardBinding mBinding;

        public ViewHolder(ItemRewardBinding binding) {
            super(binding.getRoot());
            this.mBinding = binding;
        }
    }
}
