/*
 * Shows a paged list of users in a RecyclerView and lets the user act on friendships from each
 * row. The mode string passed to the constructor decides which actions a row offers. Incoming
 * requests get Accept and Reject. Search results get Send request, a Request sent label, or Accept
 * and Reject, depending on the user's request flags. Friends get Unfriend behind a confirmation
 * dialog. A scroll listener asks the OnLoadMoreListener for more rows near the end of the list and
 * then waits for setLoaded, a null entry in the list renders as a spinner row, and each friend
 * action goes through CommonApiCalls.
 */
package com.pellavan.artit.adapters;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pellavan.artit.R;
import com.pellavan.artit.api.APICommonCallback;
import com.pellavan.artit.api.CommonApiCalls;
import com.pellavan.artit.apimodel.PostListApiResponse;
import com.pellavan.artit.events.EBRefreshCart;
import com.pellavan.artit.model.SearchFriendListApiResponse;
import com.pellavan.artit.utils.MyActivity;
import com.pellavan.artit.utils.app.OnLoadMoreListener;
import com.pellavan.artit.utils.common.CommonFunctions;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FriendListingAdapter extends RecyclerView.Adapter {

    private final int VIEW_ITEM = 1;
    private final int VIEW_PROG = 0;
    private final int VIEW_HEADER = 2;

    /**
     * How many rows from the end the last visible row may be before another page is requested.
     */
    private int visibleThreshold = 2;
    private int lastVisibleItem, totalItemCount;
    /**
     * Set when a page is requested and only cleared by setLoaded, so the scroll listener asks at
     * most once per page.
     */
    private boolean loading;
    private OnLoadMoreListener onLoadMoreListener;
    Activity context;
    /**
     * Backing list shared with the caller; a null entry marks the loading footer row, as decided
     * in getItemViewType.
     */
    List<SearchFriendListApiResponse.Datum> models;
    List<PostListApiResponse.FeaturedFriend> mFeaturedList;
    String Type; //"Request", "Search", "Friend"

    public FriendListingAdapter(Activity context, List<SearchFriendListApiResponse.Datum> models, RecyclerView recyclerView, String type) {
        this.context = context;
        this.models = models;
        this.Type = type;

        // Load-more detection needs positions from a LinearLayoutManager, so with any other layout
        // manager no scroll listener is attached and onLoadMore is never called.
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {

            final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView
                    .getLayoutManager();

            recyclerView
                    .addOnScrollListener(new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrolled(RecyclerView recyclerView,
                                               int dx, int dy) {
                            super.onScrolled(recyclerView, dx, dy);

                            totalItemCount = linearLayoutManager.getItemCount();
                            lastVisibleItem = linearLayoutManager
                                    .findLastVisibleItemPosition();
                            // Fires when the last visible row is within visibleThreshold of the
                            // end. With 20 rows and the last visible at position 18, 20 <= 18 + 2
                            // triggers a load; at position 17 it does not.
                            if (!loading
                                    && totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                                // End has been reached
                                if (onLoadMoreListener != null) {
                                    onLoadMoreListener.onLoadMore();
                                }
                                // Set even when no listener is registered, so a listener added
                                // later still waits for setLoaded before it is first called.
                                loading = true;
                            }
                        }
                    });
        }
    }


    @Override
    public int getItemViewType(int position) {
        // A null placeholder in models selects the progress row, which is how the caller shows a
        // loading footer while a page is fetched.
        return models.get(position) != null ? VIEW_ITEM : VIEW_PROG;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        if (viewType == VIEW_ITEM) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_friendlist, parent, false);

            vh = new FriendViewHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.progressbar_item, parent, false);
            vh = new ProgressViewHolder(v);
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FriendViewHolder) {
            // Only non-null entries reach this branch, because getItemViewType maps null entries
            // to the progress holder.
            SearchFriendListApiResponse.Datum singleData = models.get(position);

            ((FriendViewHolder) holder).ivImage.setImageResource(R.drawable.ic_users);
            // The placeholder icon is set just before, so a recycled row never shows the previous
            // user's photo; a remote image replaces it only when the image path is non-empty.
            if (!singleData.getImage().isEmpty()){
                CommonFunctions.getInstance()
                        .LoadImagePicassoLoader(context, ((FriendViewHolder) holder).ivImage, singleData.getImage(),100, null);
            }

            ((FriendViewHolder) holder).tvAction1.setVisibility(View.GONE);
            ((FriendViewHolder) holder).tvAction2.setVisibility(View.GONE);

            // Both action buttons were hidden just before, so each mode shows only the ones it
            // sets up. The name is HTML-escaped, so only the italic tags around it are treated as
            // markup.
            if (Type.equalsIgnoreCase("Request")) {
                ((FriendViewHolder) holder).tvUserName.setText(Html.fromHtml("<i>" + TextUtils.htmlEncode(String.valueOf(singleData.getName())) + "</i> sent you a friend request."));
                ((FriendViewHolder) holder).tvMessage.setVisibility(View.VISIBLE);
                ((FriendViewHolder) holder).tvMessage.setText(singleData.getDisplayTime());
                ((FriendViewHolder) holder).tvAction1.setVisibility(View.VISIBLE);
                ((FriendViewHolder) holder).tvAction2.setVisibility(View.VISIBLE);
                ((FriendViewHolder) holder).tvAction1.setText("Accept");
                ((FriendViewHolder) holder).tvAction2.setText("Reject");
                ((FriendViewHolder) holder).tvAction1.setBackgroundResource(R.drawable.appbutton5);
                ((FriendViewHolder) holder).tvAction2.setBackgroundResource(R.drawable.appbutton6);

                ((FriendViewHolder) holder).tvAction1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Uses this row's user key; the click listener is replaced on every bind,
                        // so a recycled row always acts on the user it currently shows.
                        callAcceptFriend(singleData.getUserKey());
                    }
                });
                ((FriendViewHolder) holder).tvAction2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callRejectFriend(singleData.getUserKey());
                    }
                });

            } else if (Type.equalsIgnoreCase("Search")) {
                ((FriendViewHolder) holder).tvUserName.setText(singleData.getName());
                ((FriendViewHolder) holder).tvMessage.setVisibility(View.GONE);
                ((FriendViewHolder) holder).tvAction1.setVisibility(View.GONE);
                ((FriendViewHolder) holder).tvAction2.setVisibility(View.GONE);
                ((FriendViewHolder) holder).tvAction2.setVisibility(View.GONE);
                ((FriendViewHolder) holder).tvAction2.setVisibility(View.GONE);

                // A request already sent wins over one received: the row then shows a plain label
                // and its click listener is cleared, so a listener left from an earlier binding of
                // this recycled view cannot fire.
                if (singleData.getRequestSent().equals("1")) {
                    ((FriendViewHolder) holder).tvAction1.setText("Request sent");
                    ((FriendViewHolder) holder).tvAction1.setVisibility(View.VISIBLE);
                    ((FriendViewHolder) holder).tvAction1.setBackgroundResource(R.drawable.appbutton7);
                    ((FriendViewHolder) holder).tvAction1.setOnClickListener(null);
                } else {
                    // The other user has sent a request, so the search row offers the same Accept
                    // and Reject actions as the Request mode.
                    if (singleData.getRequestReceived().equals("1")) {
                        ((FriendViewHolder) holder).tvUserName.setText(Html.fromHtml("<i>" + TextUtils.htmlEncode(String.valueOf(singleData.getName())) + "</i> sent you a friend request."));
                        ((FriendViewHolder) holder).tvAction1.setVisibility(View.VISIBLE);
                        ((FriendViewHolder) holder).tvAction2.setVisibility(View.VISIBLE);
                        ((FriendViewHolder) holder).tvAction1.setText("Accept");
                        ((FriendViewHolder) holder).tvAction2.setText("Reject");
                        ((FriendViewHolder) holder).tvAction1.setBackgroundResource(R.drawable.appbutton5);
                        ((FriendViewHolder) holder).tvAction2.setBackgroundResource(R.drawable.appbutton6);

                        ((FriendViewHolder) holder).tvAction1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                callAcceptFriend(singleData.getUserKey());
                            }
                        });
                        ((FriendViewHolder) holder).tvAction2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                callRejectFriend(singleData.getUserKey());
                            }
                        });

                    } else {
                        ((FriendViewHolder) holder).tvAction1.setVisibility(View.VISIBLE);
                        ((FriendViewHolder) holder).tvAction1.setText("Send request");
                        ((FriendViewHolder) holder).tvAction1.setBackgroundResource(R.drawable.appbutton5);
                        ((FriendViewHolder) holder).tvAction1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                callSendFriendRequest(singleData.getUserKey());
                            }
                        });
                    }
                }
            }  else if (Type.equalsIgnoreCase("Friend")){
                ((FriendViewHolder) holder).tvUserName.setText(singleData.getName());
                ((FriendViewHolder) holder).tvMessage.setVisibility(View.GONE);
                ((FriendViewHolder) holder).tvAction1.setVisibility(View.VISIBLE);
                ((FriendViewHolder) holder).tvAction1.setText("Unfriend");
                ((FriendViewHolder) holder).tvAction2.setVisibility(View.GONE);
                ((FriendViewHolder) holder).tvAction2.setVisibility(View.GONE);

                ((FriendViewHolder) holder).tvAction1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Unfriending needs confirmation. The dialog cannot be dismissed by back
                        // or an outside tap, so it only closes through Okay, which calls
                        // callUnfriend first, or Cancel, which does nothing else.
                        final Dialog dialog = new Dialog(context);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog.setContentView(R.layout.dialog_alert);
                        dialog.setCancelable(false);
                        final TextView tvTitle = dialog.findViewById(R.id.tvTitle);
                        final TextView tvMessage = dialog.findViewById(R.id.tvMessage);
                        final TextView btnUpdate = dialog.findViewById(R.id.btnUpdate);
                        final TextView btnLater = dialog.findViewById(R.id.btnLater);
                        btnLater.setVisibility(View.VISIBLE);
                        tvTitle.setText("Unfriend");
                        tvMessage.setText("Are you sure want to remove "+ singleData.getName() + " from your friend list?");
                        btnUpdate.setText("Okay");
                        btnLater.setText("Cancel");

                        btnUpdate.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                callUnfriend(singleData.getUserKey());
                                dialog.dismiss();
                            }
                        });

                        btnLater.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });

                        dialog.show();
                    }
                });
            }

            ((FriendViewHolder) holder).ivImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // In every mode, tapping the avatar opens that user's feed with friendKey and
                    // friendName in the bundle.
                    Bundle mBundle = new Bundle();
                    mBundle.putSerializable("friendKey", singleData.getUserKey());
                    mBundle.putSerializable("friendName", singleData.getName());
                    MyActivity.getInstance().FeedListActivity(context, mBundle);
                }
            });

        } else {
            ((ProgressViewHolder) holder).progressBar.setIndeterminate(true);
        }
    }

    /**
     * Sends the code 1 to requestAcceptReject, while callRejectFriend sends 2 on the same call. On
     * success it shows a snackbar and posts an EBRefreshCart event on the default EventBus.
     */
    private void callAcceptFriend(String userKey) {
        CommonApiCalls.getInstance().requestAcceptReject(context, userKey, "1", new APICommonCallback.Listener() {
            @Override
            public void onSuccess(Object object) {
                CommonFunctions.getInstance().ShowSnackBar(context, "Request accepted");
                EventBus.getDefault().post(new EBRefreshCart());
            }

            @Override
            public void onFailure(String reason) {

            }
        });
    }

    private void callRejectFriend(String userKey) {
        CommonApiCalls.getInstance().requestAcceptReject(context, userKey, "2", new APICommonCallback.Listener() {
            @Override
            public void onSuccess(Object object) {
                CommonFunctions.getInstance().ShowSnackBar(context, "Request rejected");
                EventBus.getDefault().post(new EBRefreshCart());
            }

            @Override
            public void onFailure(String reason) {

            }
        });
    }

    /**
     * Reached only from the confirmation dialog's Okay button in Friend mode; success is reported
     * the same way as the accept and reject calls.
     */
    private void callUnfriend(String userKey) {
        CommonApiCalls.getInstance().unFriend(context, userKey, new APICommonCallback.Listener() {
            @Override
            public void onSuccess(Object object) {
                CommonFunctions.getInstance().ShowSnackBar(context, "Successfully removed from friends");
                EventBus.getDefault().post(new EBRefreshCart());
            }

            @Override
            public void onFailure(String reason) {

            }
        });
    }

    /**
     * Used only by the Send request button of a search row. This method does not change models
     * itself; on success it shows a snackbar and posts EBRefreshCart.
     */
    private void callSendFriendRequest(String userKey) {
        CommonApiCalls.getInstance().sendFriendRequest(context, userKey, "1", new APICommonCallback.Listener() {
            @Override
            public void onSuccess(Object object) {
                CommonFunctions.getInstance().ShowSnackBar(context, "Friend request sent successfully.");
                EventBus.getDefault().post(new EBRefreshCart());
            }

            @Override
            public void onFailure(String reason) {

            }
        });
    }

    /**
     * The owner must call this once a requested page has arrived, or the scroll listener will
     * never request another page.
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

    /**
     * Looks up the row views once per inflated item_friendlist view, so binding reuses them
     * instead of searching the hierarchy again.
     */
    public static class FriendViewHolder extends RecyclerView.ViewHolder {
        ImageView ivImage;
        TextView tvUserName, tvAction1, tvAction2, tvMessage;
        ProgressBar pbLoader1;
        public FriendViewHolder(View v) {
            super(v);
            ivImage = itemView.findViewById(R.id.ivImage);
            tvUserName = itemView.findViewById(R.id.tvUserName);
            tvAction1 = itemView.findViewById(R.id.tvAction1);
            tvAction2 = itemView.findViewById(R.id.tvAction2);
            pbLoader1 = itemView.findViewById(R.id.pbLoader1);
            tvMessage = itemView.findViewById(R.id.tvMessage);
        }
    }



    /**
     * Holder for the loading footer row; its bar is made indeterminate on each bind.
     */
    public static class ProgressViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;
        public ProgressViewHolder(View v) {
            super(v);
            progressBar = v.findViewById(R.id.progressBar1);
        }
    }
}
