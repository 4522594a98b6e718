/*
 * Shows the home page's popular products with name, price, unit label, stock badge and image;
 * tapping a row opens the details screen with the whole product object serialized into the Bundle.
 * Pricing is set twice on each bind. First the product's base and offer prices are shown. Then
 * LoadUnit computes a price for every unit option from its volume, writes those prices into the
 * unit objects returned by getUnit, and has LoadPricing overwrite the unit, selling and
 * struck-through labels with the first unit's figures. The offer flag string "1" switches both
 * passes to show the offer price.
 */
package com.pellavan.artit.adapters;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pellavan.artit.apimodel.HomePageApiResponse;
import com.pellavan.artit.databinding.ItemPopularBinding;
import com.pellavan.artit.utils.MyActivity;
import com.pellavan.artit.utils.common.CommonFunctions;

import java.util.List;

public class PopularAdapter extends RecyclerView.Adapter<PopularAdapter.ViewHolder> {

    Context context;
    List<HomePageApiResponse.Popular_product> models;

    public PopularAdapter(Context context, List<HomePageApiResponse.Popular_product> models) {
        this.context = context;
        this.models = models;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemPopularBinding mBinding = ItemPopularBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(mBinding);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final HomePageApiResponse.Popular_product singleData = models.get(position);

        holder.mBinding.tvItemName.setText(singleData.getPname());
        holder.mBinding.tvSellingPrice.setText(CommonFunctions.DeciamlDigitsAfterDotValue.getWithCurrencyCodeOriginal(singleData.getPprice()));
        holder.mBinding.tvUnit.setText("");
        holder.mBinding.tvOldPrice.setVisibility(View.GONE);
        holder.mBinding.tvOldPrice.setPaintFlags(holder.mBinding.tvOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // Only the exact string "1" counts as an active offer; any other value shows the base
        // price alone.
        if (singleData.getOffer().equals("1")) {
            holder.mBinding.tvOldPrice.setVisibility(View.VISIBLE);
            holder.mBinding.tvSellingPrice.setText(CommonFunctions.DeciamlDigitsAfterDotValue.getWithCurrencyCodeOriginal(singleData.getOfferprice()));
            holder.mBinding.tvOldPrice.setText(CommonFunctions.DeciamlDigitsAfterDotValue.getWithCurrencyCodeOriginal(singleData.getPprice()));
        }

        // Runs after the first pricing pass and overwrites its labels whenever the unit type is
        // recognised. The unit list must hold at least one element, because LoadUnit reads index
        // 0.
        LoadUnit(singleData.getUnit(), singleData.getPprice(), singleData.getOfferprice(), singleData.getOffer(), holder.mBinding.tvUnit, holder.mBinding.tvOldPrice, holder.mBinding.tvSellingPrice);

        CommonFunctions.getInstance().LoadImagePicasso(context, holder.mBinding.ivImage, singleData.getPimg(), 180);

        // Hidden again on every bind so that a recycled row does not keep an earlier product's
        // out-of-stock badge.
        holder.mBinding.tvOutOfStock.setVisibility(View.GONE);
        if (singleData.getStock().equals("0")) {
            holder.mBinding.tvOutOfStock.setVisibility(View.VISIBLE);
        }
        holder.mBinding.llParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle mBundle = new Bundle();
                mBundle.putSerializable("mItemData", singleData);
                MyActivity.getInstance().DetailsActivity(context, mBundle);
            }
        });

    }

    /**
     * Takes the unit type from the first entry and applies it to every entry. For gms and ml,
     * prices are per 1000 units, so the value is price / 1000 * volume; for piece and set it is
     * price * volume. Example: pprice "200" with gms volume "500" gives 100.0, and pprice "50"
     * with piece volume "2" gives 100.0. The offer price stays 0.0 when offerprice is null or
     * empty. Results are stored as strings such as "100.0". Any other unit type leaves the entries
     * and the labels unchanged.
     */
    private void LoadUnit(List<HomePageApiResponse.Unit> unit, String pprice, String offerprice, String offer, TextView tvUnit, TextView tvOldPrice, TextView tvSellingPrice) {

        String unit_on_product = unit.get(0).getUnit();
        for (int i = 0; i < unit.size(); i++) {
            if (unit_on_product.equals("gms")) {
                Double price = (Double.parseDouble(pprice) / 1000.0) * Double.parseDouble(unit.get(i).getVolume());
                Double offerPrice = 0.0;
                if (offerprice != null && !offerprice.isEmpty()) {
                    offerPrice = (Double.parseDouble(offerprice) / 1000.0) * Double.parseDouble(unit.get(i).getVolume());
                }
                unit.get(i).setPprice("" + price);
                unit.get(i).setOfferprice("" + offerPrice);
                // Only the first unit drives the visible labels; the later entries only get their
                // prices written.
                if (i == 0) {
                    LoadPricing(unit.get(0).getPprice(), unit.get(0).getOfferprice(), offer, unit.get(0).getVolume(), "Gms", tvUnit, tvOldPrice, tvSellingPrice);
                }
            } else if (unit_on_product.equals("ml")) {
                Double price = (Double.parseDouble(pprice) / 1000.0) * Double.parseDouble(unit.get(i).getVolume());
                Double offerPrice = 0.0;
                if (offerprice != null && !offerprice.isEmpty()) {
                    offerPrice = (Double.parseDouble(offerprice) / 1000.0) * Double.parseDouble(unit.get(i).getVolume());
                }
                unit.get(i).setPprice("" + price);
                unit.get(i).setOfferprice("" + offerPrice);
                if (i == 0) {
                    LoadPricing(unit.get(0).getPprice(), unit.get(0).getOfferprice(), offer, unit.get(0).getVolume(), "ml", tvUnit, tvOldPrice, tvSellingPrice);
                }
            } else if (unit_on_product.equals("piece")) {
                Double price = (Double.parseDouble(pprice) / 1.0) * Double.parseDouble(unit.get(i).getVolume());
                Double offerPrice = 0.0;
                if (offerprice != null && !offerprice.isEmpty()) {
                    offerPrice = (Double.parseDouble(offerprice) / 1.0) * Double.parseDouble(unit.get(i).getVolume());
                }
                unit.get(i).setPprice("" + price);
                unit.get(i).setOfferprice("" + offerPrice);
                if (i == 0) {
                    LoadPricing(unit.get(0).getPprice(), unit.get(0).getOfferprice(), offer, unit.get(0).getVolume(), "Piece", tvUnit, tvOldPrice, tvSellingPrice);
                }
            } else if (unit_on_product.equals("set")) {
                Double price = (Double.parseDouble(pprice) / 1.0) * Double.parseDouble(unit.get(i).getVolume());
                Double offerPrice = 0.0;
                if (offerprice != null && !offerprice.isEmpty()) {
                    offerPrice = (Double.parseDouble(offerprice) / 1.0) * Double.parseDouble(unit.get(i).getVolume());
                }
                unit.get(i).setPprice("" + price);
                unit.get(i).setOfferprice("" + offerPrice);
                if (i == 0) {
                    LoadPricing(unit.get(0).getPprice(), unit.get(0).getOfferprice(), offer, unit.get(0).getVolume(), "Set", tvUnit, tvOldPrice, tvSellingPrice);
                }
            }
        }
    }

    /**
     * Builds the unit label and then repeats the offer logic using one unit's computed prices. The
     * unit name is compared ignoring case, so "Piece" and "Set" from LoadUnit still match.
     */
    private void LoadPricing(String pprice, String offerprice, String offer, String volume, String unit, TextView tvUnit, TextView tvOldPrice, TextView tvSellingPrice) {

        if (unit.equalsIgnoreCase("Gms")) {
            // A volume of exactly "1000" is shown as "1 Kg"; any other volume, such as "500", is
            // shown as "500 Gms".
            tvUnit.setText(volume.equals("1000") ? "1 Kg" : volume + " " + unit);
        }

        if (unit.equalsIgnoreCase("ml")) {
            // A volume of exactly "1000" is shown as "1 Litre"; any other volume is shown with
            // "ml" after it.
            tvUnit.setText(volume.equals("1000") ? "1 Litre" : volume + " " + unit);
        }

        if (unit.equalsIgnoreCase("piece") || unit.equalsIgnoreCase("set")) {
            tvUnit.setText(volume + " " + unit);
        }
        tvSellingPrice.setText(CommonFunctions.DeciamlDigitsAfterDotValue.getWithCurrencyCodeOriginal(pprice));
        tvOldPrice.setVisibility(View.GONE);
        tvOldPrice.setPaintFlags(tvOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // With offer "1" and no offer price given, the selling label shows the formatted "0.0"
        // computed in LoadUnit.
        if (offer.equals("1")) {
            tvOldPrice.setVisibility(View.VISIBLE);
            tvSellingPrice.setText(CommonFunctions.DeciamlDigitsAfterDotValue.getWithCurrencyCodeOriginal(offerprice));
            tvOldPrice.setText(CommonFunctions.DeciamlDigitsAfterDotValue.getWithCurrencyCodeOriginal(pprice));
        }

    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemPopularBinding mBinding;

        public ViewHolder(ItemPopularBinding binding) {
            super(binding.getRoot());
            this.mBinding = binding;
        }
    }
}
