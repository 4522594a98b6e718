/*
 * Turns a list of message entries into RecyclerView rows and asks its owner for the next page as
 * the user nears the end. The scroll listener set up in the constructor and setLoaded share the
 * loading flag: once the listener has fired onLoadMore, it stays silent until setLoaded clears the
 * flag. getItemViewType picks each row's holder from whether its entry is null, and
 * onCreateViewHolder and onBindViewHolder branch on that same choice. A tap on an unread row goes
 * through callReadMessage to the server, and the row itself is not changed here.
 */
package com.pellavan.artit.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pellavan.artit.R;
import com.pellavan.artit.api.APICommonCallback;
import com.pellavan.artit.api.CommonApiCalls;
import com.pellavan.artit.apimodel.UserMessageListApiResponse;
import com.pellavan.artit.databinding.ItemMessagelistBinding;
import com.pellavan.artit.events.EBRefreshCart;
import com.pellavan.artit.utils.app.OnLoadMoreListener;
import com.pellavan.artit.utils.common.CommonFunctions;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Binds the notification rows. A null entry in models is drawn as a progress row, which serves as
 * the paging footer. Tapping an unread message marks it read and posts EBRefreshCart, on which
 * MyMessageListActivity reloads.
 */
public class MessageListingAdapter extends RecyclerView.Adapter {

    /**
     * These are the view types RecyclerView hands back to onCreateViewHolder; they only need to
     * differ from each other.
     */
    private final int VIEW_ITEM = 1;
    private final int VIEW_PROG = 0;

    /**
     * How many rows before the end the next page is requested. With 20 items, the request goes out
     * once item 18 is the last visible one, because 20 <= 18 + 2.
     */
    private int visibleThreshold = 2;
    private int lastVisibleItem, totalItemCount;
    /**
     * True from the call to onLoadMore until setLoaded. It keeps the stream of scroll events from
     * asking for the same page again.
     */
    private boolean loading;
    private OnLoadMoreListener onLoadMoreListener;
    Activity context;
    List<UserMessageListApiResponse.Datum> models;
    String Type;

    public MessageListingAdapter(Activity context, List<UserMessageListApiResponse.Datum> models, RecyclerView recyclerView, String type) {
        this.context = context;
        this.models = models;
        this.Type = type;

        // Scroll paging is wired only for linear layout managers.
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {

            final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView
                    .getLayoutManager();

            recyclerView
                    .addOnScrollListener(new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrolled(RecyclerView recyclerView,
                                               int dx, int dy) {
                            super.onScrolled(recyclerView, dx, dy);

                            // The layout manager counts adapter items, so a null footer entry in
                            // models is counted here too.
                            totalItemCount = linearLayoutManager.getItemCount();
                            lastVisibleItem = linearLayoutManager
                                    .findLastVisibleItemPosition();
                            // This runs on every scroll event, however small, so the flag alone
                            // limits the requests to one per page.
                            if (!loading
                                    && totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                                // End has been reached
                                if (onLoadMoreListener != null) {
                                    onLoadMoreListener.onLoadMore();
                                }
                                // The flag is set even when no listener is registered, so paging
                                // stays off until setLoaded is called.
                                loading = true;
                            }
                        }
                    });
        }
    }


    @Override
    public int getItemViewType(int position) {
        // A null entry becomes VIEW_PROG, and any other entry becomes VIEW_ITEM.
        return models.get(position) != null ? VIEW_ITEM : VIEW_PROG;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        if (viewType == VIEW_ITEM) {
            vh = new MessageViewHolder(ItemMessagelistBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        } else {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.progressbar_item, parent, false);
            vh = new ProgressViewHolder(v);
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MessageViewHolder) {
            UserMessageListApiResponse.Datum singleData = models.get(position);
            ItemMessagelistBinding mBinding = ((MessageViewHolder) holder).mBinding;

            // The placeholder is set first, so a recycled row never keeps the previous picture.
            mBinding.ivImage.setImageResource(R.drawable.ic_users);
            // An empty image string leaves the placeholder in place.
            if (!singleData.getImage().isEmpty()) {
                CommonFunctions.getInstance()
                        .LoadImagePicassoLoader(context, mBinding.ivImage, singleData.getImage(), 100, null);
            }
            mBinding.tvUserName.setText(singleData.getName());
            mBinding.tvMessage.setText(singleData.getMessage());
            mBinding.tvDateTime.setText(singleData.getDisplayTime());
            mBinding.tvAction1.setVisibility(View.GONE);

            // Only "1" counts as read; the dot marks every other row.
            boolean isUnread = !"1".equals(singleData.getIsRead());
            mBinding.ivUnreadMessage.setVisibility(isUnread ? View.VISIBLE : View.INVISIBLE);
            // A new listener is set on every bind. It replaces the one left from the entry this
            // row showed before, and for a read row it does nothing.
            mBinding.llParent.setOnClickListener(v -> {
                if (isUnread) {
                    callReadMessage(singleData.getMessageKey());
                }
            });

        } else {
            ((ProgressViewHolder) holder).progressBar.setIndeterminate(true);
        }
    }

    /**
     * "1" marks the message read. On failure nothing is shown and no refresh event is posted.
     */
    private void callReadMessage(String messageKey) {
        CommonApiCalls.getInstance().readMessage(context, messageKey, "1", new APICommonCallback.Listener() {
            @Override
            public void onSuccess(Object object) {
                EventBus.getDefault().post(new EBRefreshCart());
            }

            @Override
            public void onFailure(String reason) {

            }
        });
    }

    /**
     * Must be called after each onLoadMore finishes, otherwise paging never fires again.
     */
    public void setLoaded() {
        loading = false;
    }

    @Override
    public int getItemCount() {
        // The count includes any null footer entry, since it is part of models.
        return models.size();
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    public static class MessageViewHolder extends RecyclerView.ViewHolder {
        ItemMessagelistBinding mBinding;

        public MessageViewHolder(ItemMessagelistBinding binding) {
            super(binding.getRoot());
            this.mBinding = binding;
        }
    }

    public static class ProgressViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;
        public ProgressViewHolder(View v) {
            super(v);
            // The progress layout must contain a view with id progressBar1. Otherwise progressBar
            // is null and the call to setIndeterminate in onBindViewHolder throws.
            progressBar = v.findViewById(R.id.progressBar1);
        }
    }
}
