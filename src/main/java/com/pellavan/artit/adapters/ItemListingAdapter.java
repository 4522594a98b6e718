/*
 * Binds product cards in a RecyclerView and opens a details screen on tap. Each card shows the
 * name, the first unit, an out-of-stock label, the price with an optional struck-through original
 * price, and the image. When the from string equals "fav", each card also gets a remove button
 * that calls the favorites API and posts EBRefreshFavorite. Prices are first shown from the
 * product's own fields. LoadUnit then recomputes a price for every unit entry, writes it back onto
 * the unit objects, and through LoadPricing replaces the label and prices with those of the first
 * unit, while products with no units keep the product-level prices.
 */
package com.pellavan.artit.adapters;

import android.app.Activity;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pellavan.artit.api.APICommonCallback;
import com.pellavan.artit.api.CommonApiCalls;
import com.pellavan.artit.apimodel.HomePageApiResponse;
import com.pellavan.artit.databinding.ItemListingBinding;
import com.pellavan.artit.events.EBRefreshFavorite;
import com.pellavan.artit.utils.MyActivity;
import com.pellavan.artit.utils.common.CommonFunctions;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ItemListingAdapter extends RecyclerView.Adapter<ItemListingAdapter.ViewHolder> {

    Activity context;
    List<HomePageApiResponse.Popular_product> models;
    /**
     * Screen mode; only the value fav changes behaviour.
     */
    String from;

    public ItemListingAdapter(Activity context, List<HomePageApiResponse.Popular_product> models, String from) {
        this.context = context;
        this.models = models;
        this.from = from;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemListingBinding mBinding;

        public ViewHolder(ItemListingBinding mBinding) {
            super(mBinding.getRoot());
            this.mBinding = mBinding;
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemListingBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        HomePageApiResponse.Popular_product singleData = models.get(position);

        holder.mBinding.tvItemName.setText(singleData.getPname());

        // Reset on every bind because the holder may be recycled from a favorites card. The unit
        // and stock views below follow the same reset-then-set pattern.
        holder.mBinding.tvRemoveFromFavorite.setVisibility(View.GONE);

        if (from.equals("fav")) {
            holder.mBinding.tvRemoveFromFavorite.setVisibility(View.VISIBLE);
            holder.mBinding.tvRemoveFromFavorite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the id of the product's first favorite entry. EBRefreshFavorite is
                    // posted on failure as well as on success, and the failure snackbar shows the
                    // reason passed back by the API call.
                    CommonApiCalls.getInstance().removeFromFavorite(context, singleData.getFavorite().get(0).getFavorite_id(), new APICommonCallback.Listener() {
                        @Override
                        public void onSuccess(Object object) {
                            EventBus.getDefault().post(new EBRefreshFavorite());
                            CommonFunctions.getInstance().ShowSnackBar(context,"Successfully Removed from Favorite");
                        }

                        @Override
                        public void onFailure(String reason) {
                            EventBus.getDefault().post(new EBRefreshFavorite());
                            CommonFunctions.getInstance().ShowSnackBar(context,reason);
                        }
                    });
                }
            });
        }

        holder.mBinding.tvUnit.setText("");
        if (singleData.getUnit().size() > 0) {
            holder.mBinding.tvUnit.setText(singleData.getUnit().get(0).getUnit());
        }

        holder.mBinding.tvOutOfStock.setVisibility(View.GONE);
        // Stock is compared as text, so only the exact string 0 shows the label.
        if (singleData.getStock().equals("0")) {
            holder.mBinding.tvOutOfStock.setVisibility(View.VISIBLE);
        }

        holder.mBinding.tvSellingPrice.setText(CommonFunctions.DeciamlDigitsAfterDotValue.getWithCurrencyCodeOriginal(singleData.getPprice()));
        holder.mBinding.tvOldPrice.setVisibility(View.GONE);
        // The strike-through flag is ORed in on each bind; it stays set on the view and only shows
        // when the old price is visible.
        holder.mBinding.tvOldPrice.setPaintFlags(holder.mBinding.tvOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        if (singleData.getOffer().equals("1")) {
            holder.mBinding.tvOldPrice.setVisibility(View.VISIBLE);
            holder.mBinding.tvSellingPrice.setText(CommonFunctions.DeciamlDigitsAfterDotValue.getWithCurrencyCodeOriginal(singleData.getOfferprice()));
            holder.mBinding.tvOldPrice.setText(CommonFunctions.DeciamlDigitsAfterDotValue.getWithCurrencyCodeOriginal(singleData.getPprice()));
        }

        // Runs after the product-level pricing, so when units exist the first unit's label and
        // prices replace what was set above.
        LoadUnit(singleData.getUnit(),
                singleData.getPprice(),
                singleData.getOfferprice(),
                singleData.getOffer(),
                holder.mBinding.tvUnit,
                holder.mBinding.tvOldPrice,
                holder.mBinding.tvSellingPrice);

        CommonFunctions.getInstance().
                LoadImagePicasso(context,
                        holder.mBinding.ivImage,
                        singleData.getPimg(),
                        180);

        holder.mBinding.llParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle mBundle = new Bundle();
                // Passes the whole product to the details screen, including the unit prices that
                // LoadUnit has written onto it.
                mBundle.putSerializable("mItemData", singleData);
                MyActivity.getInstance().DetailsActivity(context, mBundle);
            }
        });

    }

    /**
     * The type of the first unit picks the formula for every entry. For gms and ml, the price is
     * treated as per 1000 and scaled by the volume; for piece and set, it is multiplied by the
     * volume. For example, a pprice of 500 with a gms entry of volume 250 gives 500 / 1000 * 250 =
     * 125.0, stored as "125.0", and a piece pprice of 40 with volume 3 gives 120.0. A type
     * matching none of these changes nothing.
     */
    private void LoadUnit(List<HomePageApiResponse.Unit> unit, String pprice, String offerprice, String offer, TextView tvUnit, TextView tvOldPrice, TextView tvSellingPrice) {
        // No units means nothing to price per unit
        if (unit.isEmpty()) {
            return;
        }
        Double pPrice = 0.0 ,offerPrice = 0.0;
        String unitType = unit.get(0).getUnit();

        for (int count = 0; count < unit.size(); count++) {
            if (unitType.equals("gms")) {
                pPrice = (Double.parseDouble(pprice) / 1000) * Double.parseDouble(unit.get(count).getVolume());
                // Reset to 0.0 for each entry, so a null or empty offer price stores 0.0 instead
                // of the previous entry's value.
                offerPrice = 0.0;
                if (offerprice!=null && !offerprice.isEmpty())
                    offerPrice = (Double.parseDouble(offerprice) / 1000) * Double.parseDouble(unit.get(count).getVolume());

                // Results are stored as text on the unit objects held by the product, so the list
                // entries carry per-unit prices after binding.
                unit.get(count).setPprice(""+pPrice);
                unit.get(count).setOfferprice(""+offerPrice);

                // Only the first entry is displayed; later entries are computed and stored but not
                // shown here.
                if (count == 0) {
                    LoadPricing(unit.get(0).getPprice(), unit.get(0).getOfferprice(),
                            offer, unit.get(0).getVolume(), "Gms", tvUnit, tvOldPrice, tvSellingPrice);
                }

            } else if (unitType.equals("ml")) {
                pPrice = (Double.parseDouble(pprice) / 1000) * Double.parseDouble(unit.get(count).getVolume());
                offerPrice = 0.0;
                if (offerprice!=null && !offerprice.isEmpty())
                    offerPrice = (Double.parseDouble(offerprice) / 1000) * Double.parseDouble(unit.get(count).getVolume());

                unit.get(count).setPprice(""+pPrice);
                unit.get(count).setOfferprice(""+offerPrice);

                if (count == 0) {
                    LoadPricing(unit.get(0).getPprice(), unit.get(0).getOfferprice(),
                            offer, unit.get(0).getVolume(), "ml", tvUnit, tvOldPrice, tvSellingPrice);
                }
            } else if (unitType.equals("piece")) {
                pPrice = (Double.parseDouble(pprice) / 1) * Double.parseDouble(unit.get(count).getVolume());
                offerPrice = 0.0;
                if (offerprice!=null && !offerprice.isEmpty())
                    offerPrice = (Double.parseDouble(offerprice) / 1) * Double.parseDouble(unit.get(count).getVolume());

                unit.get(count).setPprice(""+pPrice);
                unit.get(count).setOfferprice(""+offerPrice);

                if (count == 0) {
                    LoadPricing(unit.get(0).getPprice(), unit.get(0).getOfferprice(),
                            offer, unit.get(0).getVolume(), "Piece", tvUnit, tvOldPrice, tvSellingPrice);
                }
            } else if (unitType.equals("set")){
                pPrice = (Double.parseDouble(pprice) / 1) * Double.parseDouble(unit.get(count).getVolume());
                offerPrice = 0.0;
                if (offerprice!=null && !offerprice.isEmpty())
                    offerPrice = (Double.parseDouble(offerprice) / 1) * Double.parseDouble(unit.get(count).getVolume());

                unit.get(count).setPprice(""+pPrice);
                unit.get(count).setOfferprice(""+offerPrice);

                if (count == 0) {
                    LoadPricing(unit.get(0).getPprice(), unit.get(0).getOfferprice(),
                            offer, unit.get(0).getVolume(), "Set", tvUnit, tvOldPrice, tvSellingPrice);
                }
            }
        }
    }

    /**
     * Shows one unit. A volume of exactly 1000 becomes 1 Kg or 1 Litre, and any other volume is
     * shown with its label, for example 250 Gms. Piece and set are matched ignoring case because
     * LoadUnit passes Piece and Set.
     */
    private void LoadPricing(String pprice, String offerprice, String offer, String volume, String unit, TextView tvUnit, TextView tvOldPrice, TextView tvSellingPrice) {
        if (unit.equalsIgnoreCase("Gms")) {
            tvUnit.setText(volume.equals("1000") ? "1 Kg" : volume +" "+ unit);
        }

        if (unit.equalsIgnoreCase("ml")) {
            tvUnit.setText(volume.equals("1000") ? "1 Litre" : volume +" "+ unit);
        }

        if (unit.equalsIgnoreCase("piece") || unit.equalsIgnoreCase("set")) {
            tvUnit.setText(volume +" "+ unit);
        }

        tvSellingPrice.setText(CommonFunctions.DeciamlDigitsAfterDotValue.getWithCurrencyCodeOriginal(pprice));
        tvOldPrice.setVisibility(View.GONE);
        tvOldPrice.setPaintFlags(tvOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // With an active offer, the offer price becomes the selling price and the base price is
        // shown struck through; otherwise the old price stays hidden.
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

}
