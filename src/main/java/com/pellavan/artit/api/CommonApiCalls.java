package com.pellavan.artit.api;

import android.app.Activity;

import com.pellavan.artit.apimodel.AddAddressApiResponse;
import com.pellavan.artit.apimodel.AddToFavoriteApiResponse;
import com.pellavan.artit.apimodel.AddressListApiResponse;
import com.pellavan.artit.apimodel.AppVersionApiResponse;
import com.pellavan.artit.apimodel.AreaListApiResponse;
import com.pellavan.artit.apimodel.CMSApiResponse;
import com.pellavan.artit.apimodel.CategoryListApiResponse;
import com.pellavan.artit.apimodel.CheckoutApiResponse;
import com.pellavan.artit.apimodel.CheckoutConfirmApiResponse;
import com.pellavan.artit.apimodel.CommonApiResponse;
import com.pellavan.artit.apimodel.FavoriteListApiResponse;
import com.pellavan.artit.apimodel.ForgotPasswordApiResponse;
import com.pellavan.artit.apimodel.HomeMessageCountApiResponse;
import com.pellavan.artit.apimodel.ItemListingApiResponse;
import com.pellavan.artit.apimodel.LoginApiResponse;
import com.pellavan.artit.apimodel.OrderDetailsApiResponse;
import com.pellavan.artit.apimodel.OrderListApiResponse;
import com.pellavan.artit.apimodel.PayuResponseApiResponse;
import com.pellavan.artit.apimodel.PincodeListApiResponse;
import com.pellavan.artit.apimodel.PostListApiResponse;
import com.pellavan.artit.apimodel.PostVerifyApiResponse;
import com.pellavan.artit.apimodel.RegistrationApiResponse;
import com.pellavan.artit.apimodel.RewardListApiResponse;
import com.pellavan.artit.apimodel.SalesPurchaseDetailsApiResponse;
import com.pellavan.artit.apimodel.SalesPurchaseListApiResponse;
import com.pellavan.artit.apimodel.SearchListApiResponse;
import com.pellavan.artit.apimodel.SendOTPApiResponse;
import com.pellavan.artit.apimodel.UpdateProfileApiResponse;
import com.pellavan.artit.apimodel.UserInfoApiResponse;
import com.pellavan.artit.apimodel.UserMessageListApiResponse;
import com.pellavan.artit.model.GalleryApiResponse;
import com.pellavan.artit.model.SearchFriendListApiResponse;
import com.pellavan.artit.utils.app.SessionManager;
import com.pellavan.artit.utils.common.CommonFunctions;
import com.pellavan.artit.utils.common.CustomProgressDialog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds no per-request state: the methods work only from their arguments, SessionManager and the
 * configuration singletons, so any instance serves any caller equally.
 */
public class CommonApiCalls {
    /**
     * Written by getInstance and read nowhere else in the class.
     */
    private static CommonApiCalls ourInstance = null;

    /**
     * Creates a new object on every call and stores it before returning it, so two callers get
     * different instances; because no method reads an instance field, this has no effect on how
     * requests behave.
     */
    public static CommonApiCalls getInstance() {
        CommonApiCalls.ourInstance = new CommonApiCalls();
        return ourInstance;
    }

    /**
     * Fetches the category list and takes no request arguments. The dialog opened here is closed
     * in whichever callback runs. When the body status is not 200, the snackbar shows the server's
     * msg, while the listener receives response.message(), which is the HTTP reason phrase and not
     * that msg.
     */
    public void categoryList(final Activity context, final APICommonCallback.Listener listener) {
        // show is skipped when the dialog already reports itself as showing, so a request started
        // while another is pending does not open a second dialog; the first callback to reach
        // dismiss closes the one that is up.
        if (!CustomProgressDialog.getInstance().isShowing())
            CustomProgressDialog.getInstance().show(context);

        // A fresh proxy is created from the configured Retrofit builder for this request; nothing
        // is cached in this class between calls.
        ApiInterface apiInterface = ApiConfiguration.getInstance().getApiBuilder().create(ApiInterface.class);
        Call<CategoryListApiResponse> call = apiInterface.categoryList();
        // enqueue returns at once and the callbacks run later, so the method itself returns before
        // any reply exists; the caller learns the outcome only through the listener.
        call.enqueue(new Callback<CategoryListApiResponse>() {
            @Override
            public void onResponse(Call<CategoryListApiResponse> call, Response<CategoryListApiResponse> response) {
                // Dismissed before the status checks so the dialog closes whatever the outcome
                // turns out to be.
                CustomProgressDialog.getInstance().dismiss();
                // isSuccessful is true for any HTTP 2xx code. A 2xx reply whose body status is not
                // 200 still takes a failure branch; for example HTTP 200 carrying a body status of
                // 500 goes to the inner else, not to onSuccess.
                if (response.isSuccessful()) {
                    // getStatus is the status field inside the parsed JSON body, separate from the
                    // HTTP code checked just above.
                    if (response.body().getStatus() == 200) {
                        listener.onSuccess(response.body());
                    } else {
                        // The user sees the server's msg text, while the caller receives the HTTP
                        // reason phrase, so the wording on screen and the wording in the listener
                        // can differ.
                        CommonFunctions.getInstance().ShowSnackBar(context, response.body().getMsg());
                        listener.onFailure(response.message());
                    }
                } else {
                    // In this HTTP-error branch the listener is told before the snackbar appears,
                    // the reverse of the order in the body-status branch above.
                    listener.onFailure(response.message());
                    CommonFunctions.getInstance().ShowSnackBar(context, response.message());
                }
            }

            @Override
            public void onFailure(Call<CategoryListApiResponse> call, Throwable t) {
                // On a transport or parse failure the dialog is closed and the stack trace is
                // logged, and the listener is told.
                CustomProgressDialog.getInstance().dismiss();
                t.printStackTrace();
                // The message passed on may be null, since a Throwable is not required to carry a
                // message.
                listener.onFailure(t.getMessage());
            }
        });
    }

    /**
     * Loads one page of the post feed for the session user, filtered by search. pageNo becomes a
     * string by concatenation, so page 3 is sent as "3" and a null pageNo is sent as the text
     * "null" instead of throwing. No dialog is opened, so loading state is left to the caller;
     * both failure branches still show a snackbar.
     */
    public void postList(final Activity context, Integer pageNo,String search, final APICommonCallback.Listener listener) {

        ApiInterface apiInterface = ApiConfiguration.getInstance().getApiBuilder().create(ApiInterface.class);
        // The user key is read from the session when the request is built, not when the reply
        // arrives, so a sign-out during the call does not change what was sent.
        Call<PostListApiResponse> call = apiInterface.getUserPost(SessionManager.User.getInstance().getUserKey(), "" + pageNo,search);
        call.enqueue(new Callback<PostListApiResponse>() {
            @Override
            public void onResponse(Call<PostListApiResponse> call, Response<PostListApiResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getStatus() == 200) {
                        listener.onSuccess(response.body());
                    } else {
                        CommonFunctions.getInstance().ShowSnackBar(context, response.body().getMsg());
                        listener.onFailure(response.message());
                    }
                } else {
                    listener.onFailure(response.message());
                    CommonFunctions.getInstance().ShowSnackBar(context, response.message());
                }
            }

            @Override
            public void onFailure(Call<PostListApiResponse> call, Throwable t) {
                // No dialog was opened by this method, so there is none to close.
                t.printStackTrace();
                // As elsewhere, the listener is the only signal of a transport or parse failure;
                // no snackbar is shown in this branch.
                listener.onFailure(t.getMessage());
            }
        });
    }
    /**
     * Searches users matching search, page by page, and parses the reply as
     * SearchFriendListApiResponse. No dialog and no snackbar appear in any branch, so all error
     * handling falls to the listener: response.message() for both an HTTP error and a non-200 body
     * status, t.getMessage() for a transport or parse failure.
     */
    public void searchFriend(final Activity context, Integer pageNo,String search, final APICommonCallback.Listener listener) {

        ApiInterface apiInterface = ApiConfiguration.getInstance().getApiBuilder().create(ApiInterface.class);
        // search is forwarded exactly as given; an empty string goes to the server as an empty
        // value.
        Call<SearchFriendListApiResponse> call = apiInterface.getSearchFriend(SessionManager.User.getInstance().getUserKey(), "" + pageNo,search);
        call.enqueue(new Callback<SearchFriendListApiResponse>() {
            @Override
            public void onResponse(Call<SearchFriendListApiResponse> call, Response<SearchFriendListApiResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getStatus() == 200) {
                        listener.onSuccess(response.body());
                    } else {
                        listener.onFailure(response.message());
                    }
                } else {
                    listener.onFailure(response.message());
                }
            }

            @Override
            public void onFailure(Call<SearchFriendListApiResponse> call, Throwable t) {
                t.printStackTrace();
                listener.onFailure(t.getMessage());
            }
        });
    }
    /**
     * Requests one page of the session user's friends and parses it into the same
     * SearchFriendListApiResponse type the user search uses. The request carries the session key
     * and the stringified page number. Like searchFriend it opens no dialog and shows no snackbar,
     * so the caller decides how an empty or failed page looks.
     */
    public void friendList(final Activity context, Integer pageNo,String search, final APICommonCallback.Listener listener) {

        ApiInterface apiInterface = ApiConfiguration.getInstance().getApiBuilder().create(ApiInterface.class);
        // A null pageNo still builds a request, sent as the page text "null", because of the
        // string concatenation.
        Call<SearchFriendListApiResponse> call = apiInterface.friendList(SessionManager.User.getInstance().getUserKey(), "" + pageNo);
        call.enqueue(new Callback<SearchFriendListApiResponse>() {
            @Override
            public void onResponse(Call<SearchFriendListApiResponse> call, Response<SearchFriendListApiResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getStatus() == 200) {
                        listener.onSuccess(response.body());
                    } else {
                        listener.onFailure(response.message());
                    }
                } else {
                    listener.onFailure(response.message());
                }
            }

            @Override
            public void onFailure(Call<SearchFriendListApiResponse> call, Throwable t) {
                t.printStackTrace();
                listener.onFailure(t.getMessage());
            }
        });
    }

    /**
     * Same flow as friendList against the friend-request endpoint: the page is stringified, the
     * reply has the SearchFriendListApiResponse shape, and errors reach the listener alone with no
     * dialog or snackbar involved.
     */
    public void friendRequestList(final Activity context, Integer pageNo,String search, final APICommonCallback.Listener listener) {

        ApiInterface apiInterface = ApiConfiguration.getInstance().getApiBuilder().create(ApiInterface.class);
        Call<SearchFriendListApiResponse> call = apiInterface.friendRequestList(SessionManager.User.getInstance().getUserKey(), "" + pageNo);
        call.enqueue(new Callback<SearchFriendListApiResponse>() {
            @Override
            public void onResponse(Call<SearchFriendListApiResponse> call, Response<SearchFriendListApiResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getStatus() == 200) {
                        listener.onSuccess(response.body());
                    } else {
                        listener.onFailure(response.message());
                    }
                } else {
                    listener.onFailure(response.message());
                }
            }

            @Override
            public void onFailure(Call<SearchFriendListApiResponse> call, Throwable t) {
                t.printStackTrace();
                listener.onFailure(t.getMessage());
            }
        });
    }

    /**
     * Fetches the session user's profile by key. No dialog is shown; a non-200 body status shows
     * the server's msg in a snackbar and an HTTP error shows the reason phrase, and in both cases
     * the listener gets the reason phrase.
     */
    public void userInfo(final Activity context, final APICommonCallback.Listener listener) {

        ApiInterface apiInterface = ApiConfiguration.getInstance().getApiBuilder().create(ApiInterface.class);
        // The key is the one parameter of this request, so a missing session key sends whatever
        // getUserKey returns at this moment.
        Call<UserInfoApiResponse> call = apiInterface.userInfo(SessionManager.User.getInstance().getUserKey());
        call.enqueue(new Callback<UserInfoApiResponse>() {
            @Override
            public void onResponse(Call<UserInfoApiResponse> call, Response<UserInfoApiResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getStatus() == 200) {
                        listener.onSuccess(response.body());
                    } else {
                        CommonFunctions.getInstance().ShowSnackBar(context, response.body().getMsg());
                        listener.onFailure(response.message());
                    }
                } else {
                    listener.onFailure(response.message());
                    CommonFunctions.getInstance().ShowSnackBar(context, response.message());
                }
            }

            @Override
            public void onFailure(Call<UserInfoApiResponse> call, Throwable t) {
                t.printStackTrace();
                listener.onFailure(t.getMessage());
            }
        });
    }

    /**
     * Loads a page of gallery items narrowed by categoryKey and mSearch. Both strings are
     * forwarded unchanged after the session key and page, so empty values reach the server as
     * empty. Reporting matches postList: no dialog, a snackbar on both failure branches, and the
     * listener told in both.
     */
    public void getGallery(final Activity context, Integer pageNo,String categoryKey,String mSearch, final APICommonCallback.Listener listener) {

        ApiInterface apiInterface = ApiConfiguration.getInstance().getApiBuilder().create(ApiInterface.class);
        // The four arguments go in the order key, page, category, search; the page is the
        // stringified pageNo, so page 1 is sent as "1".
        Call<GalleryApiResponse> call = apiInterface.getGallery(SessionManager.User.getInstance().getUserKey(), "" + pageNo,categoryKey,mSearch);
        call.enqueue(new Callback<GalleryApiResponse>() {
            @Override
            public void onResponse(Call<GalleryApiResponse> call, Response<GalleryApiResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getStatus() == 200) {
                        listener.onSuccess(response.body());
                    } else {
                        CommonFunctions.getInstance().ShowSnackBar(context, response.body().getMsg());
                        listener.onFailure(response.message());
                    }
                } else {
                    listener.onFailure(response.message());
                    CommonFunctions.getInstance().ShowSnackBar(context, response.message());
                }
            }

            @Override
            public void onFailure(Call<GalleryApiResponse> call, Throwable t) {
                t.printStackTrace();
                listener.onFailure(t.getMessage());
            }
        });
    }
    /**
     * Loads one page of posts for friendKey, sent after the session key. The parameter order
     * differs from postList: friendKey comes before pageNo here, so a caller switching between the
     * two methods must reorder its arguments. Reporting matches postList, with snackbars on both
     * failure branches and no dialog.
     */
    public void postListFriend(final Activity context, String friendKey,Integer pageNo, final APICommonCallback.Listener listener) {

        ApiInterface apiInterface = ApiConfiguration.getInstance().getApiBuilder().create(ApiInterface.class);
        Call<PostListApiResponse> call = apiInterface.getFriendPostList(SessionManager.User.getInstance().getUserKey(),friendKey, "" + pageNo);
        call.enqueue(new Callback<PostListApiResponse>() {
            @Override
            public void onResponse(Call<PostListApiResponse> call, Response<PostListApiResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getStatus() == 200) {
                        listener.onSuccess(response.body());
                    } else {
                        CommonFunctions.getInstance().ShowSnackBar(context, response.body().getMsg());
                        listener.onFailure(response.message());
                    }
                } else {
                    listener.onFailure(response.message());
                    CommonFunctions.getInstance().ShowSnackBar(context, response.message());
                }
            }

            @Override
            public void onFailure(Call<PostListApiResponse> call, Throwable t) {
                t.printStackTrace();
                listener.onFailure(t.getMessage());
            }
        });
    }

    /**
     * Lists the session user's own posts by page. A non-200 body status reaches the listener
     * without a snackbar, while an HTTP error both notifies the listener and shows the reason
     * phrase; the seven list and detail methods that follow split their error reporting the same
     * way.
     */
    public void myPosts(final Activity context, Integer pageNo, final APICommonCallback.Listener listener) {

        ApiInterface apiInterface = ApiConfiguration.getInstance().getApiBuilder().create(ApiInterface.class);
        Call<PostListApiResponse> call = apiInterface.myPosts(SessionManager.User.getInstance().getUserKey(), "" + pageNo);
        call.enqueue(new Callback<PostListApiResponse>() {
            @Override
            public void onResponse(Call<PostListApiResponse> call, Response<PostListApiResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getStatus() == 200) {
                        listener.onSuccess(response.body());
                    } else {
                        // No snackbar in this branch, so a refused or empty page is left for the
                        // caller to present or ignore.
                        listener.onFailure(response.message());
                    }
                } else {
                    listener.onFailure(response.message());
                    CommonFunctions.getInstance().ShowSnackBar(context, response.message());
                }
            }

            @Override
            public void onFailure(Call<PostListApiResponse> call, Throwable t) {
                t.printStackTrace();
                listener.onFailure(t.getMessage());
            }
        });
    }

    /**
     * Pages through the posts the user has downloaded, parsed into PostListApiResponse like the
     * other post lists. No dialog is opened, and only an HTTP error produces a snackbar.
     */
    public void myDownloads(final Activity context, Integer pageNo, final APICommonCallback.Listener listener) {

        ApiInterface apiInterface = ApiConfiguration.getInstance().getApiBuilder().create(ApiInterface.class);
        Call<PostListApiResponse> call = apiInterface.myDownloads(SessionManager.User.getInstance().getUserKey(), "" + pageNo);
        call.enqueue(new Callback<PostListApiResponse>() {
            @Override
            public void onResponse(Call<PostListApiResponse> call, Response<PostListApiResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getStatus() == 200) {
                        listener.onSuccess(response.body());
                    } else {
                        listener.onFailure(response.message());
                    }
                } else {
                    listener.onFailure(response.message());
                    CommonFunctions.getInstance().ShowSnackBar(context, response.message());
                }
            }

            @Override
            public void onFailure(Call<PostListApiResponse> call, Throwable t) {
                t.printStackTrace();
                listener.onFailure(t.getMessage());
            }
        });
    }

    /**
     * Pages through the user's liked posts through myPostsLikes, again as a PostListApiResponse,
     * with the same quiet handling of a non-200 body status as myPosts.
     */
    public void myPostsLikes(final Activity context, Integer pageNo, final APICommonCallback.Listener listener) {

        ApiInterface apiInterface = ApiConfiguration.getInstance().getApiBuilder().create(ApiInterface.class);
        Call<PostListApiResponse> call = apiInterface.myPostsLikes(SessionManager.User.getInstance().getUserKey(), "" + pageNo);
        call.enqueue(new Callback<PostListApiResponse>() {
            @Override
            public void onResponse(Call<PostListApiResponse> call, Response<PostListApiResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getStatus() == 200) {
                        listener.onSuccess(response.body());
                    } else {
                        listener.onFailure(response.message());
                    }
                } else {
                    listener.onFailure(response.message());
                    CommonFunctions.getInstance().ShowSnackBar(context, response.message());
                }
            }

            @Override
            public void onFailure(Call<PostListApiResponse> call, Throwable t) {
                t.printStackTrace();
                listener.onFailure(t.getMessage());
            }
        });
    }

    /**
     * Pages through the user's messages through the UserMessages endpoint. A non-200 body status
     * is silent apart from the listener; an HTTP error also shows the reason phrase in a snackbar.
     */
    public void userMessageList(final Activity context, Integer pageNo, final APICommonCallback.Listener listener) {

        ApiInterface apiInterface = ApiConfiguration.getInstance().getApiBuilder().create(ApiInterface.class);
        Call<UserMessageListApiResponse> call = apiInterface.UserMessages(SessionManager.User.getInstance().getUserKey(), "" + pageNo);
        call.enqueue(new Callback<UserMessageListApiResponse>() {
            @Override
            public void onResponse(Call<UserMessageListApiResponse> call, Response<UserMessageListApiResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getStatus() == 200) {
                        listener.onSuccess(response.body());
                    } else {
                        listener.onFailure(response.message());
                    }
                } else {
                    listener.onFailure(response.message());
                    CommonFunctions.getInstance().ShowSnackBar(context, response.message());
                }
            }

            @Override
            public void onFailure(Call<UserMessageListApiResponse> call, Throwable t) {
                t.printStackTrace();
                listener.onFailure(t.getMessage());
            }
        });
    }

    /**
     * Pages through the user's sales, parsed as SalesPurchaseListApiResponse, the same type
     * MyPurchaseList uses, so one model covers both directions of an order list.
     */
    public void MySalesList(final Activity context, Integer pageNo, final APICommonCallback.Listener listener) {

        ApiInterface apiInterface = ApiConfiguration.getInstance().getApiBuilder().create(ApiInterface.class);
        Call<SalesPurchaseListApiResponse> call = apiInterface.MySalesList(SessionManager.User.getInstance().getUserKey(), "" + pageNo);
        call.enqueue(new Callback<SalesPurchaseListApiResponse>() {
            @Override
            public void onResponse(Call<SalesPurchaseListApiResponse> call, Response<SalesPurchaseListApiResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getStatus() == 200) {
                        listener.onSuccess(response.body());
                    } else {
                        listener.onFailure(response.message());
                    }
                } else {
                    listener.onFailure(response.message());
                    CommonFunctions.getInstance().ShowSnackBar(context, response.message());
                }
            }

            @Override
            public void onFailure(Call<SalesPurchaseListApiResponse> call, Throwable t) {
                t.printStackTrace();
                listener.onFailure(t.getMessage());
            }
        });
    }

    /**
     * Pages through the user's purchases with the same request shape and error split as
     * MySalesList; only the endpoint differs.
     */
    public void MyPurchaseList(final Activity context, Integer pageNo, final APICommonCallback.Listener listener) {

        ApiInterface apiInterface = ApiConfiguration.getInstance().getApiBuilder().create(ApiInterface.class);
        Call<SalesPurchaseListApiResponse> call = apiInterface.MyPurchaseList(SessionManager.User.getInstance().getUserKey(), "" + pageNo);
        call.enqueue(new Callback<SalesPurchaseListApiResponse>() {
            @Override
            public void onResponse(Call<SalesPurchaseListApiResponse> call, Response<SalesPurchaseListApiResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getStatus() == 200) {
                        listener.onSuccess(response.body());
                    } else {
                        listener.onFailure(response.message());
                    }
                } else {
                    listener.onFailure(response.message());
                    CommonFunctions.getInstance().ShowSnackBar(context, response.message());
                }
            }

            @Override
            public void onFailure(Call<SalesPurchaseListApiResponse> call, Throwable t) {
                t.printStackTrace();
                listener.onFailure(t.getMessage());
            }
        });
    }
    /**
     * Fetches one sale by orderKey for the session user. Concatenating orderKey onto an empty
     * string leaves a String unchanged, except that a null orderKey is sent as the text "null".
     */
    public void MySalesDetails(final Activity context, String orderKey, final APICommonCallback.Listener listener) {

        ApiInterface apiInterface = ApiConfiguration.getInstance().getApiBuilder().create(ApiInterface.class);
        Call<SalesPurchaseDetailsApiResponse> call = apiInterface.MySalesDetails(SessionManager.User.getInstance().getUserKey(), "" + orderKey);
        call.enqueue(new Callback<SalesPurchaseDetailsApiResponse>() {
            @Override
            public void onResponse(Call<SalesPurchaseDetailsApiResponse> call, Response<SalesPurchaseDetailsApiResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getStatus() == 200) {
                        listener.onSuccess(response.body());
                    } else {
                        listener.onFailure(response.message());
                    }
                } else {
                    listener.onFailure(response.message());
                    CommonFunctions.getInstance().ShowSnackBar(context, response.message());
                }
            }

            @Override
            public void onFailure(Call<SalesPurchaseDetailsApiResponse> call, Throwable t) {
                t.printStackTrace();
                listener.onFailure(t.getMessage());
            }
        });
    }
    /**
     * Fetches one purchase by orderKey; request shape, reply type and error handling mirror
     * MySalesDetails, including the "null" text for a null key.
     */
    public void MyPurchaseDetails(final Activity context, String orderKey, final APICommonCallback.Listener listener) {

        ApiInterface apiInterface = ApiConfiguration.getInstance().getApiBuilder().create(ApiInterface.class);
        Call<SalesPurchaseDetailsApiResponse> call = apiInterface.MyPurchaseDetails(SessionManager.User.getInstance().getUserKey(), "" + orderKey);
        call.enqueue(new Callback<SalesPurchaseDetailsApiResponse>() {
            @Override
            public void onResponse(Call<SalesPurchaseDetailsApiResponse> call, Response<SalesPurchaseDetailsApiResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getStatus() == 200) {
                        listener.onSuccess(response.body());
                    } else {
                        listener.onFailure(response.message());
                    }
                } else {
                    listener.onFailure(response.message());
                    CommonFunctions.getInstance().ShowSnackBar(context, response.message());
                }
            }

            @Override
            public void onFailure(Call<SalesPurchaseDetailsApiResponse> call, Throwable t) {
                t.printStackTrace();
                listener.onFailure(t.getMessage());
            }
        });
    }
    /**
     * Sends a like state for postKey on behalf of userKey, which the caller passes in instead of
     * it being read from the session; isLike is forwarded as a string. This method does not open
     * the dialog, yet both callbacks call dismiss, so a dialog opened by another pending request
     * closes when this reply arrives.
     */
    public void likePost(final Activity context, String userKey,String postKey,String isLike, final APICommonCallback.Listener listener) {

        ApiInterface apiInterface = ApiConfiguration.getInstance().getApiBuilder().create(ApiInterface.class);
        Call<CommonApiResponse> call = apiInterface.likePost(userKey,postKey,isLike);
        call.enqueue(new Callback<CommonApiResponse>() {
            @Override
            public void onResponse(Call<CommonApiResponse> call, Response<CommonApiResponse> response) {
                // This dismiss acts on the shared dialog even though no show happened in this
                // method.
                CustomProgressDialog.getInstance().dismiss();
                if (response.isSuccessful()) {
                    if (response.body().getStatus() == 200) {
                        listener.onSuccess(response.body());
                    } else {
                        CommonFunctions.getInstance().ShowSnackBar(context, response.body().getMsg());
                        listener.onFailure(response.message());
                    }
                } else {
                    listener.onFailure(response.message());
                    CommonFunctions.getInstance().ShowSnackBar(context, response.message());
                }
            }

            @Override
            public void onFailure(Call<CommonApiResponse> call, Throwable t) {
                CustomProgressDialog.getInstance().dismiss();
                t.printStackTrace();
                listener.onFailure(t.getMessage());
            }
        });
    }
    /**
     * Records a download of postKey for the given userKey, showing the dialog for the call and a
     * snackbar on both failure branches. As in likePost, the user key comes from the caller, not
     * the session.
     */
    public void postDownload(final Activity context, String userKey,String postKey, final APICommonCallback.Listener listener) {
        if (!CustomProgressDialog.getInstance().isShowing())
            CustomProgressDialog.getInstance().show(context);

        ApiInterface apiInterface = ApiConfiguration.getInstance().getApiBuilder().create(ApiInterface.class);
        // The two keys are the whole request; no session value is added here.
        Call<CommonApiResponse> call = apiInterface.postDownload(userKey,postKey);
        call.enqueue(new Callback<CommonApiResponse>() {
            @Override
            public void onResponse(Call<CommonApiResponse> call, Response<CommonApiResponse> response) {
                CustomProgressDialog.getInstance().dismiss();
                if (response.isSuccessful()) {
                    if (response.body().getStatus() == 200) {
                        listener.onSuccess(response.body());
                    } else {
                        CommonFunctions.getInstance().ShowSnackBar(context, response.body().getMsg());
                        listener.onFailure(response.message());
                    }
                } else {
                    listener.onFailure(response.message());
                    CommonFunctions.getInstance().ShowSnackBar(context, response.message());
                }
            }

            @Override
            public void onFailure(Call<CommonApiResponse> call, Throwable t) {
                CustomProgressDialog.getInstance().dismiss();
                t.printStackTrace();
                listener.onFailure(t.getMessage());
            }
        });
    }


    /**
     * Sends a friend-request action for friendKey from the session user; type is forwarded
     * unchanged. The dialog is shown for the call, and failures produce both a snackbar and a
     * listener call.
     */
    public void sendFriendRequest(final Activity context, String friendKey,String type, final APICommonCallback.Listener listener) {
        if (!CustomProgressDialog.getInstance().isShowing())
            CustomProgressDialog.getInstance().show(context);

        ApiInterface apiInterface = ApiConfiguration.getInstance().getApiBuilder().create(ApiInterface.class);
        Call<CommonApiResponse> call = apiInterface.sendFriendRequest(SessionManager.User.getInstance().getUserKey(),friendKey,type);
        call.enqueue(new Callback<CommonApiResponse>() {
            @Override
            public void onResponse(Call<CommonApiResponse> call, Response<CommonApiResponse> response) {
                CustomProgressDialog.getInstance().dismiss();
                if (response.isSuccessful()) {
                    if (response.body().getStatus() == 200) {
                        listener.onSuccess(response.body());
                    } else {
                        CommonFunctions.getInstance().ShowSnackBar(context, response.body().getMsg());
                        listener.onFailure(response.message());
                    }
                } else {
                    listener.onFailure(response.message());
                    CommonFunctions.getInstance().ShowSnackBar(context, response.message());
                }
            }

            @Override
            public void onFailure(Call<CommonApiResponse> call, Throwable t) {
                CustomProgressDialog.getInstance().dismiss();
                t.printStackTrace();
                listener.onFailure(t.getMessage());
            }
        });
    }

    /**
     * Ends the friendship with friendKey for the session user, showing the dialog and reporting
     * failures through snackbar and listener.
     */
    public void unFriend(final Activity context, String friendKey, final APICommonCallback.Listener listener) {
        if (!CustomProgressDialog.getInstance().isShowing())
            CustomProgressDialog.getInstance().show(context);

        ApiInterface apiInterface = ApiConfiguration.getInstance().getApiBuilder().create(ApiInterface.class);
        Call<CommonApiResponse> call = apiInterface.unFriend(SessionManager.User.getInstance().getUserKey(),friendKey);
        call.enqueue(new Callback<CommonApiResponse>() {
            @Override
            public void onResponse(Call<CommonApiResponse> call, Response<CommonApiResponse> response) {
                CustomProgressDialog.getInstance().dismiss();
                if (response.isSuccessful()) {
                    if (response.body().getStatus() == 200) {
                        listener.onSuccess(response.body());
                    } else {
                        CommonFunctions.getInstance().ShowSnackBar(context, response.body().getMsg());
                        listener.onFailure(response.message());
                    }
                } else {
                    listener.onFailure(response.message());
                    CommonFunctions.getInstance().ShowSnackBar(context, response.message());
                }
            }

            @Override
            public void onFailure(Call<CommonApiResponse> call, Throwable t) {
                CustomProgressDialog.getInstance().dismiss();
                t.printStackTrace();
                listener.onFailure(t.getMessage());
            }
        });
    }

    /**
     * Tells the server the session key is signing out. This method reads SessionManager only for
     * the key and clears nothing locally, so any local sign-out is left to the listener. Failures
     * produce no snackbar, only a listener call.
     */
    public void Logout(final Activity context, final APICommonCallback.Listener listener) {
        if (!CustomProgressDialog.getInstance().isShowing())
            CustomProgressDialog.getInstance().show(context);

        ApiInterface apiInterface = ApiConfiguration.getInstance().getApiBuilder().create(ApiInterface.class);
        Call<CommonApiResponse> call = apiInterface.Logout(SessionManager.User.getInstance().getUserKey());
        call.enqueue(new Callback<CommonApiResponse>() {
            @Override
            public void onResponse(Call<CommonApiResponse> call, Response<CommonApiResponse> response) {
                CustomProgressDialog.getInstance().dismiss();
                if (response.isSuccessful()) {
                    if (response.body().getStatus() == 200) {
                        listener.onSuccess(response.body());
                    } else {
                        listener.onFailure(response.message());
                    }
                } else {
                    listener.onFailure(response.message());
                }
            }

            @Override
            public void onFailure(Call<CommonApiResponse> call, Throwable t) {
                // The dialog is closed on transport failure too, so a failed sign-out does not
                // leave the screen blocked.
                CustomProgressDialog.getInstance().dismiss();
                t.printStackTrace();
                listener.onFailure(t.getMessage());
            }
        });
    }

    /**
     * Fetches the unread message count with no dialog and no snackbar in any branch, so it runs
     * with no visible UI; failures reach the listener alone.
     */
    public void unreadMessageCount(final Activity context,final APICommonCallback.Listener listener) {

        ApiInterface apiInterface = ApiConfiguration.getInstance().getApiBuilder().create(ApiInterface.class);
        // The session key is the only argument, so the count is whatever the server holds for that
        // key at this moment.
        Call<HomeMessageCountApiResponse> call = apiInterface.unreadMessageCount(SessionManager.User.getInstance().getUserKey());
        call.enqueue(new Callback<HomeMessageCountApiResponse>() {
            @Override
            public void onResponse(Call<HomeMessageCountApiResponse> call, Response<HomeMessageCountApiResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getStatus() == 200) {
                        listener.onSuccess(response.body());
                    } else {
                        listener.onFailure(response.message());
                    }
                } else {
                    listener.onFailure(response.message());
                }
            }

            @Override
            public void onFailure(Call<HomeMessageCountApiResponse> call, Throwable t) {
                t.printStackTrace();
                listener.onFailure(t.getMessage());
            }
        });
    }
    /**
     * Sends the session user's answer to a request from friendKey, with type forwarded unchanged.
     * The dialog is shown for the call and both failure branches show a snackbar.
     */
    public void requestAcceptReject(final Activity context,String friendKey,String type,final APICommonCallback.Listener listener) {
        if (!CustomProgressDialog.getInstance().isShowing())
            CustomProgressDialog.getInstance().show(context);

        ApiInterface apiInterface = ApiConfiguration.getInstance().getApiBuilder().create(ApiInterface.class);
        Call<CommonApiResponse> call = apiInterface.requestAcceptReject(SessionManager.User.getInstance().getUserKey(),friendKey, type);
        call.enqueue(new Callback<CommonApiResponse>() {
            @Override
            public void onResponse(Call<CommonApiResponse> call, Response<CommonApiResponse> response) {
                CustomProgressDialog.getInstance().dismiss();
                if (response.isSuccessful()) {
                    if (response.body().getStatus() == 200) {
                        listener.onSuccess(response.body());
                    } else {
                        CommonFunctions.getInstance().ShowSnackBar(context, response.body().getMsg());
                        listener.onFailure(response.message());
                    }
                } else {
                    listener.onFailure(response.message());
                    CommonFunctions.getInstance().ShowSnackBar(context, response.message());
                }
            }

            @Override
            public void onFailure(Call<CommonApiResponse> call, Throwable t) {
                CustomProgressDialog.getInstance().dismiss();
                t.printStackTrace();
                listener.onFailure(t.getMessage());
            }
        });
    }
    /**
     * Sends messageKey and type for the session user to the readMessage endpoint, with the dialog
     * shown and snackbar errors.
     */
    public void readMessage(final Activity context,String messageKey,String type,final APICommonCallback.Listener listener) {
        if (!CustomProgressDialog.getInstance().isShowing())
            CustomProgressDialog.getInstance().show(context);

        ApiInterface apiInterface = ApiConfiguration.getInstance().getApiBuilder().create(ApiInterface.class);
        Call<CommonApiResponse> call = apiInterface.readMessage(SessionManager.User.getInstance().getUserKey(),messageKey, type);
        call.enqueue(new Callback<CommonApiResponse>() {
            @Override
            public void onResponse(Call<CommonApiResponse> call, Response<CommonApiResponse> response) {
                CustomProgressDialog.getInstance().dismiss();
                if (response.isSuccessful()) {
                    if (response.body().getStatus() == 200) {
                        listener.onSuccess(response.body());
                    } else {
                        CommonFunctions.getInstance().ShowSnackBar(context, response.body().getMsg());
                        listener.onFailure(response.message());
                    }
                } else {
                    listener.onFailure(response.message());
                    CommonFunctions.getInstance().ShowSnackBar(context, response.message());
                }
            }

            @Override
            public void onFailure(Call<CommonApiResponse> call, Throwable t) {
                CustomProgressDialog.getInstance().dismiss();
                t.printStackTrace();
                listener.onFailure(t.getMessage());
            }
        });
    }

    /**
     * Deletes postKey on the server for the session user. Nothing here removes local data, so the
     * caller has to refresh or trim its own list when onSuccess arrives.
     */
    public void myPostsDelete(final Activity context, String postKey, final APICommonCallback.Listener listener) {
        if (!CustomProgressDialog.getInstance().isShowing())
            CustomProgressDialog.getInstance().show(context);

        ApiInterface apiInterface = ApiConfiguration.getInstance().getApiBuilder().create(ApiInterface.class);
        Call<CommonApiResponse> call = apiInterface.myPostsDelete(SessionManager.User.getInstance().getUserKey(),postKey);
        call.enqueue(new Callback<CommonApiResponse>() {
            @Override
            public void onResponse(Call<CommonApiResponse> call, Response<CommonApiResponse> response) {
                CustomProgressDialog.getInstance().dismiss();
                if (response.isSuccessful()) {
                    if (response.body().getStatus() == 200) {
                        listener.onSuccess(response.body());
                    } else {
                        CommonFunctions.getInstance().ShowSnackBar(context, response.body().getMsg());
                        listener.onFailure(response.message());
                    }
                } else {
                    listener.onFailure(response.message());
                    CommonFunctions.getInstance().ShowSnackBar(context, response.message());
                }
            }

            @Override
            public void onFailure(Call<CommonApiResponse> call, Throwable t) {
                CustomProgressDialog.getInstance().dismiss();
                t.printStackTrace();
                listener.onFailure(t.getMessage());
            }
        });
    }

    /**
     * Uploads a new post as a multipart form: six text fields plus up to five image files. An
     * image path that is null or empty is skipped; the rest are packed in order into one array
     * under the repeated field name image1[], so the server gets a list of files rather than
     * numbered fields.
     */
    public void addPost(final Activity context, String categoryKey,String title,String description,String postType, String image1, String image2, String image3, String image4,
                           String image5,String price, final APICommonCallback.Listener listener) {
        if (!CustomProgressDialog.getInstance().isShowing())
            CustomProgressDialog.getInstance().show(context);

        // The session key and the other text values each become a text/plain RequestBody, one
        // multipart field apiece.
        RequestBody userKeyBody = RequestBody.create(SessionManager.User.getInstance().getUserKey(), MediaType.parse("text/plain"));
        RequestBody categoryKeyBody = RequestBody.create(categoryKey, MediaType.parse("text/plain"));
        RequestBody titleBody = RequestBody.create(title, MediaType.parse("text/plain"));
        RequestBody descriptionBody = RequestBody.create(description, MediaType.parse("text/plain"));
        RequestBody postTypeBody = RequestBody.create(postType, MediaType.parse("text/plain"));
        RequestBody priceBody = RequestBody.create(price, MediaType.parse("text/plain"));

        // Two passes are used because the array must be sized before it is filled: the first
        // counts usable paths, the second fills slots in order. Example: image1 and image3 set,
        // the others empty, gives imageCount 2, then image1 lands in slot 0 and image3 in slot 1.
        int imageCount = 0;
        int currentCount = 0;
        if (image1 != null && !image1.isEmpty()) {
            imageCount++;
        }
        if (image2 != null && !image2.isEmpty()) {
            imageCount++;
        }
        if (image3 != null && !image3.isEmpty()) {
            imageCount++;
        }
        if (image4 != null && !image4.isEmpty()) {
            imageCount++;
        }
        if (image5 != null && !image5.isEmpty()) {
            imageCount++;
        }

        // With no usable paths the array has length zero and the request carries the text fields
        // alone.
        MultipartBody.Part[] attachments = new MultipartBody.Part[imageCount];
        if (image1 != null && !image1.isEmpty()) {
            // The file is not read here; OkHttp reads its bytes while writing the request, so a
            // path that cannot be opened shows up as an onFailure callback rather than as an
            // exception at this line.
            RequestBody imageBody = RequestBody.create(new File(image1), MediaType.parse("image/*"));
            // The part's filename is the last segment of the path; the field name is the same
            // image1[] for all five images.
            attachments[currentCount] = MultipartBody.Part.createFormData("image1[]", new File(image1).getName(), imageBody);
            currentCount++;
        }
        if (image2 != null && !image2.isEmpty()) {
            RequestBody imageBody = RequestBody.create(new File(image2), MediaType.parse("image/*"));
            attachments[currentCount] = MultipartBody.Part.createFormData("image1[]", new File(image2).getName(), imageBody);
            currentCount++;
        }
        if (image3 != null && !image3.isEmpty()) {
            RequestBody imageBody = RequestBody.create(new File(image3), MediaType.parse("image/*"));
            attachments[currentCount] = MultipartBody.Part.createFormData("image1[]", new File(image3).getName(), imageBody);
            currentCount++;
        }
        if (image4 != null && !image4.isEmpty()) {
            RequestBody imageBody = RequestBody.create(new File(image4), MediaType.parse("image/*"));
            attachments[currentCount] = MultipartBody.Part.createFormData("image1[]", new File(image4).getName(), imageBody);
            currentCount++;
        }
        if (image5 != null && !image5.isEmpty()) {
            RequestBody imageBody = RequestBody.create(new File(image5), MediaType.parse("image/*"));
            attachments[currentCount] = MultipartBody.Part.createFormData("image1[]", new File(image5).getName(), imageBody);
            currentCount++;
        }

        ApiInterface apiInterface = ApiConfiguration.getInstance().getApiBuilder().create(ApiInterface.class);
        // The array is passed whole, so each filled slot becomes its own part in the request.
        Call<CommonApiResponse> call = apiInterface.addPost(userKeyBody,categoryKeyBody,titleBody,descriptionBody,postTypeBody,priceBody,attachments);
        call.enqueue(new Callback<CommonApiResponse>() {
            @Override
            public void onResponse(Call<CommonApiResponse> call, Response<CommonApiResponse> response) {
                CustomProgressDialog.getInstance().dismiss();
                if (response.isSuccessful()) {
                    if (response.body().getStatus() == 200) {
                        listener.onSuccess(response.body());
                    } else {
                        CommonFunctions.getInstance().ShowSnackBar(context, response.body().getMsg());
                        listener.onFailure(response.message());
                    }
                } else {
                    listener.onFailure(response.message());
                    CommonFunctions.getInstance().ShowSnackBar(context, response.message());
                }
            }

            @Override
            public void onFailure(Call<CommonApiResponse> call, Throwable t) {
                CustomProgressDialog.getInstance().dismiss();
                t.printStackTrace();
                listener.onFailure(t.getMessage());
            }
        });
    }
    /**
     * Submits shipment details for orderKey: air waybill number and shipping company as text
     * parts, plus up to two images under the separate field names image1 and image2. The dialog is
     * shown for the call and both failure branches show a snackbar.
     */
    public void addShipmentInfo(final Activity context,String orderKey, String airway_billno,String shipping_company,String image1, String image2, final APICommonCallback.Listener listener) {
        if (!CustomProgressDialog.getInstance().isShowing())
            CustomProgressDialog.getInstance().show(context);

        RequestBody userKeyBody = RequestBody.create(SessionManager.User.getInstance().getUserKey(), MediaType.parse("text/plain"));
        RequestBody orderKeyBody = RequestBody.create(orderKey, MediaType.parse("text/plain"));
        RequestBody airway_billnoBody = RequestBody.create(airway_billno, MediaType.parse("text/plain"));
        RequestBody shipping_companyBody = RequestBody.create(shipping_company, MediaType.parse("text/plain"));


        // Both parts start as null and are replaced only when their path is non-null and
        // non-empty, so the images are independent; image2 can be set while image1 stays null.
        MultipartBody.Part attachments1 = null;
        MultipartBody.Part attachments2 = null;
        if (image1 != null && !image1.isEmpty()) {
            RequestBody imageBody = RequestBody.create(new File(image1), MediaType.parse("image/*"));
            attachments1 = MultipartBody.Part.createFormData("image1", new File(image1).getName(), imageBody);
        }
        if (image2 != null && !image2.isEmpty()) {
            RequestBody imageBody = RequestBody.create(new File(image2), MediaType.parse("image/*"));
            attachments2 = MultipartBody.Part.createFormData("image2", new File(image2).getName(), imageBody);
        }
        ApiInterface apiInterface = ApiConfiguration.getInstance().getApiBuilder().create(ApiInterface.class);
        // A null part is handed to AddShipmentInfo as it stands when its image was not supplied.
        Call<CommonApiResponse> call = apiInterface.AddShipmentInfo(userKeyBody,orderKeyBody,airway_billnoBody,shipping_companyBody,attachments1,attachments2);
        call.enqueue(new Callback<CommonApiResponse>() {
            @Override
            public void onResponse(Call<CommonApiResponse> call, Response<CommonApiResponse> response) {
                CustomProgressDialog.getInstance().dismiss();
                if (response.isSuccessful()) {
                    if (response.body().getStatus() == 200) {
                        listener.onSuccess(response.body());
                    } else {
                        CommonFunctions.getInstance().ShowSnackBar(context, response.body().getMsg());
                        listener.onFailure(response.message());
                    }
                } else {
                    listener.onFailure(response.message());
                    CommonFunctions.getInstance().ShowSnackBar(context, response.message());
                }
            }

            @Override
            public void onFailure(Call<CommonApiResponse> call, Throwable t) {
                CustomProgressDialog.getInstance().dismiss();
                t.printStackTrace();
                listener.onFailure(t.getMessage());
            }
        });
    }
    /**
     * Edits the existing post postKey with the same fields as addPost. Unlike addPost, images go
     * as five separate parts named image1 to image5, each null when its path is null or empty, so
     * a file keeps its slot name: setting only image3 sends a single part named image3.
     */
    public void updatePost(final Activity context,String postKey, String categoryKey,String title,String description,String postType, String image1, String image2, String image3, String image4, String image5,String price, final APICommonCallback.Listener listener) {
        if (!CustomProgressDialog.getInstance().isShowing())
            CustomProgressDialog.getInstance().show(context);

        RequestBody userKeyBody = RequestBody.create(SessionManager.User.getInstance().getUserKey(), MediaType.parse("text/plain"));
        RequestBody categoryKeyBody = RequestBody.create(categoryKey, MediaType.parse("text/plain"));
        RequestBody postKeyBody = RequestBody.create(postKey, MediaType.parse("text/plain"));
        RequestBody titleBody = RequestBody.create(title, MediaType.parse("text/plain"));
        RequestBody descriptionBody = RequestBody.create(description, MediaType.parse("text/plain"));
        RequestBody postTypeBody = RequestBody.create(postType, MediaType.parse("text/plain"));
        RequestBody priceBody = RequestBody.create(price, MediaType.parse("text/plain"));

        int imageCount = 0;
        int currentCount = 0;
        if (image1 != null && !image1.isEmpty()) {
            imageCount++;
        }
        if (image2 != null && !image2.isEmpty()) {
            imageCount++;
        }
        if (image3 != null && !image3.isEmpty()) {
            imageCount++;
        }
        if (image4 != null && !image4.isEmpty()) {
            imageCount++;
        }
        if (image5 != null && !image5.isEmpty()) {
            imageCount++;
        }

        // Example: image2 and image5 set gives parts named image2 and image5 while attachments1,
        // attachments3 and attachments4 stay null.
        MultipartBody.Part attachments1 = null;
        MultipartBody.Part attachments2 = null;
        MultipartBody.Part attachments3 = null;
        MultipartBody.Part attachments4 = null;
        MultipartBody.Part attachments5 = null;

        if (image1 != null && !image1.isEmpty()) {
            RequestBody imageBody = RequestBody.create(new File(image1), MediaType.parse("image/*"));
            attachments1 = MultipartBody.Part.createFormData("image1", new File(image1).getName(), imageBody);
            currentCount++;
        }
        if (image2 != null && !image2.isEmpty()) {
            RequestBody imageBody = RequestBody.create(new File(image2), MediaType.parse("image/*"));
            attachments2 = MultipartBody.Part.createFormData("image2", new File(image2).getName(), imageBody);
            currentCount++;
        }
        if (image3 != null && !image3.isEmpty()) {
            RequestBody imageBody = RequestBody.create(new File(image3), MediaType.parse("image/*"));
            attachments3 = MultipartBody.Part.createFormData("image3", new File(image3).getName(), imageBody);
            currentCount++;
        }
        if (image4 != null && !image4.isEmpty()) {
            RequestBody imageBody = RequestBody.create(new File(image4), MediaType.parse("image/*"));
            attachments4 = MultipartBody.Part.createFormData("image4", new File(image4).getName(), imageBody);
            currentCount++;
        }
        if (image5 != null && !image5.isEmpty()) {
            RequestBody imageBody = RequestBody.create(new File(image5), MediaType.parse("image/*"));
            attachments5 = MultipartBody.Part.createFormData("image5", new File(image5).getName(), imageBody);
            currentCount++;
        }

        ApiInterface apiInterface = ApiConfiguration.getInstance().getApiBuilder().create(ApiInterface.class);
        // Argument order matters here: postKeyBody comes before userKeyBody, the reverse of the
        // order in which the bodies were built above.
        Call<CommonApiResponse> call = apiInterface.UpdatePost(postKeyBody,userKeyBody,categoryKeyBody,titleBody,descriptionBody,postTypeBody,priceBody,attachments1,attachments2,attachments3,attachments4,attachments5);
        call.enqueue(new Callback<CommonApiResponse>() {
            @Override
            public void onResponse(Call<CommonApiResponse> call, Response<CommonApiResponse> response) {
                CustomProgressDialog.getInstance().dismiss();
                if (response.isSuccessful()) {
                    if (response.body().getStatus() == 200) {
                        listener.onSuccess(response.body());
                    } else {
                        CommonFunctions.getInstance().ShowSnackBar(context, response.body().getMsg());
                        listener.onFailure(response.message());
                    }
                } else {
                    listener.onFailure(response.message());
                    CommonFunctions.getInstance().ShowSnackBar(context, response.message());
                }
            }

            @Override
            public void onFailure(Call<CommonApiResponse> call, Throwable t) {
                CustomProgressDialog.getInstance().dismiss();
                t.printStackTrace();
                listener.onFailure(t.getMessage());
            }
        });
    }

    /**
     * Signs in with mobilenumber and password and sends the device token from
     * SessionManager.DeviceInfo with them. On success the listener gets the LoginApiResponse;
     * nothing here stores a session, so saving the returned user data is up to the caller.
     */
    public void login(final Activity context, String mobilenumber, String password, final APICommonCallback.Listener listener) {
        if (!CustomProgressDialog.getInstance().isShowing())
            CustomProgressDialog.getInstance().show(context);

        ApiInterface apiInterface = ApiConfiguration.getInstance().getApiBuilder().create(ApiInterface.class);
        // The device token is read when the request is built, so it must already be stored for the
        // server to receive it.
        Call<LoginApiResponse> call = apiInterface.login(mobilenumber, password, SessionManager.DeviceInfo.getInstance().getDeviceToken());
        call.enqueue(new Callback<LoginApiResponse>() {
            @Override
            public void onResponse(Call<LoginApiResponse> call, Response<LoginApiResponse> response) {
                CustomProgressDialog.getInstance().dismiss();
                if (response.isSuccessful()) {
                    if (response.body().getStatus() == 200) {
                        listener.onSuccess(response.body());
                    } else {
                        CommonFunctions.getInstance().ShowSnackBar(context, response.body().getMsg());
                        listener.onFailure(response.message());
                    }
                } else {
                    listener.onFailure(response.message());
                    CommonFunctions.getInstance().ShowSnackBar(context, response.message());
                }
            }

            @Override
            public void onFailure(Call<LoginApiResponse> call, Throwable t) {
                CustomProgressDialog.getInstance().dismiss();
                t.printStackTrace();
                listener.onFailure(t.getMessage());
            }
        });
    }

    /**
     * Lists the items in categoryId, showing the dialog for the call and the server msg or HTTP
     * reason phrase in a snackbar on failure.
     */
    public void itemListing(final Activity context, String categoryId, final APICommonCallback.Listener listener) {
        if (!CustomProgressDialog.getInstance().isShowing())
            CustomProgressDialog.getInstance().show(context);

        ApiInterface apiInterface = ApiConfiguration.getInstance().getApiBuilder().create(ApiInterface.class);
        Call<ItemListingApiResponse> call = apiInterface.itemListing(categoryId);
        call.enqueue(new Callback<ItemListingApiResponse>() {
            @Override
            public void onResponse(Call<ItemListingApiResponse> call, Response<ItemListingApiResponse> response) {
                CustomProgressDialog.getInstance().dismiss();
                if (response.isSuccessful()) {
                    if (response.body().getStatus() == 200) {
                        listener.onSuccess(response.body());
                    } else {
                        CommonFunctions.getInstance().ShowSnackBar(context, response.body().getMsg());
                        listener.onFailure(response.message());
                    }
                } else {
                    listener.onFailure(response.message());
                    CommonFunctions.getInstance().ShowSnackBar(context, response.message());
                }
            }

            @Override
            public void onFailure(Call<ItemListingApiResponse> call, Throwable t) {
                CustomProgressDialog.getInstance().dismiss();
                t.printStackTrace();
                listener.onFailure(t.getMessage());
            }
        });

    }

    /**
     * Requests a one-time code for mMobileNumber, with mType forwarded unchanged. Reads nothing
     * from the session. A non-200 body status shows the server's msg, which is where a refusal
     * from the server becomes visible to the user.
     */
    public void sendOTP(final Activity context, String mMobileNumber,String mType, final APICommonCallback.Listener listener) {
        if (!CustomProgressDialog.getInstance().isShowing())
            CustomProgressDialog.getInstance().show(context);

        ApiInterface apiInterface = ApiConfiguration.getInstance().getApiBuilder().create(ApiInterface.class);
        Call<SendOTPApiResponse> call = apiInterface.sendOTP(mMobileNumber,mType);
        call.enqueue(new Callback<SendOTPApiResponse>() {
            @Override
            public void onResponse(Call<SendOTPApiResponse> call, Response<SendOTPApiResponse> response) {
                CustomProgressDialog.getInstance().dismiss();
                if (response.isSuccessful()) {
                    if (response.body().getStatus() == 200) {
                        listener.onSuccess(response.body());
                    } else {
                        CommonFunctions.getInstance().ShowSnackBar(context, response.body().getMsg());
                        listener.onFailure(response.message());
                    }
                } else {
                    listener.onFailure(response.message());
                    CommonFunctions.getInstance().ShowSnackBar(context, response.message());
                }
            }

            @Override
            public void onFailure(Call<SendOTPApiResponse> call, Throwable t) {
                CustomProgressDialog.getInstance().dismiss();
                t.printStackTrace();
                listener.onFailure(t.getMessage());
            }
        });

    }

    /**
     * Creates an account from name, password, otp, mobile, email and the three school fields, plus
     * the device token. All nine values go as plain arguments in the order shown, so swapping two
     * String parameters still compiles but sends the wrong fields.
     */
    public void registration(final Activity context, String mName, String password, String otp,
                             String mobile, String email, String school, String standard,String section, final APICommonCallback.Listener listener) {
        if (!CustomProgressDialog.getInstance().isShowing())
            CustomProgressDialog.getInstance().show(context);

        ApiInterface apiInterface = ApiConfiguration.getInstance().getApiBuilder().create(ApiInterface.class);
        Call<RegistrationApiResponse> call = apiInterface.registration(mName, password,otp,mobile,
                email,school,standard,section, SessionManager.DeviceInfo.getInstance().getDeviceToken());
        call.enqueue(new Callback<RegistrationApiResponse>() {
            @Override
            public void onResponse(Call<RegistrationApiResponse> call, Response<RegistrationApiResponse> response) {
                CustomProgressDialog.getInstance().dismiss();
                if (response.isSuccessful()) {
                    if (response.body().getStatus() == 200) {
                        listener.onSuccess(response.body());
                    } else {
                        CommonFunctions.getInstance().ShowSnackBar(context, response.body().getMsg());
                        listener.onFailure(response.message());
                    }
                } else {
                    listener.onFailure(response.message());
                    CommonFunctions.getInstance().ShowSnackBar(context, response.message());
                }
            }

            @Override
            public void onFailure(Call<RegistrationApiResponse> call, Throwable t) {
                CustomProgressDialog.getInstance().dismiss();
                t.printStackTrace();
                listener.onFailure(t.getMessage());
            }
        });

    }


    /**
     * Updates profile, bank and school fields as a multipart form, optionally with a new photo in
     * the field photo1. imagePath must not be null: an empty string means no new photo, and any
     * other value is sent as a file part. The dialog is shown for the call and failures show a
     * snackbar.
     */
    public void profileUpdate(final Activity context, String mName,String email, String imagePath,
                              String bankName,String beneficiaryName,String accountNumber,String ifsc,
                              String school, String standard,String section, final APICommonCallback.Listener listener) {

        // Unlike most methods here, the bodies are built before the dialog is shown, so an
        // exception while building them leaves no dialog open.
        RequestBody userKeyBody = RequestBody.create(SessionManager.User.getInstance().getUserKey(), MediaType.parse("text/plain"));
        RequestBody mNameBody = RequestBody.create(mName, MediaType.parse("text/plain"));
        RequestBody emailBody = RequestBody.create(email, MediaType.parse("text/plain"));

        RequestBody bankNameBody = RequestBody.create(bankName, MediaType.parse("text/plain"));
        RequestBody beneficiaryNameBody = RequestBody.create(beneficiaryName, MediaType.parse("text/plain"));
        RequestBody accountNumberBody = RequestBody.create(accountNumber, MediaType.parse("text/plain"));
        RequestBody ifscBody = RequestBody.create(ifsc, MediaType.parse("text/plain"));
        RequestBody schoolBody = RequestBody.create(school, MediaType.parse("text/plain"));
        RequestBody standardBody = RequestBody.create(standard, MediaType.parse("text/plain"));
        RequestBody sectionBody = RequestBody.create(section, MediaType.parse("text/plain"));

        MultipartBody.Part attachments = null;
        // Comparing to an empty string ignoring case is a plain emptiness test; attachments stays
        // null when no photo was chosen.
        if (!imagePath.equalsIgnoreCase("")) {
            RequestBody imageBody = RequestBody.create(new File(imagePath), MediaType.parse("image/*"));
            attachments = MultipartBody.Part.createFormData("photo1", new File(imagePath).getName(), imageBody);
        }
        if (!CustomProgressDialog.getInstance().isShowing())
            CustomProgressDialog.getInstance().show(context);

        ApiInterface apiInterface = ApiConfiguration.getInstance().getApiBuilder().create(ApiInterface.class);
        // Eleven arguments go in a fixed order: key, name, email, four bank fields, three school
        // fields and the optional photo part.
        Call<UpdateProfileApiResponse> call = apiInterface.profileUpdate(userKeyBody,mNameBody,emailBody,bankNameBody,
                beneficiaryNameBody,accountNumberBody,ifscBody,schoolBody,standardBody,sectionBody,attachments);
        call.enqueue(new Callback<UpdateProfileApiResponse>() {
            @Override
            public void onResponse(Call<UpdateProfileApiResponse> call, Response<UpdateProfileApiResponse> response) {
                CustomProgressDialog.getInstance().dismiss();
                if (response.isSuccessful()) {
                    if (response.body().getStatus() == 200) {
                        listener.onSuccess(response.body());
                    } else {
                        CommonFunctions.getInstance().ShowSnackBar(context, response.body().getMsg());
                        listener.onFailure(response.message());
                    }
                } else {
                    listener.onFailure(response.message());
                    CommonFunctions.getInstance().ShowSnackBar(context, response.message());
                }
            }

            @Override
            public void onFailure(Call<UpdateProfileApiResponse> call, Throwable t) {
                CustomProgressDialog.getInstance().dismiss();
                t.printStackTrace();
                listener.onFailure(t.getMessage());
            }
        });

    }

    /**
     * Fetches the area list, passing the fixed string "1" as its one argument; dialog and snackbar
     * handling follow categoryList.
     */
    public void areaList(final Activity context, final APICommonCallback.Listener listener) {
        if (!CustomProgressDialog.getInstance().isShowing())
            CustomProgressDialog.getInstance().show(context);

        ApiInterface apiInterface = ApiConfiguration.getInstance().getApiBuilder().create(ApiInterface.class);
        Call<AreaListApiResponse> call = apiInterface.areaList("1");
        call.enqueue(new Callback<AreaListApiResponse>() {
            @Override
            public void onResponse(Call<AreaListApiResponse> call, Response<AreaListApiResponse> response) {
                CustomProgressDialog.getInstance().dismiss();
                if (response.isSuccessful()) {
                    if (response.body().getStatus() == 200) {
                        listener.onSuccess(response.body());
                    } else {
                        CommonFunctions.getInstance().ShowSnackBar(context, response.body().getMsg());
                        listener.onFailure(response.message());
                    }
                } else {
                    listener.onFailure(response.message());
                    CommonFunctions.getInstance().ShowSnackBar(context, response.message());
                }
            }

            @Override
            public void onFailure(Call<AreaListApiResponse> call, Throwable t) {
                CustomProgressDialog.getInstance().dismiss();
                t.printStackTrace();
                listener.onFailure(t.getMessage());
            }
        });

    }

    /**
     * Adds an address for the session user; the seven address values, including is_areanew, are
     * forwarded unchanged after the session key. The dialog is shown for the call and both failure
     * branches show a snackbar.
     */
    public void addAddress(final Activity context, String mAddressType, String mFlatNo, String mStreet,
                           String mLandmark, String area, String mPincode,String is_areanew, final APICommonCallback.Listener listener) {
        if (!CustomProgressDialog.getInstance().isShowing())
            CustomProgressDialog.getInstance().show(context);

        ApiInterface apiInterface = ApiConfiguration.getInstance().getApiBuilder().create(ApiInterface.class);
        Call<AddAddressApiResponse> call = apiInterface.addAddress(SessionManager.User.getInstance().getUserKey(), mAddressType, mFlatNo, mStreet, mLandmark, area, mPincode,is_areanew);
        call.enqueue(new Callback<AddAddressApiResponse>() {
            @Override
            public void onResponse(Call<AddAddressApiResponse> call, Response<AddAddressApiResponse> response) {
                CustomProgressDialog.getInstance().dismiss();
                if (response.isSuccessful()) {
                    if (response.body().getStatus() == 200) {
                        listener.onSuccess(response.body());
                    } else {
                        CommonFunctions.getInstance().ShowSnackBar(context, response.body().getMsg());
                        listener.onFailure(response.message());
                    }
                } else {
                    listener.onFailure(response.message());
                    CommonFunctions.getInstance().ShowSnackBar(context, response.message());
                }
            }

            @Override
            public void onFailure(Call<AddAddressApiResponse> call, Throwable t) {
                CustomProgressDialog.getInstance().dismiss();
                t.printStackTrace();
                listener.onFailure(t.getMessage());
            }
        });
    }

    /**
     * Updates the address addressKey with the same fields as addAddress; addressKey precedes the
     * session key in the call, and the reply shares the AddAddressApiResponse type.
     */
    public void updateAddress(final Activity context, String addressKey, String mAddressType, String mFlatNo, String mStreet,
                              String mLandmark, String area, String mPincode,String is_areanew, final APICommonCallback.Listener listener) {
        if (!CustomProgressDialog.getInstance().isShowing())
            CustomProgressDialog.getInstance().show(context);

        ApiInterface apiInterface = ApiConfiguration.getInstance().getApiBuilder().create(ApiInterface.class);
        Call<AddAddressApiResponse> call = apiInterface.updateAddress(addressKey, SessionManager.User.getInstance().getUserKey(), mAddressType, mFlatNo, mStreet, mLandmark, area, mPincode,is_areanew);
        call.enqueue(new Callback<AddAddressApiResponse>() {
            @Override
            public void onResponse(Call<AddAddressApiResponse> call, Response<AddAddressApiResponse> response) {
                CustomProgressDialog.getInstance().dismiss();
                if (response.isSuccessful()) {
                    if (response.body().getStatus() == 200) {
                        listener.onSuccess(response.body());
                    } else {
                        CommonFunctions.getInstance().ShowSnackBar(context, response.body().getMsg());
                        listener.onFailure(response.message());
                    }
                } else {
                    listener.onFailure(response.message());
                    CommonFunctions.getInstance().ShowSnackBar(context, response.message());
                }
            }

            @Override
            public void onFailure(Call<AddAddressApiResponse> call, Throwable t) {
                CustomProgressDialog.getInstance().dismiss();
                t.printStackTrace();
                listener.onFailure(t.getMessage());
            }
        });
    }

    /**
     * Deletes addressKey for the session user, again parsed as AddAddressApiResponse, with the
     * dialog shown and snackbar errors.
     */
    public void deleteAddress(final Activity context, String addressKey, final APICommonCallback.Listener listener) {
        if (!CustomProgressDialog.getInstance().isShowing())
            CustomProgressDialog.getInstance().show(context);

        ApiInterface apiInterface = ApiConfiguration.getInstance().getApiBuilder().create(ApiInterface.class);
        Call<AddAddressApiResponse> call = apiInterface.deleteAddress(addressKey, SessionManager.User.getInstance().getUserKey());
        call.enqueue(new Callback<AddAddressApiResponse>() {
            @Override
            public void onResponse(Call<AddAddressApiResponse> call, Response<AddAddressApiResponse> response) {
                CustomProgressDialog.getInstance().dismiss();
                if (response.isSuccessful()) {
                    if (response.body().getStatus() == 200) {
                        listener.onSuccess(response.body());
                    } else {
                        CommonFunctions.getInstance().ShowSnackBar(context, response.body().getMsg());
                        listener.onFailure(response.message());
                    }
                } else {
                    listener.onFailure(response.message());
                    CommonFunctions.getInstance().ShowSnackBar(context, response.message());
                }
            }

            @Override
            public void onFailure(Call<AddAddressApiResponse> call, Throwable t) {
                CustomProgressDialog.getInstance().dismiss();
                t.printStackTrace();
                listener.onFailure(t.getMessage());
            }
        });
    }

    /**
     * Fetches the session user's saved addresses with the dialog shown. Failures produce no
     * snackbar, so an empty or refused list is left to the listener to present.
     */
    public void addressList(final Activity context, final APICommonCallback.Listener listener) {
        if (!CustomProgressDialog.getInstance().isShowing())
            CustomProgressDialog.getInstance().show(context);

        ApiInterface apiInterface = ApiConfiguration.getInstance().getApiBuilder().create(ApiInterface.class);
        Call<AddressListApiResponse> call = apiInterface.addressList(SessionManager.User.getInstance().getUserKey());
        call.enqueue(new Callback<AddressListApiResponse>() {
            @Override
            public void onResponse(Call<AddressListApiResponse> call, Response<AddressListApiResponse> response) {
                CustomProgressDialog.getInstance().dismiss();
                if (response.isSuccessful()) {
                    if (response.body().getStatus() == 200) {
                        listener.onSuccess(response.body());
                    } else {
                        listener.onFailure(response.message());
                    }
                } else {
                    listener.onFailure(response.message());
                }
            }

            @Override
            public void onFailure(Call<AddressListApiResponse> call, Throwable t) {
                CustomProgressDialog.getInstance().dismiss();
                t.printStackTrace();
                listener.onFailure(t.getMessage());
            }
        });
    }

    /**
     * Fetches the session user's rewards with the dialog shown and errors reported only to the
     * listener.
     */
    public void rewardList(final Activity context, final APICommonCallback.Listener listener) {
        if (!CustomProgressDialog.getInstance().isShowing())
            CustomProgressDialog.getInstance().show(context);

        ApiInterface apiInterface = ApiConfiguration.getInstance().getApiBuilder().create(ApiInterface.class);
        Call<RewardListApiResponse> call = apiInterface.rewardList(SessionManager.User.getInstance().getUserKey());
        call.enqueue(new Callback<RewardListApiResponse>() {
            @Override
            public void onResponse(Call<RewardListApiResponse> call, Response<RewardListApiResponse> response) {
                CustomProgressDialog.getInstance().dismiss();
                if (response.isSuccessful()) {
                    if (response.body().getStatus() == 200) {
                        listener.onSuccess(response.body());
                    } else {
                        listener.onFailure(response.message());
                    }
                } else {
                    listener.onFailure(response.message());
                }
            }

            @Override
            public void onFailure(Call<RewardListApiResponse> call, Throwable t) {
                CustomProgressDialog.getInstance().dismiss();
                t.printStackTrace();
                listener.onFailure(t.getMessage());
            }
        });
    }

    /**
     * Sends the current and new password for the session user. The reply is parsed as
     * AddAddressApiResponse; only its status and msg are read here, and the whole body goes to the
     * listener on success.
     */
    public void changePassword(final Activity context, String currentPassword, String newpass, final APICommonCallback.Listener listener) {
        if (!CustomProgressDialog.getInstance().isShowing())
            CustomProgressDialog.getInstance().show(context);

        ApiInterface apiInterface = ApiConfiguration.getInstance().getApiBuilder().create(ApiInterface.class);
        Call<AddAddressApiResponse> call = apiInterface.changePassword(SessionManager.User.getInstance().getUserKey(), currentPassword, newpass);
        call.enqueue(new Callback<AddAddressApiResponse>() {
            @Override
            public void onResponse(Call<AddAddressApiResponse> call, Response<AddAddressApiResponse> response) {
                CustomProgressDialog.getInstance().dismiss();
                if (response.isSuccessful()) {
                    if (response.body().getStatus() == 200) {
                        listener.onSuccess(response.body());
                    } else {
                        CommonFunctions.getInstance().ShowSnackBar(context, response.body().getMsg());
                        listener.onFailure(response.message());
                    }
                } else {
                    listener.onFailure(response.message());
                    CommonFunctions.getInstance().ShowSnackBar(context, response.message());
                }
            }

            @Override
            public void onFailure(Call<AddAddressApiResponse> call, Throwable t) {
                CustomProgressDialog.getInstance().dismiss();
                t.printStackTrace();
                listener.onFailure(t.getMessage());
            }
        });
    }

    /**
     * Resets the password for mobilenumber using otp and newpass. No session key is read, so this
     * request works before anyone is signed in; failures show a snackbar.
     */
    public void forgotPassword(final Activity context, String mobilenumber, String otp,String newpass,final APICommonCallback.Listener listener) {
        if (!CustomProgressDialog.getInstance().isShowing())
            CustomProgressDialog.getInstance().show(context);

        ApiInterface apiInterface = ApiConfiguration.getInstance().getApiBuilder().create(ApiInterface.class);
        Call<ForgotPasswordApiResponse> call = apiInterface.forgotPassword(mobilenumber, otp, newpass);
        call.enqueue(new Callback<ForgotPasswordApiResponse>() {
            @Override
            public void onResponse(Call<ForgotPasswordApiResponse> call, Response<ForgotPasswordApiResponse> response) {
                CustomProgressDialog.getInstance().dismiss();
                if (response.isSuccessful()) {
                    if (response.body().getStatus() == 200) {
                        listener.onSuccess(response.body());
                    } else {
                        CommonFunctions.getInstance().ShowSnackBar(context, response.body().getMsg());
                        listener.onFailure(response.message());
                    }
                } else {
                    listener.onFailure(response.message());
                    CommonFunctions.getInstance().ShowSnackBar(context, response.message());
                }
            }

            @Override
            public void onFailure(Call<ForgotPasswordApiResponse> call, Throwable t) {
                CustomProgressDialog.getInstance().dismiss();
                t.printStackTrace();
                listener.onFailure(t.getMessage());
            }
        });
    }

    /**
     * Sends a request body the caller has already built to the orderVerify endpoint. Errors use
     * ShowSnackBarAlert rather than ShowSnackBar, as does checkoutConfirm, so checkout failures
     * are presented differently from the rest of the app.
     */
    public void checkout(final Activity context, RequestBody mRequestBody, final APICommonCallback.Listener listener) {
        if (!CustomProgressDialog.getInstance().isShowing())
            CustomProgressDialog.getInstance().show(context);

        ApiInterface apiInterface = ApiConfiguration.getInstance().getApiBuilder().create(ApiInterface.class);
        // The body is forwarded as is; its content type and fields are whatever the caller put
        // into it.
        Call<CheckoutApiResponse> call = apiInterface.orderVerify(mRequestBody);
        call.enqueue(new Callback<CheckoutApiResponse>() {
            @Override
            public void onResponse(Call<CheckoutApiResponse> call, Response<CheckoutApiResponse> response) {
                CustomProgressDialog.getInstance().dismiss();
                if (response.isSuccessful()) {
                    if (response.body().getStatus() == 200) {
                        listener.onSuccess(response.body());
                    } else {
                        CommonFunctions.getInstance().ShowSnackBarAlert(context, response.body().getMsg());
                        listener.onFailure(response.message());
                    }
                } else {
                    listener.onFailure(response.message());
                    CommonFunctions.getInstance().ShowSnackBarAlert(context, response.message());
                }
            }

            @Override
            public void onFailure(Call<CheckoutApiResponse> call, Throwable t) {
                CustomProgressDialog.getInstance().dismiss();
                t.printStackTrace();
                listener.onFailure(t.getMessage());
            }
        });
    }

    /**
     * Sends a caller-built body to checkoutConfirm and parses CheckoutConfirmApiResponse, with the
     * dialog shown and ShowSnackBarAlert used on both failure branches.
     */
    public void checkoutConfirm(final Activity context, RequestBody mRequestBody, final APICommonCallback.Listener listener) {
        if (!CustomProgressDialog.getInstance().isShowing())
            CustomProgressDialog.getInstance().show(context);

        ApiInterface apiInterface = ApiConfiguration.getInstance().getApiBuilder().create(ApiInterface.class);
        Call<CheckoutConfirmApiResponse> call = apiInterface.checkoutConfirm(mRequestBody);
        call.enqueue(new Callback<CheckoutConfirmApiResponse>() {
            @Override
            public void onResponse(Call<CheckoutConfirmApiResponse> call, Response<CheckoutConfirmApiResponse> response) {
                CustomProgressDialog.getInstance().dismiss();
                if (response.isSuccessful()) {
                    if (response.body().getStatus() == 200) {
                        listener.onSuccess(response.body());
                    } else {
                        CommonFunctions.getInstance().ShowSnackBarAlert(context, response.body().getMsg());
                        listener.onFailure(response.message());
                    }
                } else {
                    listener.onFailure(response.message());
                    CommonFunctions.getInstance().ShowSnackBarAlert(context, response.message());
                }
            }

            @Override
            public void onFailure(Call<CheckoutConfirmApiResponse> call, Throwable t) {
                CustomProgressDialog.getInstance().dismiss();
                t.printStackTrace();
                listener.onFailure(t.getMessage());
            }
        });
    }

    /**
     * Fetches the session user's orders with the dialog shown and snackbar errors.
     */
    public void orderList(final Activity context, final APICommonCallback.Listener listener) {
        if (!CustomProgressDialog.getInstance().isShowing())
            CustomProgressDialog.getInstance().show(context);

        ApiInterface apiInterface = ApiConfiguration.getInstance().getApiBuilder().create(ApiInterface.class);
        Call<OrderListApiResponse> call = apiInterface.orderList(SessionManager.User.getInstance().getUserKey());
        call.enqueue(new Callback<OrderListApiResponse>() {
            @Override
            public void onResponse(Call<OrderListApiResponse> call, Response<OrderListApiResponse> response) {
                CustomProgressDialog.getInstance().dismiss();
                if (response.isSuccessful()) {
                    if (response.body().getStatus() == 200) {
                        listener.onSuccess(response.body());
                    } else {
                        CommonFunctions.getInstance().ShowSnackBar(context, response.body().getMsg());
                        listener.onFailure(response.message());
                    }
                } else {
                    listener.onFailure(response.message());
                    CommonFunctions.getInstance().ShowSnackBar(context, response.message());
                }
            }

            @Override
            public void onFailure(Call<OrderListApiResponse> call, Throwable t) {
                CustomProgressDialog.getInstance().dismiss();
                t.printStackTrace();
                listener.onFailure(t.getMessage());
            }
        });
    }

    /**
     * Fetches one order; orderID is passed before the session key, the reverse of the key-first
     * order most methods here use.
     */
    public void orderDetails(final Activity context, String orderID, final APICommonCallback.Listener listener) {
        if (!CustomProgressDialog.getInstance().isShowing())
            CustomProgressDialog.getInstance().show(context);

        ApiInterface apiInterface = ApiConfiguration.getInstance().getApiBuilder().create(ApiInterface.class);
        Call<OrderDetailsApiResponse> call = apiInterface.orderDetails(orderID,SessionManager.User.getInstance().getUserKey());
        call.enqueue(new Callback<OrderDetailsApiResponse>() {
            @Override
            public void onResponse(Call<OrderDetailsApiResponse> call, Response<OrderDetailsApiResponse> response) {
                CustomProgressDialog.getInstance().dismiss();
                if (response.isSuccessful()) {
                    if (response.body().getStatus() == 200) {
                        listener.onSuccess(response.body());
                    } else {
                        CommonFunctions.getInstance().ShowSnackBar(context, response.body().getMsg());
                        listener.onFailure(response.message());
                    }
                } else {
                    listener.onFailure(response.message());
                    CommonFunctions.getInstance().ShowSnackBar(context, response.message());
                }
            }

            @Override
            public void onFailure(Call<OrderDetailsApiResponse> call, Throwable t) {
                CustomProgressDialog.getInstance().dismiss();
                t.printStackTrace();
                listener.onFailure(t.getMessage());
            }
        });
    }

    /**
     * Runs a text search with mSearchString as the sole argument. The dialog opens for each call
     * unless one is already showing, so rapid repeated calls keep it up until the first reply
     * dismisses it.
     */
    public void searchList(final Activity context, String mSearchString, final APICommonCallback.Listener listener) {
        if (!CustomProgressDialog.getInstance().isShowing())
            CustomProgressDialog.getInstance().show(context);

        ApiInterface apiInterface = ApiConfiguration.getInstance().getApiBuilder().create(ApiInterface.class);
        Call<SearchListApiResponse> call = apiInterface.searchList(mSearchString);
        call.enqueue(new Callback<SearchListApiResponse>() {
            @Override
            public void onResponse(Call<SearchListApiResponse> call, Response<SearchListApiResponse> response) {
                CustomProgressDialog.getInstance().dismiss();
                if (response.isSuccessful()) {
                    if (response.body().getStatus() == 200) {
                        listener.onSuccess(response.body());
                    } else {
                        CommonFunctions.getInstance().ShowSnackBar(context, response.body().getMsg());
                        listener.onFailure(response.message());
                    }
                } else {
                    listener.onFailure(response.message());
                    CommonFunctions.getInstance().ShowSnackBar(context, response.message());
                }
            }

            @Override
            public void onFailure(Call<SearchListApiResponse> call, Throwable t) {
                CustomProgressDialog.getInstance().dismiss();
                t.printStackTrace();
                listener.onFailure(t.getMessage());
            }
        });
    }

    /**
     * Adds mItemID to the session user's favourites; the item id comes before the session key.
     * Failures reach the listener without a snackbar.
     */
    public void addToFavorite(final Activity context, String mItemID, final APICommonCallback.Listener listener) {
        if (!CustomProgressDialog.getInstance().isShowing())
            CustomProgressDialog.getInstance().show(context);

        ApiInterface apiInterface = ApiConfiguration.getInstance().getApiBuilder().create(ApiInterface.class);
        Call<AddToFavoriteApiResponse> call = apiInterface.addToFavorite(mItemID,SessionManager.User.getInstance().getUserKey());
        call.enqueue(new Callback<AddToFavoriteApiResponse>() {
            @Override
            public void onResponse(Call<AddToFavoriteApiResponse> call, Response<AddToFavoriteApiResponse> response) {
                CustomProgressDialog.getInstance().dismiss();
                if (response.isSuccessful()) {
                    if (response.body().getStatus() == 200) {
                        listener.onSuccess(response.body());
                    } else {
                        listener.onFailure(response.message());
                    }
                } else {
                    listener.onFailure(response.message());
                }
            }

            @Override
            public void onFailure(Call<AddToFavoriteApiResponse> call, Throwable t) {
                CustomProgressDialog.getInstance().dismiss();
                t.printStackTrace();
                listener.onFailure(t.getMessage());
            }
        });
    }

    /**
     * Removes a favourite by mFavID alone; no session key is sent, so the id is the only value
     * naming the entry.
     */
    public void removeFromFavorite(final Activity context, String mFavID, final APICommonCallback.Listener listener) {
        if (!CustomProgressDialog.getInstance().isShowing())
            CustomProgressDialog.getInstance().show(context);

        ApiInterface apiInterface = ApiConfiguration.getInstance().getApiBuilder().create(ApiInterface.class);
        Call<AddToFavoriteApiResponse> call = apiInterface.removeFromFavorite(mFavID);
        call.enqueue(new Callback<AddToFavoriteApiResponse>() {
            @Override
            public void onResponse(Call<AddToFavoriteApiResponse> call, Response<AddToFavoriteApiResponse> response) {
                CustomProgressDialog.getInstance().dismiss();
                if (response.isSuccessful()) {
                    if (response.body().getStatus() == 200) {
                        listener.onSuccess(response.body());
                    } else {
                        listener.onFailure(response.message());
                    }
                } else {
                    listener.onFailure(response.message());
                }
            }

            @Override
            public void onFailure(Call<AddToFavoriteApiResponse> call, Throwable t) {
                CustomProgressDialog.getInstance().dismiss();
                t.printStackTrace();
                listener.onFailure(t.getMessage());
            }
        });
    }

    /**
     * Fetches the session user's favourites with the dialog shown and errors reported only to the
     * listener.
     */
    public void favoriteList(final Activity context, final APICommonCallback.Listener listener) {
        if (!CustomProgressDialog.getInstance().isShowing())
            CustomProgressDialog.getInstance().show(context);

        ApiInterface apiInterface = ApiConfiguration.getInstance().getApiBuilder().create(ApiInterface.class);
        Call<FavoriteListApiResponse> call = apiInterface.favoriteList(SessionManager.User.getInstance().getUserKey());
        call.enqueue(new Callback<FavoriteListApiResponse>() {
            @Override
            public void onResponse(Call<FavoriteListApiResponse> call, Response<FavoriteListApiResponse> response) {
                CustomProgressDialog.getInstance().dismiss();
                if (response.isSuccessful()) {
                    if (response.body().getStatus() == 200) {
                        listener.onSuccess(response.body());
                    } else {
                        listener.onFailure(response.message());
                    }
                } else {
                    listener.onFailure(response.message());
                }
            }

            @Override
            public void onFailure(Call<FavoriteListApiResponse> call, Throwable t) {
                CustomProgressDialog.getInstance().dismiss();
                t.printStackTrace();
                listener.onFailure(t.getMessage());
            }
        });
    }

    /**
     * Asks for version data, sending the fixed string "android" as the argument. Failures produce
     * no snackbar, so a caller checking versions can carry on quietly when the request fails.
     */
    public void appVersion(final Activity context, final APICommonCallback.Listener listener) {
        if (!CustomProgressDialog.getInstance().isShowing())
            CustomProgressDialog.getInstance().show(context);

        ApiInterface apiInterface = ApiConfiguration.getInstance().getApiBuilder().create(ApiInterface.class);
        Call<AppVersionApiResponse> call = apiInterface.appVersion("android");
        call.enqueue(new Callback<AppVersionApiResponse>() {
            @Override
            public void onResponse(Call<AppVersionApiResponse> call, Response<AppVersionApiResponse> response) {
                CustomProgressDialog.getInstance().dismiss();
                if (response.isSuccessful()) {
                    if (response.body().getStatus() == 200) {
                        listener.onSuccess(response.body());
                    } else {
                        listener.onFailure(response.message());
                    }
                } else {
                    listener.onFailure(response.message());
                }
            }

            @Override
            public void onFailure(Call<AppVersionApiResponse> call, Throwable t) {
                CustomProgressDialog.getInstance().dismiss();
                t.printStackTrace();
                listener.onFailure(t.getMessage());
            }
        });
    }

    /**
     * Fetches the pincode list; the request takes no arguments and failures reach the listener
     * alone.
     */
    public void pincodeList(final Activity context, final APICommonCallback.Listener listener) {
        if (!CustomProgressDialog.getInstance().isShowing())
            CustomProgressDialog.getInstance().show(context);

        ApiInterface apiInterface = ApiConfiguration.getInstance().getApiBuilder().create(ApiInterface.class);
        Call<PincodeListApiResponse> call = apiInterface.pincodeList();
        call.enqueue(new Callback<PincodeListApiResponse>() {
            @Override
            public void onResponse(Call<PincodeListApiResponse> call, Response<PincodeListApiResponse> response) {
                CustomProgressDialog.getInstance().dismiss();
                if (response.isSuccessful()) {
                    if (response.body().getStatus() == 200) {
                        listener.onSuccess(response.body());
                    } else {
                        listener.onFailure(response.message());
                    }
                } else {
                    listener.onFailure(response.message());
                }
            }

            @Override
            public void onFailure(Call<PincodeListApiResponse> call, Throwable t) {
                CustomProgressDialog.getInstance().dismiss();
                t.printStackTrace();
                listener.onFailure(t.getMessage());
            }
        });
    }

    /**
     * Sends a caller-built body to the cartVerify endpoint and parses PostVerifyApiResponse; the
     * method and endpoint names differ, so look for cartVerify in ApiInterface.
     */
    public void postVerify(final Activity context, RequestBody mRequestBody, final APICommonCallback.Listener listener) {
        if (!CustomProgressDialog.getInstance().isShowing())
            CustomProgressDialog.getInstance().show(context);

        ApiInterface apiInterface = ApiConfiguration.getInstance().getApiBuilder().create(ApiInterface.class);
        Call<PostVerifyApiResponse> call = apiInterface.cartVerify(mRequestBody);
        call.enqueue(new Callback<PostVerifyApiResponse>() {
            @Override
            public void onResponse(Call<PostVerifyApiResponse> call, Response<PostVerifyApiResponse> response) {
                CustomProgressDialog.getInstance().dismiss();
                if (response.isSuccessful()) {
                    if (response.body().getStatus() == 200) {
                        listener.onSuccess(response.body());
                    } else {
                        CommonFunctions.getInstance().ShowSnackBar(context, response.body().getMsg());
                        listener.onFailure(response.message());
                    }
                } else {
                    listener.onFailure(response.message());
                    CommonFunctions.getInstance().ShowSnackBar(context, response.message());
                }
            }

            @Override
            public void onFailure(Call<PostVerifyApiResponse> call, Throwable t) {
                CustomProgressDialog.getInstance().dismiss();
                t.printStackTrace();
                listener.onFailure(t.getMessage());
            }
        });
    }
    /**
     * Forwards thirteen payment fields to payuHashGeneration in the order given: transaction id,
     * amount, product info, first name, email, user credential, five udf values, offer key and
     * card bin. Failures reach the listener without a snackbar.
     */
    public void payuHashGenearation(final Activity context, String mTransactionId,
                                 String mAmount, String mProductInfo, String mFirstName, String mEmail,
                                 String mUserCredential,String mUdf1,String mUdf2,String mUdf3,
                                 String mUdf4, String mUdf5,String mOfferKey,String mCardBin,
                                 final APICommonCallback.Listener listener) {
        if (!CustomProgressDialog.getInstance().isShowing())
            CustomProgressDialog.getInstance().show(context);

        // Built from ApiConfigurationTemp instead of ApiConfiguration, so this request uses that
        // builder's base URL and client settings.
        ApiInterface apiInterface = ApiConfigurationTemp.getInstance().getApiBuilder().create(ApiInterface.class);
        Call<PayuResponseApiResponse> call = apiInterface.payuHashGeneration(mTransactionId, mAmount, mProductInfo, mFirstName, mEmail,
                mUserCredential,mUdf1,mUdf2,mUdf3, mUdf4,mUdf5,mOfferKey,mCardBin);
        call.enqueue(new Callback<PayuResponseApiResponse>() {
            @Override
            public void onResponse(Call<PayuResponseApiResponse> call, Response<PayuResponseApiResponse> response) {
                CustomProgressDialog.getInstance().dismiss();
                if (response.isSuccessful()) {
                    if (response.body().getStatus() == 200) {
                        listener.onSuccess(response.body());
                    } else {
                        listener.onFailure(response.message());
                    }
                } else {
                    listener.onFailure(response.message());
                }
            }

            @Override
            public void onFailure(Call<PayuResponseApiResponse> call, Throwable t) {
                CustomProgressDialog.getInstance().dismiss();
                t.printStackTrace();
                listener.onFailure(t.getMessage());
            }
        });
    }

    /**
     * Reports orderKey as delivered with condition and comments for the session user, through the
     * ApiConfigurationTemp builder like payuHashGenearation and cmsPages. The status text
     * "Delivered" is fixed, and the timestamp is the device clock at call time.
     */
    public void orderDelivered(final Activity context, String orderKey,String condition,String comments, final APICommonCallback.Listener listener) {
        if (!CustomProgressDialog.getInstance().isShowing())
            CustomProgressDialog.getInstance().show(context);

        ApiInterface apiInterface = ApiConfigurationTemp.getInstance().getApiBuilder().create(ApiInterface.class);
        // The time is formatted as yyyy-MM-dd HH:mm:ss in the device's default time zone, nineteen
        // characters long; Locale.ENGLISH keeps the digits ASCII whatever the device language. A
        // new SimpleDateFormat per call avoids sharing that non-thread-safe class.
        Call<CommonApiResponse> call = apiInterface.orderDelivered(SessionManager.User.getInstance().getUserKey(),orderKey,"Delivered",new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date()),condition,comments);
        call.enqueue(new Callback<CommonApiResponse>() {
            @Override
            public void onResponse(Call<CommonApiResponse> call, Response<CommonApiResponse> response) {
                CustomProgressDialog.getInstance().dismiss();
                if (response.isSuccessful()) {
                    if (response.body().getStatus() == 200) {
                        listener.onSuccess(response.body());
                    } else {
                        listener.onFailure(response.message());
                    }
                } else {
                    listener.onFailure(response.message());
                }
            }

            @Override
            public void onFailure(Call<CommonApiResponse> call, Throwable t) {
                CustomProgressDialog.getInstance().dismiss();
                t.printStackTrace();
                listener.onFailure(t.getMessage());
            }
        });
    }

    /**
     * Fetches a content page selected by type through the ApiConfigurationTemp builder; the dialog
     * is shown for the call and errors go to the listener without a snackbar.
     */
    public void cmsPages(final Activity context, String type, final APICommonCallback.Listener listener) {
        if (!CustomProgressDialog.getInstance().isShowing())
            CustomProgressDialog.getInstance().show(context);

        ApiInterface apiInterface = ApiConfigurationTemp.getInstance().getApiBuilder().create(ApiInterface.class);
        // type is forwarded unchanged as the only argument.
        Call<CMSApiResponse> call = apiInterface.CMSPages(type);
        call.enqueue(new Callback<CMSApiResponse>() {
            @Override
            public void onResponse(Call<CMSApiResponse> call, Response<CMSApiResponse> response) {
                CustomProgressDialog.getInstance().dismiss();
                if (response.isSuccessful()) {
                    if (response.body().getStatus() == 200) {
                        listener.onSuccess(response.body());
                    } else {
                        listener.onFailure(response.message());
                    }
                } else {
                    listener.onFailure(response.message());
                }
            }

            @Override
            public void onFailure(Call<CMSApiResponse> call, Throwable t) {
                CustomProgressDialog.getInstance().dismiss();
                t.printStackTrace();
                listener.onFailure(t.getMessage());
            }
        });
    }
}
