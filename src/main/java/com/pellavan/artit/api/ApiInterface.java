/*
 * Declares the app's HTTP endpoints as a Retrofit service interface. Each method maps to one
 * relative path from Urls and returns an unexecuted Call, typed with the response model the reply
 * is parsed into. Most endpoints post form fields keyed by user_key. A few send a RequestBody
 * built by the caller, and the upload endpoints send multipart parts. Nothing goes out until a
 * caller runs execute or enqueue, and each Call runs only once, so a retry needs clone.
 */
package com.pellavan.artit.api;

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

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Annotation values must be compile-time constants, which is why every path here comes from a
 * static final field in Urls and never from the mutable base-address fields there.
 */
public interface ApiInterface {

    @POST(Urls.AppVersionApi)
    @FormUrlEncoded
    Call<AppVersionApiResponse> appVersion(@Field("type") String type);

    /**
     * The only GET in the interface; with no parameters the request carries neither a body nor a
     * query string.
     */
    @GET(Urls.PinCodeListApi)
    Call<PincodeListApiResponse> pincodeList();

    @POST(Urls.AreaList)
    @FormUrlEncoded
    Call<AreaListApiResponse> areaList(@Field("type") String type);

    @POST(Urls.AddressList)
    @FormUrlEncoded
    Call<AddressListApiResponse> addressList(@Field("user_key") String userKey);

    /**
     * Eight form fields sent in the declared order; is_areanew is a String like the rest, so the
     * caller decides its textual form.
     */
    @POST(Urls.AddAddress)
    @FormUrlEncoded
    Call<AddAddressApiResponse> addAddress(@Field("user_key") String userKey, @Field("addresstype") String addresstype,
                                           @Field("flatno") String flatno, @Field("street") String street,
                                           @Field("landmark") String landmark, @Field("area") String area,
                                           @Field("pincode") String pincode, @Field("is_areanew") String is_areanew);

    /**
     * Same fields as addAddress plus address_key selecting the record to change; the reply is
     * parsed into AddAddressApiResponse, the same model deleteAddress and changePassword use.
     */
    @POST(Urls.UpdateAddress)
    @FormUrlEncoded
    Call<AddAddressApiResponse> updateAddress(@Field("address_key") String address_key, @Field("user_key") String user_key,
                                           @Field("addresstype") String addresstype,
                                           @Field("flatno") String flatno, @Field("street") String street,
                                           @Field("landmark") String landmark, @Field("area") String area,
                                           @Field("pincode") String pincode, @Field("is_areanew") String is_areanew);

    @POST(Urls.DeleteAddress)
    @FormUrlEncoded
    Call<AddAddressApiResponse> deleteAddress(@Field("address_key") String address_key, @Field("user_key") String user_key);

    @POST(Urls.OrderList)
    @FormUrlEncoded
    Call<OrderListApiResponse> orderList(@Field("user_key") String user_key);

    @POST(Urls.OrderDetails)
    @FormUrlEncoded
    Call<OrderDetailsApiResponse> orderDetails(@Field("order_id") String order_id, @Field("user_key") String user_key);

    /**
     * Six form fields; status, receive_date and package_condition are plain Strings, so their
     * format is whatever the caller produces, with no conversion on this side.
     */
    @POST(Urls.OrderDelivered)
    @FormUrlEncoded
    Call<CommonApiResponse> orderDelivered(@Field("user_key") String user_key, @Field("order_key") String order_key, @Field("status") String status,
                                           @Field("receive_date") String receive_date, @Field("package_condition") String package_condition, @Field("comments") String comments);


    @POST(Urls.ChangePassword)
    @FormUrlEncoded
    Call<AddAddressApiResponse> changePassword(@Field("user_key") String user_key, @Field("cur_password") String cur_password, @Field("new_password") String new_password);

    @POST(Urls.RewardList)
    @FormUrlEncoded
    Call<RewardListApiResponse> rewardList(@Field("user_key") String user_key);


    @POST(Urls.CategoryList)
    Call<CategoryListApiResponse> categoryList();

    @POST(Urls.Item_Listing)
    @FormUrlEncoded
    Call<ItemListingApiResponse> itemListing(@Field("category_id") String category_id);

    @POST(Urls.FavoriteList)
    @FormUrlEncoded
    Call<FavoriteListApiResponse> favoriteList(@Field("user_key") String user_key);

    @POST(Urls.SearchProduct)
    @FormUrlEncoded
    Call<SearchListApiResponse> searchList(@Field("search_keyword") String search_keyword);

    @POST(Urls.AddToFavorite)
    @FormUrlEncoded
    Call<AddToFavoriteApiResponse> addToFavorite(@Field("product_id") String product_id, @Field("user_key") String user_key);

    /**
     * Keys on favorite_id alone, unlike addToFavorite, which sends product_id and user_key.
     */
    @POST(Urls.RemoveFromFavorite)
    @FormUrlEncoded
    Call<AddToFavoriteApiResponse> removeFromFavorite(@Field("favorite_id") String favorite_id);

    /**
     * Thirteen form fields, all Strings, so amount is sent exactly as the caller formats it; any
     * null argument is left out of the form.
     */
    @POST(Urls.payuHashGeneration)
    @FormUrlEncoded
    Call<PayuResponseApiResponse> payuHashGeneration(@Field("txnid") String txnid, @Field("amount") String amount, @Field("productinfo") String productinfo, @Field("firstname") String firstname,
                                                     @Field("email") String email, @Field("user_credentials") String user_credentials, @Field("udf1") String udf1, @Field("udf2") String udf2,
                                                     @Field("udf3") String udf3, @Field("udf4") String udf4, @Field("udf5") String udf5, @Field("offerKey") String offerKey, @Field("cardBin") String cardBin);


    /**
     * Takes a RequestBody built by the caller, which Retrofit sends unchanged with that body's own
     * content type. No converter touches it, so the caller owns the encoding of the cart data.
     */
    @POST(Urls.CartVerify)
    Call<PostVerifyApiResponse> cartVerify(@Body RequestBody requestBody);

    /**
     * Same raw-body pattern as cartVerify; these calls differ only in path and in the response
     * model parsed from the reply.
     */
    @POST(Urls.OrderVerify)
    Call<CheckoutApiResponse> orderVerify(@Body RequestBody requestBody);

    @POST(Urls.CheckoutConfirm)
    Call<CheckoutConfirmApiResponse> checkoutConfirm(@Body RequestBody requestBody);

    /**
     * device_token is posted alongside the credentials here, and registration sends it again under
     * the field name device_token.
     */
    @POST(Urls.User_Login)
    @FormUrlEncoded
    Call<LoginApiResponse> login(@Field("mobile") String mobile, @Field("password") String password, @Field("device_token") String deviceToken);

    @POST(Urls.Logout)
    @FormUrlEncoded
    Call<CommonApiResponse> Logout(@Field("user_key") String userKey);

    /**
     * Nine form fields in one request; otp, mobile and device_token travel together with the
     * profile values.
     */
    @POST(Urls.Registration)
    @FormUrlEncoded
    Call<RegistrationApiResponse> registration(@Field("name") String name, @Field("password") String password, @Field("otp") String otp,
                                               @Field("mobile") String mobile, @Field("email") String email, @Field("school") String school,
                                               @Field("standard") String standard, @Field("section") String section, @Field("device_token") String device_token
    );

    @POST(Urls.SendOTP)
    @FormUrlEncoded
    Call<SendOTPApiResponse> sendOTP(@Field("mobile") String mobile, @Field("type") String type);

    /**
     * Sends mobile, otp and the new password together; the Java parameter is named password but
     * goes out under the field name new_password.
     */
    @POST(Urls.ForgotPassword)
    @FormUrlEncoded
    Call<ForgotPasswordApiResponse> forgotPassword(@Field("mobile") String mobile, @Field("otp") String otp, @Field("new_password") String password
    );

    @Multipart
    @POST(Urls.AddPost)
    Call<CommonApiResponse> addPost(@Part("user_key") RequestBody user_key, @Part("category_key") RequestBody category_key, @Part("title") RequestBody title,
                                     @Part("description") RequestBody description, @Part("post_type") RequestBody post_type, @Part("price") RequestBody price,
                                     @Part MultipartBody.Part file[]);

    /**
     * Unlike addPost, files arrive as five fixed parameters; Retrofit skips a null raw part, so an
     * update can carry anywhere from zero to five files.
     */
    @Multipart
    @POST(Urls.UpdatePost)
    Call<CommonApiResponse> UpdatePost(@Part("post_key") RequestBody post_key, @Part("user_key") RequestBody user_key, @Part("category_key") RequestBody category_key, @Part("title") RequestBody title,
                                    @Part("description") RequestBody description, @Part("post_type") RequestBody post_type, @Part("price") RequestBody price,
                                    @Part MultipartBody.Part file1, @Part MultipartBody.Part file2, @Part MultipartBody.Part file3,
                                    @Part MultipartBody.Part file4, @Part MultipartBody.Part file5);

    /**
     * pageno is a String here, as in every paged call in this interface, so callers turn page
     * numbers into text; a null search or category_key is left out of the form.
     */
    @POST(Urls.PostListCategory)
    @FormUrlEncoded
    Call<GalleryApiResponse> getGallery(@Field("user_key") String user_key, @Field("pageno") String page, @Field("category_key") String category_key, @Field("search") String search);

    @FormUrlEncoded
    @POST(Urls.UserInfo)
    Call<UserInfoApiResponse> userInfo(@Field("user_key") String user_key);

    @POST(Urls.myPosts)
    @FormUrlEncoded
    Call<PostListApiResponse> myPosts(@Field("user_key") String user_key, @Field("pageno") String pageno);

    @POST(Urls.myPostsLikes)
    @FormUrlEncoded
    Call<PostListApiResponse> myPostsLikes(@Field("user_key") String user_key, @Field("pageno") String pageno);

    @POST(Urls.myPostsDelete)
    @FormUrlEncoded
    Call<CommonApiResponse> myPostsDelete(@Field("user_key") String user_key, @Field("post_key") String post_key);

    @POST(Urls.myDownloads)
    @FormUrlEncoded
    Call<PostListApiResponse> myDownloads(@Field("user_key") String user_key, @Field("pageno") String pageno);

    /**
     * Same user_key, pageno and search trio as getGallery but without category_key, and parsed
     * into PostListApiResponse instead.
     */
    @POST(Urls.PostList)
    @FormUrlEncoded
    Call<PostListApiResponse> getUserPost(@Field("user_key") String user_key, @Field("pageno") String pageno, @Field("search") String search);

    @POST(Urls.SearchFriend)
    @FormUrlEncoded
    Call<SearchFriendListApiResponse> getSearchFriend(@Field("user_key") String user_key, @Field("pageno") String pageno, @Field("search") String search);

    /**
     * friendList and friendRequestList parse into the same SearchFriendListApiResponse model as
     * getSearchFriend, so one model has to cover all three replies.
     */
    @POST(Urls.friendList)
    @FormUrlEncoded
    Call<SearchFriendListApiResponse> friendList(@Field("user_key") String user_key, @Field("pageno") String pageno);

    @POST(Urls.friendRequestList)
    @FormUrlEncoded
    Call<SearchFriendListApiResponse> friendRequestList(@Field("user_key") String user_key, @Field("pageno") String pageno);

    @POST(Urls.unFriend)
    @FormUrlEncoded
    Call<CommonApiResponse> unFriend(@Field("user_key") String user_key, @Field("friend_key") String friend_key);

    @POST(Urls.SendFriendRequest)
    @FormUrlEncoded
    Call<CommonApiResponse> sendFriendRequest(@Field("user_key") String user_key, @Field("friend_key") String friend_key, @Field("type") String type);

    @POST(Urls.PostLike)
    @FormUrlEncoded
    Call<CommonApiResponse> likePost(@Field("user_key") String user_key, @Field("post_key") String post_key, @Field("like") String like);

    @POST(Urls.PostDownload)
    @FormUrlEncoded
    Call<CommonApiResponse> postDownload(@Field("user_key") String user_key, @Field("post_key") String post_key);

    /**
     * Two distinct user keys go in one request, my_key and user_key, so swapping the arguments
     * sends the keys under the wrong names.
     */
    @POST(Urls.PostListFriend)
    @FormUrlEncoded
    Call<PostListApiResponse> getFriendPostList(@Field("my_key") String my_key, @Field("user_key") String user_key, @Field("pageno") String pageno);

    @POST(Urls.requestAcceptReject)
    @FormUrlEncoded
    Call<CommonApiResponse> requestAcceptReject(@Field("user_key") String user_key, @Field("friend_key") String friend_key, @Field("status") String status);

    @FormUrlEncoded
    @POST(Urls.CMSPages)
    Call<CMSApiResponse> CMSPages(@Field("type") String type);

    /**
     * Ten named text parts and one raw file part. Every text value is a RequestBody, so the caller
     * must wrap each String with a content type before calling.
     */
    @Multipart
    @POST(Urls.ProfileUpdate)
    Call<UpdateProfileApiResponse> profileUpdate(@Part("user_key") RequestBody user_key, @Part("name") RequestBody name,
                                                 @Part("email") RequestBody email, @Part("bank_name") RequestBody bank_name,
                                                 @Part("account_name") RequestBody account_name, @Part("account_number") RequestBody account_number,
                                                 @Part("ifsc") RequestBody ifsc, @Part("school") RequestBody school, @Part("standard") RequestBody standard,
                                                 @Part("section") RequestBody section, @Part MultipartBody.Part file);

    /**
     * MySalesList and MyPurchaseList share SalesPurchaseListApiResponse, and the two details calls
     * below share SalesPurchaseDetailsApiResponse, so one model parses both the sales and the
     * purchase side.
     */
    @POST(Urls.MySalesList)
    @FormUrlEncoded
    Call<SalesPurchaseListApiResponse> MySalesList(@Field("user_key") String user_key, @Field("pageno") String pageno);


    @POST(Urls.MyPurchaseList)
    @FormUrlEncoded
    Call<SalesPurchaseListApiResponse> MyPurchaseList(@Field("user_key") String user_key, @Field("pageno") String pageno);

    @POST(Urls.MySalesDetails)
    @FormUrlEncoded
    Call<SalesPurchaseDetailsApiResponse> MySalesDetails(@Field("user_key") String user_key, @Field("order_key") String order_key);

    @POST(Urls.MyPurchaseDetails)
    @FormUrlEncoded
    Call<SalesPurchaseDetailsApiResponse> MyPurchaseDetails(@Field("user_key") String user_key, @Field("order_key") String order_key);

    /**
     * aw1 and aw2 are raw parts, and either may be null to omit it.
     */
    @POST(Urls.AddShipmentInfo)
    @Multipart
    Call<CommonApiResponse> AddShipmentInfo(@Part("user_key") RequestBody user_key, @Part("order_key") RequestBody order_key,
                                            @Part("airway_billno") RequestBody airway_billno,@Part("shipping_company") RequestBody shipping_company,
                                            @Part MultipartBody.Part aw1, @Part MultipartBody.Part aw2);



    /**
     * Paged like the other list calls, with pageno as text; unreadMessageCount below takes only
     * user_key.
     */
    @POST(Urls.UserMessages)
    @FormUrlEncoded
    Call<UserMessageListApiResponse> UserMessages(@Field("user_key") String user_key, @Field("pageno") String pageno);

    @POST(Urls.UnReadMessageCount)
    @FormUrlEncoded
    Call<HomeMessageCountApiResponse> unreadMessageCount(@Field("user_key") String user_key);

    /**
     * read is sent as a String, so the caller chooses the textual value that marks the message
     * state.
     */
    @POST(Urls.readMessage)
    @FormUrlEncoded
    Call<CommonApiResponse> readMessage(@Field("user_key") String user_key, @Field("message_key") String message_key, @Field("read") String read);



}
