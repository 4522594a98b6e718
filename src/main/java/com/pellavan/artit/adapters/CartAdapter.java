/*
 * Shows each cart post as a row with its title, the user's name, its price with the currency code,
 * its image and a delete button. Rows are read straight from the given list by position. The
 * adapter keeps no copy of the list and calls no notify method itself, so the screen changes only
 * when the list's owner rebuilds it after the refresh event.
 */
package com.pellavan.artit.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pellavan.artit.database.CartPost;
import com.pellavan.artit.database.CommonCallbackNew;
import com.pellavan.artit.database.PostDB;
import com.pellavan.artit.databinding.ItemCartpostBinding;
import com.pellavan.artit.events.EBRefreshCart;
import com.pellavan.artit.utils.common.CommonFunctions;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Rows of the art cart (PostDB). Deleting a row removes the post from PostDB and posts
 * EBRefreshCart, on which PostCartActivity rebuilds the list and the totals.
 */
public class CartAdapter extends RecyclerView.Adapter<CartAdapter.ViewHolder> {

    Activity context;
    /**
     * The caller's list, read by position and size on each call. Changes to it show only once the
     * adapter is told of them.
     */
    List<CartPost> models;

    public CartAdapter(Activity context, List<CartPost> models) {
        this.context = context;
        this.models = models;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemCartpostBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The delete listener captures this post, so a recycled row acts on the post it was last
        // bound to.
        final CartPost singleData = models.get(position);
        holder.mBinding.tvItemName.setText(singleData.getTitle());
        holder.mBinding.tvUserName.setText(singleData.getUser_name());
        // The price goes through the shared formatter, which adds the currency code.
        holder.mBinding.tvSellingPrice.setText(CommonFunctions.DeciamlDigitsAfterDotValue.getWithCurrencyCodeOriginal(singleData.getPrice()));

        CommonFunctions.getInstance().LoadImagePicasso(context, holder.mBinding.ivImage, singleData.getPost_image(), 200);

        // A new listener is set on every bind, replacing the one left from the row's previous
        // post.
        holder.mBinding.ivDelete.setOnClickListener(v -> {
            // The key is read before the delete, because the Realm object is gone afterwards.
            String postKey = singleData.getPost_key();
            PostDB.getInstance().deleteItem(postKey, new CommonCallbackNew.Listener() {
                @Override
                public void onSuccess() {
                    CommonFunctions.getInstance().ShowSnackBar(context, "Item removed from the Cart");
                    EventBus.getDefault().post(new EBRefreshCart());
                }

                // A failed delete shows nothing and posts no event, so the row stays as it was.
                @Override
                public void onFailure() {

                }
            });
        });
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemCartpostBinding mBinding;

        public ViewHolder(ItemCartpostBinding binding) {
            super(binding.getRoot());
            this.mBinding = binding;
        }
    }
}
