/*
 * Inflates or binds the item_listing layout and holds final, non-null references to its image
 * view, a LinearLayout named llParent and six text views. The inflate methods create the tree and
 * pass it to bind; bind resolves each ID in order, builds the instance when all are found and
 * otherwise throws a NullPointerException naming the first missing ID. Unlike the other item
 * bindings in this package, llParent is found by ID here rather than taken from the root.
 */
package com.pellavan.artit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellavan.artit.R;

public final class ItemListingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImage;

  /**
   * Found by ID in bind, so it is its own required view; findViewById also matches the root itself
   * if the root carries this ID.
   */
  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvOutOfStock;

  @NonNull
  public final TextView tvRemoveFromFavorite;

  @NonNull
  public final TextView tvSellingPrice;

  @NonNull
  public final TextView tvUnit;

  private ItemListingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImage,
      @NonNull LinearLayout llParent, @NonNull TextView tvItemName, @NonNull TextView tvOldPrice,
      @NonNull TextView tvOutOfStock, @NonNull TextView tvRemoveFromFavorite,
      @NonNull TextView tvSellingPrice, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.llParent = llParent;
    this.tvItemName = tvItemName;
    this.tvOldPrice = tvOldPrice;
    this.tvOutOfStock = tvOutOfStock;
    this.tvRemoveFromFavorite = tvRemoveFromFavorite;
    this.tvSellingPrice = tvSellingPrice;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListingBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so layout attributes on the root are not turned into layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_listing, parent, false);
    // A true attachToParent needs a non-null parent; inflating unattached first keeps the returned
    // view as the item root that bind expects.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before every lookup so a break leaves it naming the view that was not found; the
    // order below decides which ID is reported when several are absent.
    missingId: {
      id = R.id.ivImage;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      // This lookup can fail and send bind to the missing-ID path with R.id.llParent, which the
      // root-cast form used elsewhere cannot.
      id = R.id.llParent;
      LinearLayout llParent = rootView.findViewById(id);
      if (llParent == null) {
        break missingId;
      }

      id = R.id.tvItemName;
      TextView tvItemName = rootView.findViewById(id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tvOldPrice;
      TextView tvOldPrice = rootView.findViewById(id);
      if (tvOldPrice == null) {
        break missingId;
      }

      id = R.id.tvOutOfStock;
      TextView tvOutOfStock = rootView.findViewById(id);
      if (tvOutOfStock == null) {
        break missingId;
      }

      id = R.id.tvRemoveFromFavorite;
      TextView tvRemoveFromFavorite = rootView.findViewById(id);
      if (tvRemoveFromFavorite == null) {
        break missingId;
      }

      id = R.id.tvSellingPrice;
      TextView tvSellingPrice = rootView.findViewById(id);
      if (tvSellingPrice == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      TextView tvUnit = rootView.findViewById(id);
      if (tvUnit == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a LinearLayout throws ClassCastException
      // after every lookup has already passed.
      return new ItemListingBinding((LinearLayout) rootView, ivImage, llParent, tvItemName,
          tvOldPrice, tvOutOfStock, tvRemoveFromFavorite, tvSellingPrice, tvUnit);
    }
    // Turns the ID left in id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
