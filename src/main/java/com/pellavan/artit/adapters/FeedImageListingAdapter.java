/*
 * Shows a paged list of gallery posts in which a null entry stands for a loading row. The
 * constructor attaches a scroll listener, but only when the layout manager is a
 * LinearLayoutManager, which includes its subclass GridLayoutManager. That listener calls
 * OnLoadMoreListener.onLoadMore when the last visible position nears the end, then sets loading so
 * it stays quiet until the caller calls setLoaded. Each cell shows the post's first image, and a
 * tap opens all of its non-empty images in CommonFunctions.showImageZoom.
 */
package com.pellavan.artit.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pellavan.artit.R;
import com.pellavan.artit.model.GalleryApiResponse;
import com.pellavan.artit.utils.app.OnLoadMoreListener;
import com.pellavan.artit.utils.common.CommonFunctions;

import java.util.ArrayList;
import java.util.List;

public class FeedImageListingAdapter extends RecyclerView.Adapter {

    /**
     * VIEW_ITEM marks real posts, and VIEW_PROG marks null placeholder entries.
     */
    private final int VIEW_ITEM = 1;
    private final int VIEW_PROG = 0;
    /**
     * Recomputed on every scroll event from the layout manager; loading blocks repeat requests
     * between pages.
     */
    private int lastVisibleItem, totalItemCount;
    private boolean loading;
    private OnLoadMoreListener onLoadMoreListener;
    /**
     * The number of positions before the end at which the next page is requested.
     */
    private int visibleThreshold = 2;
    Activity context;
    List<GalleryApiResponse.Datum> models;

    public FeedImageListingAdapter(Activity context, List<GalleryApiResponse.Datum> models, RecyclerView recyclerView) {

        this.context = context;
        this.models = models;
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    totalItemCount = linearLayoutManager.getItemCount();
                    lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                    // Example: with 20 items, the request fires once the last visible position
                    // reaches 18, since 20 <= 18 + 2.
                    if (!loading && totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                        if (onLoadMoreListener != null) {
                            onLoadMoreListener.onLoadMore();
                        }
                        // This is set even when no listener is registered, so a listener added
                        // later will not fire until setLoaded is called.
                        loading = true;
                    }
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Callers put a null into models to make a progress row appear at that position.
        if(models.get(position)!=null){
            return VIEW_ITEM;
        }
        return VIEW_PROG;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        if (viewType == VIEW_ITEM) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_feed_image, parent, false);

            vh = new ImageViewHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.progressbar_item, parent, false);

            vh = new ProgressViewHolder(v);
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ImageViewHolder) {

            GalleryApiResponse.Datum singleData = models.get(position);
            // Only image1 is shown in the cell, and the loader is given the cell's own progress
            // bar to use during the load.
            CommonFunctions.getInstance().LoadImagePicassoLoader(context, ((ImageViewHolder)holder).ivImage1,singleData.getImage1(),150, ((ImageViewHolder)holder).pbLoader1);

            ((ImageViewHolder)holder).ivImage1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // image1 is always added and images 2 to 5 only when non-empty, so the viewer
                    // receives between one and five URLs in their numbered order.
                    ArrayList<String> images = new ArrayList<>();
                    images.add(models.get(position).getImage1());

                    if(!models.get(position).getImage2().isEmpty()){
                        images.add(models.get(position).getImage2());
                    }

                    if(!models.get(position).getImage3().isEmpty()){
                        images.add(models.get(position).getImage3());
                    }

                    if(!models.get(position).getImage4().isEmpty()){
                        images.add(models.get(position).getImage4());
                    }

                    if(!models.get(position).getImage5().isEmpty()){
                        images.add(models.get(position).getImage5());
                    }

                    // Starting at index 0 opens the viewer on image1, the same picture the cell
                    // shows.
                    CommonFunctions.getInstance().showImageZoom(context,0,images);

                }
            });
        } else {
            ((ProgressViewHolder) holder).progressBar.setIndeterminate(true);
        }
    }

    /**
     * Must be called after each page is added; otherwise onLoadMore never fires again.
     */
    public void setLoaded() {
        loading = false;
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    public static class ImageViewHolder extends RecyclerView.ViewHolder {

        /**
         * Field initializers run after super(v), so itemView is already set when these lookups
         * execute.
         */
        ImageView ivImage1 = itemView.findViewById(R.id.ivImage1);
        ProgressBar pbLoader1 = itemView.findViewById(R.id.pbLoader1);

        public ImageViewHolder(View v) {
            super(v);

            ivImage1 = itemView.findViewById(R.id.ivImage1);
        }
    }

    public static class ProgressViewHolder extends RecyclerView.ViewHolder {
        /**
         * Found by the id progressBar1 in the progressbar_item layout.
         */
        public ProgressBar progressBar;

        public ProgressViewHolder(View v) {
            super(v);
            progressBar = v.findViewById(R.id.progressBar1);
        }
    }

}
