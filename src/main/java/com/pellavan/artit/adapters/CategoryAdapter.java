/*
 * Shows categories with single selection. A tap clears every item's selected flag, sets the tapped
 * one, posts EBRefreshGallery with that category's key on EventBus and redraws all rows so the
 * marker moves. The list belongs to the caller and is changed in place.
 */
package com.pellavan.artit.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pellavan.artit.databinding.ItemCategoryBinding;
import com.pellavan.artit.events.EBRefreshGallery;
import com.pellavan.artit.models.CategoryModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@SuppressLint("NewApi")
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> {

    Context context;
    List<CategoryModel> models;
    public CategoryAdapter(Context context, ArrayList<CategoryModel> models) {
        this.context = context;
        this.models = models;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemCategoryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final CategoryModel singleData = models.get(position);
        holder.mBinding.tvText.setText(singleData.getCategory());

        // INVISIBLE keeps the marker's space, so rows do not resize as the selection moves. The
        // reset runs first because holders are recycled.
        holder.mBinding.tvSelected.setVisibility(View.INVISIBLE);
        if(models.get(position).getSelected()){
            holder.mBinding.tvSelected.setVisibility(View.VISIBLE);
        }

        holder.mBinding.llParent.setOnClickListener(view->{
            // Clearing all flags before setting the tapped one keeps exactly one category marked
            // after any tap.
            for(int count=0;count<models.size();count++){
                models.get(count).setSelected(false);
            }
            models.get(position).setSelected(true);

            EventBus.getDefault().post(new EBRefreshGallery(models.get(position).getCategoryKey()));
            // Every row is rebound because at least two rows change: the one that lost the
            // selection and the one that gained it.
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        ItemCategoryBinding mBinding;
        public ViewHolder(ItemCategoryBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }
}
