/*
 * Shows a leading "Add" cell followed by one cell per featured friend. Adapter position n
 * therefore maps to models index n-1, and the count is models.size()+1. The Add cell sends a
 * logged-in user to MyActivity.searchFriend and shows a snackbar otherwise. A friend cell hands
 * that friend's key and name to MyActivity.FeedListActivity.
 */
package com.pellavan.artit.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pellavan.artit.R;
import com.pellavan.artit.apimodel.PostListApiResponse;
import com.pellavan.artit.databinding.ItemFeaturedStoriesBinding;
import com.pellavan.artit.utils.MyActivity;
import com.pellavan.artit.utils.app.SessionManager;
import com.pellavan.artit.utils.common.CommonFunctions;

import java.util.List;

@SuppressLint("NewApi")
public class FeatureStoriesAdapter extends RecyclerView.Adapter<FeatureStoriesAdapter.ViewHolder> {

    Context context;
    List<PostListApiResponse.FeaturedFriend> models;
    public FeatureStoriesAdapter(Context context, List<PostListApiResponse.FeaturedFriend> models) {
        this.context = context;
        this.models = models;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemFeaturedStoriesBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        // Position 0 is always the Add cell, so an empty friends list still shows one item.
        if(position==0){
            holder.mBinding.tvText.setText("Add");
            holder.mBinding.ivImage.setImageResource(R.drawable.ics_addnew);

            holder.mBinding.llParent.setOnClickListener(view->{

                // A non-empty user key in SessionManager is taken as meaning someone is logged in.
                if(!SessionManager.User.getInstance().getUserKey().isEmpty()){
                    // searchFriend receives an empty Bundle, with no arguments.
                    Bundle mBundle = new Bundle();
                    MyActivity.getInstance().searchFriend(context,mBundle);
                }
                else{
                    CommonFunctions.getInstance().ShowSnackBar(context,"Please login to add friend.");
                }

            });
        }
        else {

            // The index is shifted by one for the Add cell; for example, position 3 shows
            // models.get(2).
            final PostListApiResponse.FeaturedFriend singleData = models.get(position - 1);
            holder.mBinding.tvText.setText(singleData.getName());
            // The placeholder icon is set first so that a recycled holder never keeps the previous
            // friend's photo when this friend has no image.
            holder.mBinding.ivImage.setImageResource(R.drawable.ic_users);

            if (!singleData.getImage().isEmpty()) {
                CommonFunctions.getInstance().LoadImagePicasso(context, holder.mBinding.ivImage, singleData.getImage(), 100);
            }

            holder.mBinding.llParent.setOnClickListener(view -> {

                if (position == 0) {
                    Bundle mBundle = new Bundle();
                    MyActivity.getInstance().searchFriend(context, mBundle);
                } else {
                    Bundle mBundle = new Bundle();
                    // Key and name travel as two separate extras, "friendKey" and "friendName".
                    mBundle.putSerializable("friendKey", singleData.getUserKey());
                    mBundle.putSerializable("friendName", singleData.getName());
                    MyActivity.getInstance().FeedListActivity(context, mBundle);
                }

            });
        }
    }

    @Override
    public int getItemCount() {
        // The extra one is the Add cell at position 0.
        return models.size()+1;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        ItemFeaturedStoriesBinding mBinding;
        public ViewHolder(ItemFeaturedStoriesBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }
}
