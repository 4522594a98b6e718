/*
 * Shows one product passed in through the launching intent, prices each of its unit sizes, and
 * lets the user add it to the cart or to favorites. onCreate reads the serialized item, sets up
 * the click handlers and calls LoadItemDetails. LoadItemDetails fills in the name, image,
 * description and stock state, then calls LoadUnit. LoadUnit works out a price for each unit
 * entry, shows the first entry through LoadPricing, and calls LoadUnitData to build tappable size
 * chips when there are several entries. LoadPricing stores the shown volume and prices in the
 * selected* fields, which the Add to Cart handler reads; the cart badge is refreshed in onResume
 * and after each successful add.
 */
package com.pellavan.artit.activitys;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.pellavan.artit.R;
import com.pellavan.artit.api.APICommonCallback;
import com.pellavan.artit.api.CommonApiCalls;
import com.pellavan.artit.apimodel.HomePageApiResponse;
import com.pellavan.artit.database.CartDB;
import com.pellavan.artit.database.CommonCallbackNew;
import com.pellavan.artit.databinding.ActivityDetailsBinding;
import com.pellavan.artit.utils.MyActivity;
import com.pellavan.artit.utils.app.SessionManager;
import com.pellavan.artit.utils.common.CommonFunctions;

public class DetailsActivity extends AppCompatActivity {
    ActivityDetailsBinding mBinding;
    HomePageApiResponse.Popular_product mItemData = null;
    /**
     * The selected* fields hold whatever LoadPricing last displayed. They stay empty strings if
     * the first unit's type is none of gms, ml, piece or set, because LoadPricing is then never
     * called.
     */
    String selectedVolume = "";
    String selectedPrice = "";
    String selectedOfferPrice = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityDetailsBinding.inflate(getLayoutInflater());
        View view = mBinding.getRoot();
        setContentView(view);
        CommonFunctions.getInstance().ChangeStatusBarColor(this);

        // Null when the extra is absent. In that case no details are loaded, and the cart and
        // favorite handlers check for null before using the item.
        mItemData = (HomePageApiResponse.Popular_product) getIntent().getSerializableExtra("mItemData");

        mBinding.ivFavorite.setVisibility(View.VISIBLE);
        // The favorite icon is hidden when the stored user key is empty, so the favorite call
        // below can only be reached with a non-empty key.
        if (SessionManager.User.getInstance().getUserKey().isEmpty()) {
            mBinding.ivFavorite.setVisibility(View.GONE);
        }

        mBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        if (mItemData != null) {
            LoadItemDetails();
        }

        mBinding.btnAddToCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps do nothing unless an item is shown and its stock is "1", which matches the
                // label set in LoadItemDetails.
                if (mItemData != null && mItemData.getStock().equals("1")) {
                    CartDB.getInstance().addItem(
                            mItemData.getId(),
                            mItemData.getPname(),
                            mItemData.getPimg(),
                            mItemData.getPsdesc(),
                            mItemData.getOffer(),
                            "1",
                            mItemData.getUnit().get(0).getUnit(),
                            selectedVolume,
                            selectedPrice,
                            selectedOfferPrice,
                            "",
                            "",
                            "",
                            "",
                            new CommonCallbackNew.Listener() {

                                @Override
                                public void onSuccess() {
                                    // The badge is set from the cart's full item count after the
                                    // insert, not incremented, so it stays consistent with CartDB.
                                    int size = CartDB.getInstance().getItems().size();
                                    mBinding.tvCartCount.setText("" + size);
                                    CommonFunctions.getInstance().ShowSnackBar(DetailsActivity.this, "Item added to the Cart");
                                }

                                // A failed insert shows no message and leaves the badge unchanged.
                                @Override
                                public void onFailure() {

                                }
                            });

                }
            }
        });

        mBinding.llCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int size = CartDB.getInstance().getItems().size();
                // The cart screen opens only when the cart holds at least one item; taps on an
                // empty cart do nothing.
                if (size > 0) {
                    MyActivity.getInstance().cartActivity(DetailsActivity.this, new Bundle());
                }
            }
        });


        mBinding.ivFavorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored when no item arrived in the intent.
                if (mItemData == null) {
                    return;
                }
                CommonApiCalls.getInstance().addToFavorite(DetailsActivity.this, mItemData.getId(), new APICommonCallback.Listener() {
                    @Override
                    public void onSuccess(Object object) {
                        CommonFunctions.getInstance().ShowSnackBar(DetailsActivity.this, "Successfully Added to Favorite");
                    }

                    @Override
                    public void onFailure(String msg) {
                        CommonFunctions.getInstance().ShowSnackBar(DetailsActivity.this, msg);
                    }
                });
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Recounted on every resume so the badge matches the cart after returning from another
        // screen, such as the cart screen, that may have changed it.
        int size = CartDB.getInstance().getItems().size();
        mBinding.tvCartCount.setText("" + size);
    }

    /**
     * Must only run with a non-null mItemData; onCreate checks this before calling it.
     */
    private void LoadItemDetails() {
        mBinding.tvItemName.setText(mItemData.getPname().trim());
        CommonFunctions.getInstance().LoadImagePicasso(this, mBinding.ivImage, mItemData.getPimg(), 230);

        // Both description views start hidden and are shown only for a non-empty psdesc, so an
        // item without a description leaves no empty header.
        mBinding.tvProductDetails.setVisibility(View.GONE);
        mBinding.tvDescription.setVisibility(View.GONE);
        if (!mItemData.getPsdesc().isEmpty()) {
            mBinding.tvProductDetails.setVisibility(View.VISIBLE);
            mBinding.tvDescription.setVisibility(View.VISIBLE);
            mBinding.tvDescription.setText(mItemData.getPsdesc());
        }


        // The button starts in the out-of-stock state and switches to Add to Cart only when stock
        // equals "1" exactly. Any other value, including "0", keeps it grey, and the click handler
        // then ignores taps as well.
        mBinding.btnAddToCart.setText("Out of Stock");
        mBinding.tvOutOfStock.setVisibility(View.VISIBLE);
        mBinding.btnAddToCart.setBackground(getResources().getDrawable(R.drawable.rectangle_grays));
        if (mItemData.getStock().equals("1")) {
            mBinding.btnAddToCart.setText("Add to Cart");
            mBinding.btnAddToCart.setBackground(getResources().getDrawable(R.drawable.rectangle_green));
            mBinding.tvOutOfStock.setVisibility(View.GONE);
        }

        // Runs before the size label check. LoadUnit calls get(0) on the unit list, so an empty
        // list throws here.
        LoadUnit();

        mBinding.tvChooseSize.setVisibility(View.GONE);
        // The "choose size" label appears only when there is more than one unit, matching when
        // LoadUnitData builds chips.
        if (mItemData.getUnit().size() > 1) {
            mBinding.tvChooseSize.setVisibility(View.VISIBLE);
        }
    }

    private void LoadUnit() {
        // The first entry's type decides the formula for every entry. The match is exact and
        // case-sensitive, so "Gms" or "GMS" hits no branch and nothing is priced or displayed.
        String unitType = mItemData.getUnit().get(0).getUnit();

        // gms and ml prices are given per 1000, piece and set prices per single unit
        for (int count = 0; count < mItemData.getUnit().size(); count++) {
            if (unitType.equals("gms")) {
                // Example: pprice "500" with volume "250" gives 500 / 1000 * 250 = 125.0, stored
                // as the string "125.0".
                Double pPrice = (Double.parseDouble(mItemData.getPprice()) / 1000.0) * Double.parseDouble(mItemData.getUnit().get(count).getVolume());
                // Stays 0.0 when the product has no offer price, so the unit's offer price is
                // stored as "0.0".
                Double offerPrice = 0.0;

                if (mItemData.getOfferprice() != null && !mItemData.getOfferprice().isEmpty()) {
                    offerPrice = (Double.parseDouble(mItemData.getOfferprice()) / 1000.0) * Double.parseDouble(mItemData.getUnit().get(count).getVolume());
                }

                // The results are written back onto each unit entry, so size taps in LoadUnitData
                // read them without recomputing. The inputs are the product-level prices, so
                // running LoadUnit again yields the same values.
                mItemData.getUnit().get(count).setPprice("" + pPrice);
                mItemData.getUnit().get(count).setOfferprice("" + offerPrice);

                // Entry 0 is shown as the default selection, matching the chip at index 0 that
                // LoadUnitData highlights.
                if (count == 0) {
                    LoadPricing(
                            mItemData.getUnit().get(0).getPprice(),
                            mItemData.getUnit().get(0).getOfferprice(),
                            mItemData.getOffer(),
                            mItemData.getUnit().get(0).getVolume(),
                            "Gms"
                    );
                }
            }

            if (unitType.equals("ml")) {
                // The same per-1000 formula as gms. Example: pprice "200" with volume "500" gives
                // 100.0.
                Double pPrice = (Double.parseDouble(mItemData.getPprice()) / 1000.0) * Double.parseDouble(mItemData.getUnit().get(count).getVolume());
                Double offerPrice = 0.0;

                if (mItemData.getOfferprice() != null && !mItemData.getOfferprice().isEmpty()) {
                    offerPrice = (Double.parseDouble(mItemData.getOfferprice()) / 1000.0) * Double.parseDouble(mItemData.getUnit().get(count).getVolume());
                }

                mItemData.getUnit().get(count).setPprice("" + pPrice);
                mItemData.getUnit().get(count).setOfferprice("" + offerPrice);

                if (count == 0) {
                    LoadPricing(
                            mItemData.getUnit().get(0).getPprice(),
                            mItemData.getUnit().get(0).getOfferprice(),
                            mItemData.getOffer(),
                            mItemData.getUnit().get(0).getVolume(),
                            "ml"
                    );
                }
            }

            if (unitType.equals("piece")) {
                // The divisor is 1.0, so the price scales by count. Example: pprice "40" with
                // volume "3" gives 120.0.
                Double pPrice = (Double.parseDouble(mItemData.getPprice()) / 1.0) * Double.parseDouble(mItemData.getUnit().get(count).getVolume());
                Double offerPrice = 0.0;

                if (mItemData.getOfferprice() != null && !mItemData.getOfferprice().isEmpty()) {
                    offerPrice = (Double.parseDouble(mItemData.getOfferprice()) / 1.0) * Double.parseDouble(mItemData.getUnit().get(count).getVolume());
                }

                mItemData.getUnit().get(count).setPprice("" + pPrice);
                mItemData.getUnit().get(count).setOfferprice("" + offerPrice);

                if (count == 0) {
                    LoadPricing(
                            mItemData.getUnit().get(0).getPprice(),
                            mItemData.getUnit().get(0).getOfferprice(),
                            mItemData.getOffer(),
                            mItemData.getUnit().get(0).getVolume(),
                            "Piece"
                    );
                }
            }
            if (unitType.equals("set")) {
                // The same per-unit formula as piece. Example: pprice "150" with volume "2" gives
                // 300.0.
                Double pPrice = (Double.parseDouble(mItemData.getPprice()) / 1.0) * Double.parseDouble(mItemData.getUnit().get(count).getVolume());
                Double offerPrice = 0.0;

                if (mItemData.getOfferprice() != null && !mItemData.getOfferprice().isEmpty()) {
                    offerPrice = (Double.parseDouble(mItemData.getOfferprice()) / 1.0) * Double.parseDouble(mItemData.getUnit().get(count).getVolume());
                }
                mItemData.getUnit().get(count).setPprice("" + pPrice);
                mItemData.getUnit().get(count).setOfferprice("" + offerPrice);

                if (count == 0) {
                    LoadPricing(
                            mItemData.getUnit().get(0).getPprice(),
                            mItemData.getUnit().get(0).getOfferprice(),
                            mItemData.getOffer(),
                            mItemData.getUnit().get(0).getVolume(),
                            "Set"
                    );
                }
            }
        }

        // With a single unit, only tvUnit shows the size and no chip row is built.
        if (mItemData.getUnit().size() > 1) {
            LoadUnitData();
        }
    }


    private void LoadUnitData() {

        // Keeps every chip so that a tap can reset all backgrounds before highlighting the tapped
        // one.
        final TextView[] unitView = new TextView[mItemData.getUnit().size()];
        for (int count = 0; count < mItemData.getUnit().size(); count++) {

            LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Each row is inflated without a parent and attached to llDynamicView at the end of
            // the loop body, one row per unit entry.
            final View vi = layoutInflater.inflate(R.layout.row_unit, null);
            TextView tvUnitText = vi.findViewById(R.id.tvUnitText);
            unitView[count] = tvUnitText;

            // Labels use a case-insensitive match on the first entry's type. Example: volume
            // "1000" shows "1 Kg", while volume "500" shows "500 gms" using the entry's own unit
            // string.
            if (mItemData.getUnit().get(0).getUnit().equalsIgnoreCase("Gms")) {
                tvUnitText.setText(mItemData.getUnit().get(count).getVolume().equals("1000") ? "1 Kg" : mItemData.getUnit().get(count).getVolume() + " " + mItemData.getUnit().get(count).getUnit());
            }
            if (mItemData.getUnit().get(0).getUnit().equalsIgnoreCase("ml")) {
                tvUnitText.setText(mItemData.getUnit().get(count).getVolume().equals("1000") ? "1 Litre" : mItemData.getUnit().get(count).getVolume() + " " + mItemData.getUnit().get(count).getUnit());
            }
            if (mItemData.getUnit().get(0).getUnit().equalsIgnoreCase("piece") || mItemData.getUnit().get(0).getUnit().equalsIgnoreCase("set")) {
                tvUnitText.setText(mItemData.getUnit().get(count).getVolume() + " " + mItemData.getUnit().get(count).getUnit());
            }

            tvUnitText.setBackground(getResources().getDrawable(R.drawable.unit_notselected));
            // Only the first chip starts highlighted, matching the entry LoadUnit already
            // displayed.
            if (count == 0) {
                tvUnitText.setBackground(getResources().getDrawable(R.drawable.unit_selected));
            }
            // The tag stores the chip's index so the shared handler can find its unit entry and
            // its slot in unitView.
            tvUnitText.setTag(count);
            tvUnitText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = (int) v.getTag();

                    // Clears every chip first, so exactly one chip stays highlighted after each
                    // tap.
                    for (int count = 0; count < unitView.length; count++) {
                        unitView[count].setBackground(getResources().getDrawable(R.drawable.unit_notselected));
                    }
                    unitView[pos].setBackground(getResources().getDrawable(R.drawable.unit_selected));

                    // The branch follows the tapped entry's own unit string, matched exactly in
                    // lower case. Each branch passes a display name such as "Gms" or "Piece" that
                    // LoadPricing matches without regard to case.
                    if (mItemData.getUnit().get(pos).getUnit().equals("gms")) {
                        LoadPricing(
                                mItemData.getUnit().get(pos).getPprice(),
                                mItemData.getUnit().get(pos).getOfferprice(),
                                mItemData.getOffer(),
                                mItemData.getUnit().get(pos).getVolume(),
                                "Gms"
                        );
                    }
                    if (mItemData.getUnit().get(pos).getUnit().equals("ml")) {
                        LoadPricing(
                                mItemData.getUnit().get(pos).getPprice(),
                                mItemData.getUnit().get(pos).getOfferprice(),
                                mItemData.getOffer(),
                                mItemData.getUnit().get(pos).getVolume(),
                                "ml"
                        );
                    }
                    if (mItemData.getUnit().get(pos).getUnit().equals("piece")) {
                        LoadPricing(
                                mItemData.getUnit().get(pos).getPprice(),
                                mItemData.getUnit().get(pos).getOfferprice(),
                                mItemData.getOffer(),
                                mItemData.getUnit().get(pos).getVolume(),
                                "Piece"
                        );
                    }
                    if (mItemData.getUnit().get(pos).getUnit().equals("set")) {
                        LoadPricing(
                                mItemData.getUnit().get(pos).getPprice(),
                                mItemData.getUnit().get(pos).getOfferprice(),
                                mItemData.getOffer(),
                                mItemData.getUnit().get(pos).getVolume(),
                                "Set"
                        );
                    }
                }
            });
            mBinding.llDynamicView.addView(vi);
        }
    }

    /**
     * Updates the unit label and price views for one size, and records that size for Add to Cart.
     * Prices are the strings that LoadUnit stored, so they parse as doubles.
     */
    private void LoadPricing(String pprice, String offerprice, String offer, String volume, String unit) {
        if (unit.equalsIgnoreCase("Gms")) {
            // Example: volume "250" with unit "Gms" shows "250 Gms"; volume "1000" shows "1 Kg".
            mBinding.tvUnit.setText(volume.equals("1000") ? "1 Kg" : volume + " " + unit);
        }
        if (unit.equalsIgnoreCase("ml")) {
            mBinding.tvUnit.setText(volume.equals("1000") ? "1 Litre" : volume + " " + unit);
        }
        if (unit.equalsIgnoreCase("piece") || unit.equalsIgnoreCase("set")) {
            mBinding.tvUnit.setText(volume + " " + unit);
        }

        // These become the volume and prices that the Add to Cart handler sends to CartDB.
        selectedVolume = volume;
        selectedPrice = pprice;
        selectedOfferPrice = offerprice;

        mBinding.tvSellingPrice.setText(CommonFunctions.DeciamlDigitsAfterDotValue.getWithCurrencyCodeOriginal(pprice));
        // The struck-through old price and the offer amount start hidden and are shown only in the
        // offer branch, so switching sizes never leaves stale offer text.
        mBinding.tvOldPrice.setVisibility(View.GONE);
        // The strike-through flag is OR-ed in, so setting it on every call has no further effect
        // after the first.
        mBinding.tvOldPrice.setPaintFlags(mBinding.tvOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        mBinding.tvOfferValue.setVisibility(View.GONE);

        // When offer is "1", the selling price shows the offer price, and the full price moves to
        // the struck-through view.
        if (offer.equals("1")) {
            mBinding.tvOldPrice.setVisibility(View.VISIBLE);
            mBinding.tvSellingPrice.setText(CommonFunctions.DeciamlDigitsAfterDotValue.getWithCurrencyCodeOriginal(offerprice));
            mBinding.tvOldPrice.setText(CommonFunctions.DeciamlDigitsAfterDotValue.getWithCurrencyCodeOriginal(pprice));

            // Example: "125.0" minus "100.0" gives 25.0, shown in currency format followed by "
            // OFF". If the product had no offer price, LoadUnit stored "0.0", so the amount off
            // equals the full price.
            Double offerValue = Double.parseDouble(pprice) - Double.parseDouble(offerprice);

            mBinding.tvOfferValue.setVisibility(View.VISIBLE);
            mBinding.tvOfferValue.setText(CommonFunctions.DeciamlDigitsAfterDotValue.getWithCurrencyCodeOriginal(offerValue) + " OFF");
        }
    }
}
