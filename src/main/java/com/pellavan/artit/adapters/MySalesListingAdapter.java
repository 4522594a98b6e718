/*
 * Shows a paged list of sales or purchase orders in a RecyclerView, where a null element in the
 * list is drawn as a spinner row instead of an order. The constructor attaches a scroll listener
 * when the RecyclerView uses a LinearLayoutManager. When the last visible position comes within
 * two items of the end, that listener calls the registered load-more listener once and sets a
 * loading flag. The flag blocks further calls until the caller invokes setLoaded, so it must be
 * cleared after each page request finishes. Tapping an order opens either the sales or the
 * purchase details screen, chosen by the Type string, with the order key passed in a Bundle.
 */
package com.pellavan.artit.adapters;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pellavan.artit.R;
import com.pellavan.artit.apimodel.SalesPurchaseListApiResponse;
import com.pellavan.artit.utils.MyActivity;
import com.pellavan.artit.utils.app.OnLoadMoreListener;
import com.pellavan.artit.utils.common.CommonFunctions;

import java.util.List;

public class MySalesListingAdapter extends RecyclerView.Adapter {
    /**
     * View type returned for non-null list elements; VIEW_PROG is returned for null elements.
     */
    private final int VIEW_ITEM = 1;
    private final int VIEW_PROG = 0;
    private final int VIEW_HEADER = 2;

    /**
     * Stored by reference, so rows reflect changes the caller makes to this list; a null element
     * stands for the progress row.
     */
    List<SalesPurchaseListApiResponse.Datum> models;
    /**
     * A value of "sales" (any letter case) routes taps to sales details; every other value routes
     * to purchase details.
     */
    String Type;
    //params
    private int visibleThreshold = 2;
    /**
     * Refreshed from the layout manager on every scroll event and read only inside the scroll
     * listener.
     */
    private int lastVisibleItem, totalItemCount;
    /**
     * Set to true as soon as a load-more is triggered and cleared only by setLoaded, which stops
     * repeated triggers while the user keeps scrolling near the end.
     */
    private boolean loading;
    private OnLoadMoreListener onLoadMoreListener;
    Activity context;


    public MySalesListingAdapter(Activity context, List<SalesPurchaseListApiResponse.Datum> models, RecyclerView recyclerView, String Type) {
        this.context = context;
        this.models = models;
        this.Type = Type;
        // Paging is wired only for LinearLayoutManager and its subclasses such as
        // GridLayoutManager; with any other layout manager the list never asks for more items.
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {

            final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    totalItemCount = linearLayoutManager.getItemCount();
                    lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                    // Example: with 20 items and the last visible position at 18, 20 <= 18 + 2, so
                    // it fires; at position 17, 20 > 19, so it does not. The flag is set even when
                    // no listener is registered, so a listener added later waits for setLoaded.
                    if (!loading && totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                        if (onLoadMoreListener != null) {
                            onLoadMoreListener.onLoadMore();
                        }
                        loading = true;
                    }
                }
            });
        }
    }


    @Override
    public int getItemViewType(int position) {
        // The element itself decides the row type, so inserting or removing a null changes which
        // position shows the spinner.
        if (models.get(position) != null) {
            return VIEW_ITEM;
        } else {
            return VIEW_PROG;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        // Any view type other than VIEW_ITEM inflates the progress layout.
        if (viewType == VIEW_ITEM) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mysales, parent, false);

            vh = new OrderViewHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.progressbar_item, parent, false);

            vh = new ProgressViewHolder(v);
        }

        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Progress holders get no data, only an indeterminate spinner.
        if (holder instanceof OrderViewHolder) {
            SalesPurchaseListApiResponse.Datum singleData = models.get(position);


            ((OrderViewHolder) holder).tvDateTime.setText(singleData.getDisplayTime());
            ((OrderViewHolder) holder).tvStatus.setText("");
            ((OrderViewHolder) holder).tvOrderId.setText("Order ID : "+singleData.getOrderNo());
            ((OrderViewHolder) holder).tvUsername.setText(singleData.getName());
            ((OrderViewHolder) holder).tvPrice.setText(CommonFunctions.DeciamlDigitsAfterDotValue.getWithCurrencyCodeOriginal(singleData.getTotalPrice()));

            ((OrderViewHolder) holder).llParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The order key is read from the bound element when the row is tapped, and the
                    // same Bundle key is used for both detail screens.
                    if (Type.equalsIgnoreCase("sales")) {
                        Bundle mBundle = new Bundle();
                        mBundle.putString("orderKey", singleData.getUser_order_key());
                        MyActivity.getInstance().MySalesDetails(context, mBundle);
                    } else {
                        Bundle mBundle = new Bundle();
                        mBundle.putString("orderKey", singleData.getUser_order_key());
                        MyActivity.getInstance().MyPurchaseDetails(context, mBundle);
                    }
                }
            });


        } else {
            ((ProgressViewHolder) holder).progressBar.setIndeterminate(true);
        }
    }

    /**
     * Re-arms the scroll trigger after a page has been added to the list.
     */
    public void setLoaded() {
        loading = false;
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    public static class OrderViewHolder extends RecyclerView.ViewHolder {
        TextView tvOrderId, tvUsername, tvDateTime, tvPrice, tvStatus;
        LinearLayout llParent;

        public OrderViewHolder(View v) {
            super(v);
            tvOrderId = itemView.findViewById(R.id.tvOrderId);
            tvUsername = itemView.findViewById(R.id.tvUsername);
            tvDateTime = itemView.findViewById(R.id.tvDateTime);
            tvPrice = itemView.findViewById(R.id.tvPrice);
            tvStatus = itemView.findViewById(R.id.tvStatus);
            llParent = itemView.findViewById(R.id.llParent);
        }
    }


    public static class ProgressViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public ProgressViewHolder(View v) {
            super(v);
            progressBar = v.findViewById(R.id.progressBar1);
        }
    }

    /**
     * The listener is read at trigger time, so it may be set after construction.
     */
    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }


}
