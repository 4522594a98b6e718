/*
 * Shows a scrolling feed in which position 0 is a header row of featured friends and each later
 * position is a post, with a null post entry drawn as a loading spinner. The constructor attaches
 * a scroll listener that asks the registered OnLoadMoreListener for the next page when the end of
 * the list comes near, and the loading flag blocks repeat requests until the caller calls
 * setLoaded. Each post row wires buy, download, like, share, edit, delete and image-zoom actions.
 * Buying adds the post to a local cart store, while like, download and delete go to the server
 * through CommonApiCalls and then update the models list and redraw. A download saves the post's
 * images one after another: the static mFiles queue and currentFile index are shared with
 * DownloadTask, which starts the task for the next file from its onPostExecute.
 */
package com.pellavan.artit.adapters;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pellavan.artit.R;
import com.pellavan.artit.api.APICommonCallback;
import com.pellavan.artit.api.CommonApiCalls;
import com.pellavan.artit.api.Urls;
import com.pellavan.artit.apimodel.PostListApiResponse;
import com.pellavan.artit.database.CartDB;
import com.pellavan.artit.database.CartPost;
import com.pellavan.artit.database.CommonCallbackNew;
import com.pellavan.artit.database.PostDB;
import com.pellavan.artit.events.EBRefreshCart;
import com.pellavan.artit.utils.MyActivity;
import com.pellavan.artit.utils.app.OnLoadMoreListener;
import com.pellavan.artit.utils.app.SessionManager;
import com.pellavan.artit.utils.common.CommonFunctions;
import com.pellavan.artit.utils.common.CustomProgressDialog;

import io.realm.RealmResults;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import lolodev.permissionswrapper.callback.OnRequestPermissionsCallBack;
import lolodev.permissionswrapper.wrapper.PermissionWrapper;

import org.greenrobot.eventbus.EventBus;

/**
 * Adapter position 0 is always the header, so adapter position p maps to models index p - 1, and
 * the item count is one more than the size of models.
 */
public class FeedListingAdapter extends RecyclerView.Adapter {

    /**
     * Activity used to build dialogs, show snackbars, request permissions, load images and start
     * the share chooser.
     */
    Activity context;
    /**
     * Post list held by reference, so rows reflect any later changes to it; the like, download and
     * delete callbacks below also change it in place. A null entry makes its row the progress
     * spinner.
     */
    List<PostListApiResponse.Datum> models;
    /**
     * Featured friends for the header; when null the header's list, title and divider are hidden.
     */
    List<PostListApiResponse.FeaturedFriend> mFeaturedList;
    /**
     * View type for a post row; the value returned by getItemViewType when the model at p - 1 is
     * not null.
     */
    private final int VIEW_ITEM = 1;
    /**
     * View type for the spinner row, used when the model at p - 1 is null.
     */
    private final int VIEW_PROG = 0;
    /**
     * View type for the header, used only for position 0.
     */
    private final int VIEW_HEADER = 2;

    // The minimum amount of items to have below your current scroll position
    // before loading more.
    private int visibleThreshold = 2;
    /**
     * Refreshed from the layout manager on every scroll event and used only for the load-more
     * check.
     */
    private int lastVisibleItem, totalItemCount;
    /**
     * Set to true as soon as a load-more is triggered and stays true until setLoaded, so one
     * approach to the end fires one request.
     */
    private boolean loading;
    /**
     * Called at most once per page while loading is false; when null the threshold is still
     * tracked and loading is still set.
     */
    private OnLoadMoreListener onLoadMoreListener;
    /**
     * Selects extra row features: "Purchase" (any case) shows shipment details, "mypost" (exact
     * case) shows edit and delete.
     */
    String fromPage = "";
    /**
     * Queue of image paths for the current download run. It is static because DownloadTask is a
     * static class and reads it in onPostExecute to start the next file; each new run replaces the
     * list, so a run in progress would then continue from the new one.
     */
    public static ArrayList<String> mFiles;
    /**
     * Index into mFiles of the file being downloaded; reset to 0 when a run starts and advanced by
     * DownloadTask after each file.
     */
    public static int currentFile = 0;

    /**
     * The load-more hook is installed only when the RecyclerView already has a LinearLayoutManager
     * (or a subclass such as GridLayoutManager); with any other layout manager, or none set yet,
     * onLoadMore is never called from this adapter.
     */
    public FeedListingAdapter(Activity context, List<PostListApiResponse.Datum> models, RecyclerView recyclerView, List<PostListApiResponse.FeaturedFriend> mFeaturedList, String fromPage) {
        this.context = context;
        this.models = models;
        this.mFeaturedList = mFeaturedList;
        this.fromPage = fromPage;

        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {

            // Captured once here, so replacing the RecyclerView's layout manager later leaves this
            // listener reading the old one.
            final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView
                    .getLayoutManager();

            // Checked on every scroll callback, including small moves in either direction, which
            // is why the loading flag is needed to avoid firing repeatedly.
            recyclerView
                    .addOnScrollListener(new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrolled(RecyclerView recyclerView,
                                               int dx, int dy) {
                            super.onScrolled(recyclerView, dx, dy);

                            // The count includes the header row; with 10 posts it is 11.
                            totalItemCount = linearLayoutManager.getItemCount();
                            // Adapter position of the last row on screen; with 10 posts and
                            // visibleThreshold 2, reaching position 9 gives 11 <= 9 + 2, so the
                            // next page is requested.
                            lastVisibleItem = linearLayoutManager
                                    .findLastVisibleItemPosition();
                            // The check is skipped entirely while a load is pending, so the
                            // threshold is tested again only after setLoaded.
                            if (!loading
                                    && totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                                // End has been reached
                                if (onLoadMoreListener != null) {
                                    // The listener is expected to fetch data, append it to models,
                                    // notify the adapter and then call setLoaded.
                                    onLoadMoreListener.onLoadMore();
                                }
                                // Set even when no listener is registered, so later registration
                                // has no effect until setLoaded resets the flag.
                                loading = true;
                            }
                        }
                    });
        }
    }

    /**
     * Returns the header type for position 0 and otherwise looks at models[position - 1]: a real
     * post gives a post row, null gives a spinner.
     */
    @Override
    public int getItemViewType(int position) {

        // Checked first so that models.get(-1) is never reached for the header position.
        if(position == 0){
            return VIEW_HEADER;
        }
        else if (models.get(position -1) != null) {
            return VIEW_ITEM;
        } else {
            return VIEW_PROG;
        }
    }

    /**
     * Inflates one of three layouts by view type; any type other than post or header falls through
     * to the spinner layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder vh;
        if (viewType == VIEW_ITEM) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_feedlist, parent, false);

            // Post rows get a holder whose fields look up every child view once, when it is
            // created.
            vh = new PostViewHolder(v);
        }
        else if (viewType == VIEW_HEADER) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_feedheader, parent, false);

            // Header holder; its featured list is given its own adapter at bind time.
            vh = new HeaderViewHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.progressbar_item, parent, false);

            // Spinner holder for null model entries, typically appended by the caller while the
            // next page loads.
            vh = new ProgressViewHolder(v);
        }
        return vh;
    }

    /**
     * Holders are reused, so every visibility, text, color and click listener set for one post is
     * also reset or set again here, otherwise a recycled row would keep the previous post's state.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof PostViewHolder) {
            // Model index for this row, captured by the click listeners below; it is the index at
            // bind time and is not recomputed when the listener runs.
            final int localPosition =  position - 1;

            // The datum is captured by the listeners, so they act on this post object even if the
            // list changes before a tap.
            final PostListApiResponse.Datum singleData = models.get(position-1);

            ((PostViewHolder) holder).tvUserName.setText(singleData.getName());
            ((PostViewHolder) holder).tvDateTime.setText(singleData.getDisplayTime());
            ((PostViewHolder) holder).tvDescription.setText(singleData.getTitle());

            // The price string must be a whole number for parseInt; a value such as "10.50" throws
            // NumberFormatException. A price above 0 gives the buy path, anything else the free
            // download path.
            if(Integer.parseInt(singleData.getPrice()) > 0){

                ((PostViewHolder) holder).ivBuyIcon.setImageResource(R.drawable.ics_buy);

                // Only the exact string "0" counts as unsold here; any other value shows Sold Out
                // and clears the click listener left by a previous post in this holder.
                if(singleData.getIsSold().equals("0")){

                    ((PostViewHolder) holder).tvBuy.setText(CommonFunctions.DeciamlDigitsAfterDotValue.getWithCurrencyCodeOriginal(singleData.getPrice())+ " Buy");

                    ((PostViewHolder) holder).llBuy.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // A post with no owner key cannot be compared with the session user,
                            // so the tap does nothing.
                            if (singleData.getUserKey().isEmpty()) {
                                return;
                            }
                            // An empty session user key means nobody is logged in, which leads to
                            // the login snackbar at the end.
                            if (!SessionManager.User.getInstance().getUserKey().isEmpty()) {

                                // Compared ignoring case, so a user cannot add their own post to
                                // the cart.
                                if(singleData.getUserKey().equalsIgnoreCase(SessionManager.User.getInstance().getUserKey())) {
                                    CommonFunctions.getInstance().ShowSnackBar(context,"This post was posted by you. You cannot purchase it.");
                                    return;
                                }

                                // Set when the local cart store already holds an entry with this
                                // post's key.
                                Boolean isFound = false;

                                // Reads every stored cart entry; the loop stops at the first key
                                // that matches ignoring case.
                                RealmResults<CartPost> cartItems = PostDB.getInstance().getItems();
                                for (int mCount = 0; mCount < cartItems.size(); mCount++) {

                                    if(cartItems.get(mCount).getPost_key().equalsIgnoreCase(singleData.getPostKey())){
                                        isFound = true;
                                        break;
                                    }
                                }

                                // A post already in the cart is not added twice; the user gets a
                                // snackbar and no dialog.
                                if(isFound){
                                    CommonFunctions.getInstance().ShowSnackBar(context,"This post already added in your cart.");
                                    return;
                                }

                                // Confirmation dialog built from the shared dialog_alert layout
                                // with a clear window background; it is not cancelable, so only
                                // the two buttons close it.
                                final Dialog dialog = new Dialog(context);
                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

                                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                dialog.setContentView(R.layout.dialog_alert);
                                dialog.setCancelable(false);

                                TextView tvTitle = dialog.findViewById(R.id.tvTitle);
                                TextView tvMessage = dialog.findViewById(R.id.tvMessage);
                                // btnUpdate acts as the confirm button and btnLater as cancel,
                                // with their texts replaced for this dialog.
                                TextView btnUpdate = dialog.findViewById(R.id.btnUpdate);
                                TextView btnLater = dialog.findViewById(R.id.btnLater);

                                tvTitle.setText("Purchase");
                                tvMessage.setText("Are you sure want to add this into your cart?");

                                btnUpdate.setText("Okay");
                                btnLater.setText("Cancel");

                                // The layout's cancel button is made visible explicitly before
                                // showing.
                                btnLater.setVisibility(View.VISIBLE);

                                btnUpdate.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // Dismissed before the store write so the dialog is gone
                                        // whatever the outcome.
                                        dialog.dismiss();


                                        // Stores the post's id, key, name, category, title,
                                        // description, type, first image and price in the local
                                        // cart.
                                        PostDB.getInstance().addItem(singleData.getPostId(),singleData.getPostKey(),singleData.getName(),singleData.getCategory(),singleData.getTitle(),singleData.getDescription(),singleData.getPostType(),singleData.getImage1(),singleData.getPrice(), new CommonCallbackNew.Listener() {
                                            @Override
                                            public void onSuccess() {
                                                int total = CartDB.getInstance().getItems().size();

                                                CommonFunctions.getInstance().ShowSnackBar(context,"Item added to the Cart");

                                                // Subscribers to EBRefreshCart, such as a cart
                                                // screen or badge, reload the cart after the
                                                // snackbar.
                                                EventBus.getDefault().post(new EBRefreshCart());
                                            }

                                            @Override
                                            public void onFailure() {

                                            }
                                        });


                                    }
                                });
                                btnLater.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        dialog.dismiss();
                                    }
                                });

                                // Shown only after the login, ownership and duplicate checks have
                                // all passed.
                                dialog.show();
                            }
                            else {
                                // Reached when the session user key is empty.
                                CommonFunctions.getInstance().ShowSnackBar(context,"Please login to purchase the post.");
                            }
                        }
                    });
                }
                else{
                    ((PostViewHolder) holder).tvBuy.setText("Sold Out");
                    ((PostViewHolder) holder).llBuy.setOnClickListener(null);
                }
            }
            else{

                ((PostViewHolder) holder).ivBuyIcon.setImageResource(R.drawable.ics_download);
                ((PostViewHolder) holder).tvBuy.setText("Download");

                ((PostViewHolder) holder).llBuy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Downloads also need a logged-in user; the owner of a post cannot
                        // download it.
                        if (!SessionManager.User.getInstance().getUserKey().isEmpty()) {
                            if (singleData.getUserKey().equalsIgnoreCase(SessionManager.User.getInstance().getUserKey())) {
                                CommonFunctions.getInstance().ShowSnackBar(context,"This post was posted by you. You cannot download it.");
                                return;
                            }

                            // Storage write permission is requested before any download because
                            // files are saved in the public Pictures directory; the download logic
                            // runs only from onGrant.
                            PermissionWrapper permissionWrapper = new
                                    PermissionWrapper.Builder(context).addPermissions(new String[]{
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE}).addPermissionRationale("Rationale message").
                                    addPermissionsGoSettings(true, "Custom message for settings dialog")
                                    .addRequestPermissionsCallBack(new OnRequestPermissionsCallBack() {
                                        @Override
                                        public void onGrant() {

                                            // A download flag of "0" means this user has not
                                            // downloaded the post yet, so the server is told first
                                            // through callDownloadApi; any other value asks for
                                            // confirmation and downloads again without a server
                                            // call.
                                            if (singleData.getDownload().equals("0")) {
                                                callDownloadApi(singleData,localPosition);
                                            }
                                            else {
                                                // Same dialog_alert layout as the purchase dialog,
                                                // here asking to repeat a download.
                                                final Dialog dialog = new Dialog(context);
                                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

                                                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                                dialog.setContentView(R.layout.dialog_alert);
                                                dialog.setCancelable(false);

                                                TextView tvTitle = dialog.findViewById(R.id.tvTitle);
                                                TextView tvMessage = dialog.findViewById(R.id.tvMessage);
                                                TextView btnUpdate = dialog.findViewById(R.id.btnUpdate);
                                                TextView btnLater = dialog.findViewById(R.id.btnLater);

                                                tvTitle.setText("Download");
                                                tvMessage.setText("You had already downloaded this post. Do you want to download again?");

                                                btnUpdate.setText("Okay");
                                                btnLater.setText("Cancel");

                                                btnLater.setVisibility(View.VISIBLE);

                                                btnUpdate.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        dialog.dismiss();

                                                        // Rebuilt from the post's five image slots in order,
                                                        // skipping empty ones, so currentFile 0 is always
                                                        // the first non-empty image.
                                                        mFiles = new ArrayList<>();

                                                        if (!singleData.getImage1().isEmpty()) {
                                                            mFiles.add(singleData.getImage1());
                                                        }
                                                        if (!singleData.getImage2().isEmpty()) {
                                                            mFiles.add(singleData.getImage2());
                                                        }
                                                        if (!singleData.getImage3().isEmpty()) {
                                                            mFiles.add(singleData.getImage3());
                                                        }
                                                        if (!singleData.getImage4().isEmpty()) {
                                                            mFiles.add(singleData.getImage4());
                                                        }
                                                        if (!singleData.getImage5().isEmpty()) {
                                                            mFiles.add(singleData.getImage5());
                                                        }

                                                        // With no images, nothing is downloaded and no
                                                        // dialog or toast appears.
                                                        if (mFiles.size() > 0) {
                                                            currentFile = 0;

                                                            // Only the first file is started here;
                                                            // DownloadTask.onPostExecute starts each following
                                                            // one.
                                                            String url = mFiles.get(0);

                                                            if (url != null && !url.isEmpty()) {

                                                                // Paths that are not already absolute under
                                                                // IMAGE_BASE_URL get it prefixed, so both full and
                                                                // relative image paths work.
                                                                if (!url.startsWith(Urls.IMAGE_BASE_URL))
                                                                    url = Urls.IMAGE_BASE_URL + url;

                                                                // Name is the current time in milliseconds, a dash,
                                                                // and a random number from 100 to 200 inclusive
                                                                // (nextInt(101) + 100), for example
                                                                // "<millis>-137.jpg".
                                                                String fileName = System.currentTimeMillis() + "-" + (new Random().nextInt((200 - 100) + 1) + 100) + ".jpg";

                                                                // Target in the shared public Pictures directory,
                                                                // which is why the storage permission is requested
                                                                // first.
                                                                File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), fileName);

                                                                // The message numbers files from 1, matching the
                                                                // "Downloading File :" + (currentFile + 1) label
                                                                // used for later files.
                                                                new DownloadTask(context, file, "Downloading File : 1").execute(url);
                                                            }
                                                        }


                                                    }
                                                });
                                                btnLater.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        dialog.dismiss();
                                                    }
                                                });

                                                dialog.show();
                                            }
                                        }

                                        @Override
                                        public void onDenied(String permission) {
                                            // A refused permission ends the download attempt with
                                            // a snackbar.
                                            CommonFunctions.getInstance().ShowSnackBar(context,"failed");
                                        }
                                    })
                                    .build();
                            //request
                            permissionWrapper.request();
                        }
                        else {
                            // Reached when the session user key is empty.
                            CommonFunctions.getInstance().ShowSnackBar(context,"Please login to download the post.");
                        }


                    }
                });
            }

            ((PostViewHolder) holder).ivImage.setImageResource(R.drawable.ic_users);

            // The avatar is loaded only when an image path is present.
            if (!singleData.getImage().isEmpty()) {
                CommonFunctions.getInstance().LoadImagePicassoLoader(context, ((PostViewHolder) holder).ivImage, singleData.getImage(), 100, null);
            }

            // The first post image is loaded with its own progress bar, pbLoader1, which the
            // loader receives for display while loading.
            CommonFunctions.getInstance().LoadImagePicassoLoader(context, ((PostViewHolder) holder).ivImage1, singleData.getImage1(), 200, ((PostViewHolder) holder).pbLoader1);
            
            ((PostViewHolder) holder).llImageNext.setVisibility(View.GONE);
            ((PostViewHolder) holder).llImage2.setVisibility(View.GONE);
            ((PostViewHolder) holder).llImage3.setVisibility(View.GONE);

            // The second and third image slots start hidden above and are shown only for posts
            // with those images; the container llImageNext appears if either one exists.
            if (!singleData.getImage2().isEmpty()) {
                ((PostViewHolder) holder).llImageNext.setVisibility(View.VISIBLE);
                ((PostViewHolder) holder).llImage2.setVisibility(View.VISIBLE);

                CommonFunctions.getInstance().LoadImagePicassoLoader(context, ((PostViewHolder) holder).ivImage2, singleData.getImage2(), 200, ((PostViewHolder) holder).pbLoader2);
            }
            
            // Same pattern for the third image; images 4 and 5 are not shown in the row but are
            // still included in zoom and download lists.
            if (!singleData.getImage3().isEmpty()) {
                ((PostViewHolder) holder).llImageNext.setVisibility(View.VISIBLE);
                ((PostViewHolder) holder).llImage3.setVisibility(View.VISIBLE);

                CommonFunctions.getInstance().LoadImagePicassoLoader(context, ((PostViewHolder) holder).ivImage3, singleData.getImage3(), 200, ((PostViewHolder) holder).pbLoader3);
            }
            
            // Label by count: 3 gives "3 Likes", 1 gives "1 Like", 0 gives just "Like". The count
            // string must parse as an integer.
            if (Integer.parseInt(singleData.getLikeCount()) > 1) {
                ((PostViewHolder) holder).tvLike.setText(singleData.getLikeCount() + " Likes");
            } else if(Integer.parseInt(singleData.getLikeCount()) > 0){
                ((PostViewHolder) holder).tvLike.setText(singleData.getLikeCount() + " Like");
            }
            else {
                ((PostViewHolder) holder).tvLike.setText("Like");
            }

            // A liked post tints both the label and the icon with appnewcolor; otherwise both use
            // the grey subtext color.
            if (singleData.getIsLike().equalsIgnoreCase("1")) {
                ((PostViewHolder) holder).tvLike.setTextColor(ContextCompat.getColor(context, R.color.appnewcolor));
                ImageViewCompat.setImageTintList(((PostViewHolder) holder).ivLike, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.appnewcolor)));
            } else {
                ((PostViewHolder) holder).tvLike.setTextColor(ContextCompat.getColor(context, R.color.subtxt_gray));
                ImageViewCompat.setImageTintList(((PostViewHolder) holder).ivLike, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.subtxt_gray)));
            }

            // Second pass on the buy label that runs after the listener setup above: a free post
            // already downloaded is relabelled "Downloaded", and both free and paid cases pick
            // highlight or grey tint.
            if(Integer.parseInt(singleData.getPrice()) == 0){
                if (singleData.getDownload().equalsIgnoreCase("1")) {
                    ((PostViewHolder) holder).tvBuy.setText("Downloaded");
                    ((PostViewHolder) holder).tvBuy.setTextColor(ContextCompat.getColor(context, R.color.appnewcolor));
                    ImageViewCompat.setImageTintList(((PostViewHolder) holder).ivBuyIcon, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.appnewcolor)));
                } else {
                    ((PostViewHolder) holder).tvBuy.setTextColor(ContextCompat.getColor(context, R.color.subtxt_gray));
                    ImageViewCompat.setImageTintList(((PostViewHolder) holder).ivBuyIcon, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.subtxt_gray)));
                }
            }
            else {
                // A sold paid post gets the highlight color on top of the "Sold Out" text set
                // earlier; unsold posts stay grey.
                if (singleData.getIsSold().equalsIgnoreCase("1")) {
                    ((PostViewHolder) holder).tvBuy.setText("Sold Out");
                    ((PostViewHolder) holder).tvBuy.setTextColor(ContextCompat.getColor(context, R.color.appnewcolor));
                    ImageViewCompat.setImageTintList(((PostViewHolder) holder).ivBuyIcon, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.appnewcolor)));
                } else {
                    ((PostViewHolder) holder).tvBuy.setTextColor(ContextCompat.getColor(context, R.color.subtxt_gray));
                    ImageViewCompat.setImageTintList(((PostViewHolder) holder).ivBuyIcon, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.subtxt_gray)));
                }
            }

            ((PostViewHolder) holder).tvStatus.setVisibility(View.GONE);
            ((PostViewHolder) holder).llShipmentInfo.setVisibility(View.GONE);

            // Shipment details appear only in the purchase list, and only once an airway bill
            // number exists.
            if (fromPage.equalsIgnoreCase("Purchase") && !singleData.getAirway_billno().isEmpty()) {
                
                ((PostViewHolder) holder).llShipmentInfo.setVisibility(View.VISIBLE);

                ((PostViewHolder) holder).tvShipemntNumber.setText(singleData.getAirway_billno());
                ((PostViewHolder) holder).tvShipmentCompany.setText(singleData.getShipping_company());


                // Airway bill and parcel photos load without a progress bar; each can be tapped to
                // open it alone in the zoom view.
                CommonFunctions.getInstance().LoadImagePicassoLoader(context, ((PostViewHolder) holder).ivImage11, singleData.getAirway_image(), 200, null);
                CommonFunctions.getInstance().LoadImagePicassoLoader(context, ((PostViewHolder) holder).ivImage12, singleData.getParcel_image(), 200, null);

                ((PostViewHolder) holder).ivImage11.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // A one-item list, so the zoom opens at index 0.
                        ArrayList<String> images = new ArrayList<>();
                        images.add(singleData.getAirway_image());

                        CommonFunctions.getInstance().showImageZoom(context,0,images);
                    }
                });

                ((PostViewHolder) holder).ivImage12.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ArrayList<String> images = new ArrayList<>();
                        images.add(singleData.getParcel_image());

                        CommonFunctions.getInstance().showImageZoom(context,0,images);
                    }
                });
            }

            ((PostViewHolder) holder).llEdit.setVisibility(View.GONE);
            ((PostViewHolder) holder).ivDelete.setVisibility(View.GONE);

            // Edit is offered only on the user's own posts page and only for posts not yet sold.
            if (fromPage.equals("mypost") && !singleData.getIsSold().equalsIgnoreCase("1")) {
                ((PostViewHolder) holder).llEdit.setVisibility(View.VISIBLE);

                ((PostViewHolder) holder).llEdit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        Bundle mBundle = new Bundle();
                        // The whole datum is passed to the post editor under the key "mData", so
                        // it must stay Serializable.
                        mBundle.putSerializable("mData",singleData);
                        MyActivity.getInstance().createPost(context,mBundle);
                    }
                });
            }

            // Delete uses the same condition as edit, so both appear or neither does.
            if (fromPage.equals("mypost") && !singleData.getIsSold().equalsIgnoreCase("1")) {
                ((PostViewHolder) holder).ivDelete.setVisibility(View.VISIBLE);

                ((PostViewHolder) holder).ivDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Non-cancelable confirmation dialog; the post is removed only after Okay.
                        final Dialog dialog = new Dialog(context);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog.setContentView(R.layout.dialog_alert);
                        dialog.setCancelable(false);

                        TextView tvTitle = dialog.findViewById(R.id.tvTitle);
                        TextView tvMessage = dialog.findViewById(R.id.tvMessage);
                        TextView btnUpdate = dialog.findViewById(R.id.btnUpdate);
                        TextView btnLater = dialog.findViewById(R.id.btnLater);

                        tvTitle.setText("Remove");
                        tvMessage.setText("Are you sure want to remove this post?");

                        btnUpdate.setText("Okay");
                        btnLater.setText("Cancel");

                        btnLater.setVisibility(View.VISIBLE);

                        btnUpdate.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();

                                // The server call deletes by post key; the row is removed locally
                                // only on success.
                                CommonApiCalls.getInstance().myPostsDelete(context,singleData.getPostKey(), new APICommonCallback.Listener() {
                                    @Override
                                    public void onSuccess(Object object) {

                                        CommonFunctions.getInstance().ShowSnackBar(context,"Your post has been deleted successfully");

                                        // Removes by the index captured at bind time and redraws
                                        // every row so positions shift correctly.
                                        models.remove(localPosition);
                                        notifyDataSetChanged();
                                    }

                                    @Override
                                    public void onFailure(String message) {
                                        // On failure only the shared progress dialog is dismissed;
                                        // the post stays in the list.
                                        CustomProgressDialog.getInstance().dismiss();
                                    }
                                });
                            }
                        });
                        btnLater.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });

                        dialog.show();
                    }
                });
            }

            ((PostViewHolder) holder).ivImage1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Zoom list holds every non-empty image of the post in slot order, so the
                    // first image is at index 0.
                    ArrayList<String> images = new ArrayList<>();

                    if (!singleData.getImage1().isEmpty()) {
                        // Entries are read from the list at the bound index, while emptiness is
                        // checked on the captured datum.
                        images.add(models.get(localPosition).getImage1());
                    }

                    if (!singleData.getImage2().isEmpty()) {
                        images.add(models.get(localPosition).getImage2());
                    }

                    if (!singleData.getImage3().isEmpty()) {
                        images.add(models.get(localPosition).getImage3());
                    }

                    if (!singleData.getImage4().isEmpty()) {
                        images.add(models.get(localPosition).getImage4());
                    }

                    if (!singleData.getImage5().isEmpty()) {
                        images.add(models.get(localPosition).getImage5());
                    }

                    CommonFunctions.getInstance().showImageZoom(context,0,images);
                }
            });

            ((PostViewHolder) holder).ivImage2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Same list as for the first image, opened at index 1 for the second image.
                    ArrayList<String> images = new ArrayList<>();

                    if (!singleData.getImage1().isEmpty()) {
                        images.add(models.get(localPosition).getImage1());
                    }

                    if (!singleData.getImage2().isEmpty()) {
                        images.add(models.get(localPosition).getImage2());
                    }

                    if (!singleData.getImage3().isEmpty()) {
                        images.add(models.get(localPosition).getImage3());
                    }

                    if (!singleData.getImage4().isEmpty()) {
                        images.add(models.get(localPosition).getImage4());
                    }

                    if (!singleData.getImage5().isEmpty()) {
                        images.add(models.get(localPosition).getImage5());
                    }

                    // Index 1 matches the second image when the first slot is filled.
                    CommonFunctions.getInstance().showImageZoom(context,1,images);
                }
            });

            ((PostViewHolder) holder).ivImage3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ArrayList<String> images = new ArrayList<>();

                    if (!singleData.getImage1().isEmpty()) {
                        images.add(models.get(localPosition).getImage1());
                    }

                    if (!singleData.getImage2().isEmpty()) {
                        images.add(models.get(localPosition).getImage2());
                    }

                    if (!singleData.getImage3().isEmpty()) {
                        images.add(models.get(localPosition).getImage3());
                    }

                    if (!singleData.getImage4().isEmpty()) {
                        images.add(models.get(localPosition).getImage4());
                    }

                    if (!singleData.getImage5().isEmpty()) {
                        images.add(models.get(localPosition).getImage5());
                    }

                    // Opens at the third image's entry of the list built above, which is index 1
                    // when image 2 is empty.
                    CommonFunctions.getInstance().showImageZoom(context,singleData.getImage2().isEmpty() ? 1 : 2,images);
                }
            });

            ((PostViewHolder) holder).llLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Toggles: a liked post sends "0" to unlike, any other state sends "1".
                    if (singleData.getIsLike().equalsIgnoreCase("1")) {
                        likePost(SessionManager.User.getInstance().getUserKey(), singleData.getPostKey(), "0", localPosition);
                    } else {
                        likePost(SessionManager.User.getInstance().getUserKey(), singleData.getPostKey(), "1", localPosition);
                    }
                }
            });

            ((PostViewHolder) holder).llShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Plain-text send intent with a store link; startActivity lets the user choose
                    // the app to send it with.
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.putExtra(Intent.EXTRA_TEXT, "Hey check out Artit at: https://play.google.com/store/apps/details?id=" + "com.pellavan.artit");
                    sendIntent.setType("text/plain");
                    context.startActivity(sendIntent);
                }
            });
        }else if (holder instanceof HeaderViewHolder){
            ((HeaderViewHolder) holder).tvFeatureStories.setText("Friends");

            // A non-null featured list shows the horizontal friends strip; null hides the strip,
            // title and divider.
            if(mFeaturedList != null) {

                ((HeaderViewHolder) holder).rvFeatureStories.setVisibility(View.VISIBLE);
                ((HeaderViewHolder) holder).ivView.setVisibility(View.VISIBLE);

                // A new adapter and layout manager are attached on each header bind.
                FeatureStoriesAdapter featureStoriesAdapter = new FeatureStoriesAdapter(context, mFeaturedList);
                ((HeaderViewHolder) holder).rvFeatureStories.setAdapter(featureStoriesAdapter);
                ((HeaderViewHolder) holder).rvFeatureStories.setNestedScrollingEnabled(false);
                // Horizontal, not reversed, so friends scroll sideways inside the vertical feed;
                // nested scrolling is off so the inner list does not take the feed's vertical
                // scroll.
                LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                ((HeaderViewHolder) holder).rvFeatureStories.setLayoutManager(horizontalLayoutManager);
            }
            else{
                ((HeaderViewHolder) holder).rvFeatureStories.setVisibility(View.GONE);
                ((HeaderViewHolder) holder).tvFeatureStories.setVisibility(View.GONE);
                ((HeaderViewHolder) holder).ivView.setVisibility(View.GONE);
            }
        }
        else {
            ((ProgressViewHolder) holder).progressBar.setIndeterminate(true);
        }
    }

    /**
     * Records the download on the server first; only on success does it mark the post downloaded
     * and start saving the files, so a failed call saves nothing.
     */
    private void callDownloadApi(final PostListApiResponse.Datum singleData, final int localPosition) {

        CommonApiCalls.getInstance().postDownload(context,SessionManager.User.getInstance().getUserKey(),singleData.getPostKey(), new APICommonCallback.Listener() {
            @Override
            public void onSuccess(Object object) {

                // Setting "1" makes the row show "Downloaded" after redraw, and a later tap goes
                // to the confirm-and-download-again path instead.
                models.get(localPosition).setDownload("1");
                notifyDataSetChanged();

                // Builds the same ordered queue of non-empty image slots as the download-again
                // path.
                mFiles = new ArrayList<>();

                if (!singleData.getImage1().isEmpty()) {
                    mFiles.add(singleData.getImage1());
                }
                if (!singleData.getImage2().isEmpty()) {
                    mFiles.add(singleData.getImage2());
                }
                if (!singleData.getImage3().isEmpty()) {
                    mFiles.add(singleData.getImage3());
                }
                if (!singleData.getImage4().isEmpty()) {
                    mFiles.add(singleData.getImage4());
                }
                if (!singleData.getImage5().isEmpty()) {
                    mFiles.add(singleData.getImage5());
                }

                if (mFiles.size() > 0) {
                    currentFile = 0;

                    String url = mFiles.get(0);

                    // Checked because the first slot could in principle hold null; empty strings
                    // were already skipped while building the list.
                    if (url != null && !url.isEmpty()) {

                        if (!url.startsWith(Urls.IMAGE_BASE_URL))
                            url = Urls.IMAGE_BASE_URL + url;

                        String fileName = System.currentTimeMillis() + "-" + (new Random().nextInt((200 - 100) + 1) + 100) + ".jpg";

                        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), fileName);

                        // Starts the chain with file 1; DownloadTask starts the rest.
                        new DownloadTask(context, file, "Downloading File : 1").execute(url);
                    }
                }


            }

            // A server failure leaves the post marked as not downloaded and saves nothing.
            @Override
            public void onFailure(String message) {

            }
        });


    }

    /**
     * Must be called by the owner after a page has loaded; until then the scroll listener will not
     * request another page.
     */
    public void setLoaded() {
        loading = false;
    }

    /**
     * One more than the number of models because of the header; an empty list still shows the
     * header row.
     */
    @Override
    public int getItemCount() {
        return models.size() + 1;
    }

    /**
     * May be set after construction; the scroll listener reads the field each time it fires.
     */
    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    /**
     * postId receives the post key. The request goes out only for a logged-in user, and the local
     * count is updated without reloading the post.
     */
    private void likePost(String userId, String postId, final String isLike, final int position) {

        if (!SessionManager.User.getInstance().getUserKey().isEmpty()) {

            CommonApiCalls.getInstance().likePost(context, userId, postId, isLike, new APICommonCallback.Listener() {
                @Override
                public void onSuccess(Object object) {

                    // Computed from the stored count: 4 likes and isLike "1" gives 5; isLike "0"
                    // gives 3.
                    int likeCount = 0;

                    if (isLike.equalsIgnoreCase("1")) {
                        likeCount = Integer.parseInt(models.get(position).getLikeCount()) + 1;
                    }
                    else {
                        likeCount = Integer.parseInt(models.get(position).getLikeCount()) - 1;
                    }

                    // The stored flag and count are replaced so the next bind shows the new label
                    // and tint, and the next tap sends the opposite value.
                    models.get(position).setIsLike(isLike);
                    models.get(position).setLikeCount(likeCount + "");

                    // Redraws all rows rather than just the one changed.
                    notifyDataSetChanged();
                }

                @Override
                public void onFailure(String message) {
                }
            });
        }
        else {

            // Reached when the session user key is empty.
            CommonFunctions.getInstance().ShowSnackBar(context,"Please login to like the post.");
        }

    }

    /**
     * Row holding only the indeterminate spinner shown for null model entries.
     */
    public static class ProgressViewHolder extends RecyclerView.ViewHolder {

        public ProgressBar progressBar;

        public ProgressViewHolder(View v) {
            super(v);
            // Looked up once when the holder is created and reused on every bind.
            progressBar = v.findViewById(R.id.progressBar1);
        }
    }

    /**
     * Field initializers run after super(v) has set itemView, so the lookups below find views in
     * this row's layout.
     */
    public static class HeaderViewHolder extends RecyclerView.ViewHolder {

        /**
         * Title above the featured list; hidden when there is no featured list.
         */
        TextView tvFeatureStories = itemView.findViewById(R.id.tvFeatureStories);
        RecyclerView rvFeatureStories = itemView.findViewById(R.id.rvFeatureStories);
        /**
         * Divider view toggled together with the featured list.
         */
        View ivView = itemView.findViewById(R.id.ivView);

        public HeaderViewHolder(View v) {
            super(v);
        }
    }

    /**
     * As with the header holder, every field is looked up from itemView once, right after
     * super(v), and reused across binds.
     */
    public static class PostViewHolder extends RecyclerView.ViewHolder {

        ImageView ivImage = itemView.findViewById(R.id.ivImage);
        TextView tvUserName = itemView.findViewById(R.id.tvUserName);
        TextView tvDescription = itemView.findViewById(R.id.tvDescription);
        TextView tvDateTime = itemView.findViewById(R.id.tvDateTime);

        /**
         * Each loader is passed to the image loader together with its matching image slot.
         */
        ProgressBar pbLoader1 = itemView.findViewById(R.id.pbLoader1);
        ProgressBar pbLoader2 = itemView.findViewById(R.id.pbLoader2);
        ProgressBar pbLoader3 = itemView.findViewById(R.id.pbLoader3);

        ImageView ivImage1 = itemView.findViewById(R.id.ivImage1);
        ImageView ivImage2 = itemView.findViewById(R.id.ivImage2);
        ImageView ivImage3 = itemView.findViewById(R.id.ivImage3);

        /**
         * Container for the second and third images, shown when either exists.
         */
        LinearLayout llImageNext = itemView.findViewById(R.id.llImageNext);
        LinearLayout llImage2 = itemView.findViewById(R.id.llImage2);
        LinearLayout llImage3 = itemView.findViewById(R.id.llImage3);

        TextView tvLike = itemView.findViewById(R.id.tvLike);
        ImageView ivLike = itemView.findViewById(R.id.ivLike);
        TextView tvBuy = itemView.findViewById(R.id.tvBuy);
        TextView tvShare = itemView.findViewById(R.id.tvShare);

        LinearLayout llLike = itemView.findViewById(R.id.llLike);
        /**
         * Tap target for buy or download; its listener is replaced or cleared on every bind.
         */
        LinearLayout llBuy = itemView.findViewById(R.id.llBuy);
        ImageView ivBuyIcon = itemView.findViewById(R.id.ivBuyIcon);
        LinearLayout llShare = itemView.findViewById(R.id.llShare);

        LinearLayout llEdit = itemView.findViewById(R.id.llEdit);
        ImageView ivDelete = itemView.findViewById(R.id.ivDelete);
        TextView tvStatus = itemView.findViewById(R.id.tvStatus);

        /**
         * Shipment block shown only in the purchase list.
         */
        LinearLayout llShipmentInfo = itemView.findViewById(R.id.llShipmentInfo);
        TextView tvShipmentCompany = itemView.findViewById(R.id.tvShipmentCompany);
        TextView tvShipemntNumber = itemView.findViewById(R.id.tvShipemntNumber);
        ImageView ivImage11 = itemView.findViewById(R.id.ivImage11);
        ImageView ivImage12 = itemView.findViewById(R.id.ivImage12);

        public PostViewHolder(View v) {
            super(v);

        }
    }

    /**
     * Saves one URL to one file on a background thread, showing a progress dialog, and on
     * completion starts a new task for the next entry of mFiles so files are fetched one at a
     * time.
     */
    public static class DownloadTask extends AsyncTask<String, Integer, String> {
        private Context mContext;
        private File mTargetFile;
        /**
         * Starts indeterminate and switches to a 0 to 100 bar once a progress value arrives.
         */
        private ProgressDialog mPDialog;

        /**
         * The dialog is built here but shown in onPreExecute; the context must be able to host a
         * dialog.
         */
        public DownloadTask(Context context, File targetFile, String dialogMessage) {
            mContext = context;
            mTargetFile = targetFile;

            mPDialog = new ProgressDialog(context);
            mPDialog.setMessage(dialogMessage);
            mPDialog.setIndeterminate(true);
            mPDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            // Cancelable, so back or outside taps cancel the dialog, and the listener below
            // cancels the task.
            mPDialog.setCancelable(true);
            // reference to instance to use inside listener
            final DownloadTask task = this;
            mPDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    // cancel(true) also interrupts the worker thread; the read loop checks
                    // isCancelled between chunks.
                    task.cancel(true);
                }
            });
            Log.i("DownloadTask", "Constructor done");
        }

        /**
         * Returns null on success or cancellation and an error text otherwise; the text becomes
         * the toast in onPostExecute.
         */
        @Override
        protected String doInBackground(String... sUrl) {
            InputStream input = null;
            OutputStream output = null;
            HttpURLConnection connection = null;
            try {
                // Only the first argument is used, so each task fetches exactly one URL.
                URL url = new URL(sUrl[0]);
                connection = (HttpURLConnection) url.openConnection();
                connection.connect();

                // expect HTTP 200 OK, so we don't mistakenly save error report 
                // instead of the file 
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    // Produces, for example, "Server returned HTTP 404 Not Found"; nothing is
                    // written to the target file in that case.
                    return "Server returned HTTP " + connection.getResponseCode()
                            + " " + connection.getResponseMessage();
                }

                // this will be useful to display download percentage
                // might be -1: server did not report the length
                int fileLength = connection.getContentLength();

                // download the file 
                input = connection.getInputStream();
                // Opened without append, so an existing file with the same name would be
                // overwritten.
                output = new FileOutputStream(mTargetFile, false);

                // Reads in 4096-byte chunks; count can be less than 4096 on any read, so only
                // count bytes are written.
                byte data[] = new byte[4096];
                long total = 0;
                int count;
                // read returns -1 at end of stream, which ends the copy normally.
                while ((count = input.read(data)) != -1) {
                    // allow canceling 
                    if (isCancelled()) {
                        // On cancel the task returns early; AsyncTask then calls onCancelled
                        // instead of onPostExecute, so no toast appears and no further file is
                        // started.
                        Log.i("DownloadTask", "Cancelled");
                        input.close();
                        return null;
                    }
                    // Running total in a long so that multiplying by 100 below does not overflow
                    // for large files.
                    total += count;
                    // publishing the progress
                    if (fileLength > 0) // only if total length is known 
                        publishProgress((int) (total * 100 / fileLength));
                    output.write(data, 0, count);
                }
            } catch (Exception e) {
                // Any failure, including a bad URL or a storage error, ends the task with the
                // exception text as its result.
                return e.toString();
            } finally {
                try {
                    // Streams are closed in finally on every path, and close errors are ignored so
                    // they cannot replace the result.
                    if (output != null)
                        output.close();
                    if (input != null)
                        input.close();
                } catch (IOException ignored) {
                }

                // Disconnect runs even after an early return or an exception.
                if (connection != null)
                    connection.disconnect();
            }
            // Reached after the whole stream has been copied.
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the UI thread before doInBackground, so the dialog is on screen while the
            // download runs.
            mPDialog.show();
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            super.onProgressUpdate(progress);
            // If we get here, length is known, now set indeterminate to false 
            mPDialog.setIndeterminate(false);
            // Progress values from doInBackground are whole percentages, so the maximum is fixed
            // at 100.
            mPDialog.setMax(100);
            mPDialog.setProgress(progress[0]);
        }

        @Override
        protected void onPostExecute(String result) {
            // Dismissed before the next task starts, since that task shows its own dialog.
            mPDialog.dismiss();

            // Advances the shared index whether this file succeeded or failed, so one failure does
            // not stop the rest. With three files, finishing the first sets currentFile to 1 and
            // starts "Downloading File :2".
            currentFile = currentFile + 1;

            // Stops when the index passes the last entry; with a single file nothing more starts.
            if (mFiles.size() > 0 && currentFile < mFiles.size()) {
                String url = mFiles.get(currentFile);

                if (url != null && !url.isEmpty()) {

                    if (!url.startsWith(Urls.IMAGE_BASE_URL))
                        url = Urls.IMAGE_BASE_URL + url;

                    String fileName = System.currentTimeMillis() + "-" + (new Random().nextInt((200 - 100) + 1) + 100) + ".jpg";

                    File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), fileName);

                    // The next task gets this task's context and numbers its dialog from 1.
                    new DownloadTask(mContext, file, "Downloading File :" + (currentFile + 1)).execute(url);
                }
            }


            // Each finished file shows its own toast, even while the next file's download is
            // already starting.
            if (result != null)
                Toast.makeText(mContext, "Download error: " + result, Toast.LENGTH_LONG).show();
            else
                Toast.makeText(mContext, "File Downloaded", Toast.LENGTH_SHORT).show();
        }
    }

}
