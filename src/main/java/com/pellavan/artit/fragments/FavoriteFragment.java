/*
 * Drives a post-creation form: categories load when the view is built, the user picks one from a
 * dialog, fills up to five image slots through ImagePicker, and submits. Picked values live in the
 * views themselves: the category key sits in edCategory's tag and each image file path in its
 * ImageView's tag, so later reads check those tags. Tapping a slot sets mImageType before the
 * picker opens, and onActivityResult reads it to decide which slot receives the result. On submit
 * the inputs are validated and paid posts are blocked without bank details. Otherwise addPost is
 * called, and success clears the form and returns the host HomeActivity to a new HomeFragment.
 */
package com.pellavan.artit.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.pellavan.artit.R;
import com.pellavan.artit.activitys.HomeActivity;
import com.pellavan.artit.api.APICommonCallback;
import com.pellavan.artit.api.CommonApiCalls;
import com.pellavan.artit.apimodel.CategoryListApiResponse;
import com.pellavan.artit.databinding.FragmentFavouriteBinding;
import com.pellavan.artit.events.EBRefreshFavorite;
import com.pellavan.artit.utils.app.SessionManager;
import com.pellavan.artit.utils.common.CommonFunctions;
import com.pellavan.artit.utils.common.CustomProgressDialog;
import com.pellavan.artit.utils.common.SpinnerDialog;
import com.github.dhaval2404.imagepicker.ImagePicker;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FavoriteFragment extends Fragment {

    FragmentFavouriteBinding mBinding;
    /**
     * Null until categoryList succeeds; openCategoryDialog does nothing while it is null.
     */
    List<CategoryListApiResponse.Datum> mCategoryData;
    EventBus myEventBus = EventBus.getDefault();
    /**
     * Slot number 1 to 5 that the next picker result fills; 0 until a slot is tapped, and a 0
     * makes onActivityResult ignore the result.
     */
    int mImageType = 0;

    public FavoriteFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentFavouriteBinding.inflate(inflater, container, false);
        // EventBus.register needs at least one @Subscribe method in this class, which
        // onMessageEvent supplies; onDestroyView unregisters to match.
        myEventBus.register(this);
        // Asynchronous, so mCategoryData may still be null when the category field is first
        // tapped.
        LoadCategoryList();
        mBinding.ivImage1.setOnClickListener(view -> {
            mImageType = 1;
            openCameraGallery();
        });
        mBinding.ivImage2.setOnClickListener(view -> {
            mImageType = 2;
            openCameraGallery();
        });
        mBinding.ivImage3.setOnClickListener(view -> {
            mImageType = 3;
            openCameraGallery();
        });
        mBinding.ivImage4.setOnClickListener(view -> {
            mImageType = 4;
            openCameraGallery();
        });
        mBinding.ivImage5.setOnClickListener(view -> {
            mImageType = 5;
            openCameraGallery();
        });

        mBinding.rbMeMyFriends.setText("Me & my friends");
        mBinding.rbPublic.setText("Public");

        mBinding.edCategory.setOnClickListener(view -> {
            openCategoryDialog();
        });
        mBinding.btnAddAddress.setOnClickListener(view -> {
            // An empty user key is treated as not logged in, and submission stops there.
            if (SessionManager.User.getInstance().getUserKey().isEmpty()) {
                CommonFunctions.getInstance().ShowSnackBar(getActivity(), "Please login to create post");
            } else if (mBinding.edTitle.getText().toString().isEmpty())
                CommonFunctions.getInstance().EmptyField(getActivity(), "Title");
            else if (mBinding.edDescription.getText().toString().isEmpty())
                CommonFunctions.getInstance().EmptyField(getActivity(), "Description");
            else if (mBinding.edCategory.getText().toString().isEmpty())
                CommonFunctions.getInstance().EmptyField(getActivity(), "Category");
            else if (!mBinding.rbPublic.isChecked() && !mBinding.rbMeMyFriends.isChecked()) {
                CommonFunctions.getInstance().ShowSnackBar(getActivity(), "Please choose post type");
            } else if (mBinding.ivImage1.getTag() == null) {
                CommonFunctions.getInstance().ShowSnackBar(getActivity(), "Please add first image");
            } else {
                // A blank price becomes "0", so free posts skip the bank-detail check; "150"
                // parses to 150.0 > 0 and triggers it.
                String mPostPrice =
                        mBinding.edPrice.getText().toString().equals("") ? "0" :
                                mBinding.edPrice.getText().toString();
                if (Double.parseDouble(mPostPrice) > 0 && (SessionManager.User.getInstance().getBankName().isEmpty() ||
                        SessionManager.User.getInstance().getAccountName().isEmpty() ||
                        SessionManager.User.getInstance().getAccountNumber().isEmpty() ||
                        SessionManager.User.getInstance().getIfscCode().isEmpty())
                ) {
                    // Informational dialog with only the Okay button shown; the post is not sent
                    // and the form stays filled.
                    Dialog dialog = new Dialog(getActivity());
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.setContentView(R.layout.dialog_alert);
                    dialog.setCancelable(false);
                    TextView tvTitle = dialog.findViewById(R.id.tvTitle);
                    TextView tvMessage = dialog.findViewById(R.id.tvMessage);
                    TextView btnUpdate = dialog.findViewById(R.id.btnUpdate);
                    TextView btnLater = dialog.findViewById(R.id.btnLater);
                    btnLater.setVisibility(View.GONE);
                    tvTitle.setText("Alert");
                    tvMessage.setText("Kindly update your bank account details on profile page to post the paid art.");
                    btnUpdate.setText("Okay");
                    btnLater.setText("Cancel");
                    btnLater.setVisibility(View.GONE);
                    btnUpdate.setOnClickListener(view1 -> dialog.dismiss());
                    btnLater.setOnClickListener(view1 -> dialog.dismiss());
                    dialog.show();
                } else {

                    // The category key is read from the tag set together with the text in
                    // openCategoryDialog. The post type is "2" when Public is checked and "1"
                    // otherwise; validation has already required one of the two.
                    CommonApiCalls.getInstance().addPost(getActivity(), mBinding.edCategory.getTag().toString(),
                            mBinding.edTitle.getText().toString(),
                            mBinding.edDescription.getText().toString(),
                            mBinding.rbPublic.isChecked() ? "2" : "1",
                            mBinding.ivImage1.getTag() == null ? "" : mBinding.ivImage1.getTag().toString(),
                            mBinding.ivImage2.getTag() == null ? "" : mBinding.ivImage2.getTag().toString(),
                            mBinding.ivImage3.getTag() == null ? "" : mBinding.ivImage3.getTag().toString(),
                            mBinding.ivImage4.getTag() == null ? "" : mBinding.ivImage4.getTag().toString(),
                            mBinding.ivImage5.getTag() == null ? "" : mBinding.ivImage5.getTag().toString(),
                            mPostPrice, new APICommonCallback.Listener() {
                                @Override
                                public void onSuccess(Object object) {
                                    CommonFunctions.getInstance().ShowSnackBar(getActivity(), "Your post has been submitted successfully");
                                    mBinding.edCategory.setText("");
                                    mBinding.edDescription.setText("");
                                    mBinding.rbPublic.setChecked(false);
                                    mBinding.rbMeMyFriends.setChecked(false);
                                    mBinding.edPrice.setText("");
                                    mBinding.edTitle.setText("");
                                    // Clearing the tags matters: validation and addPost read tags,
                                    // not images, so stale paths would otherwise be resubmitted.
                                    mBinding.ivImage1.setTag(null);
                                    mBinding.ivImage2.setTag(null);
                                    mBinding.ivImage3.setTag(null);
                                    mBinding.ivImage4.setTag(null);
                                    mBinding.ivImage5.setTag(null);
                                    mBinding.ivImage1.setImageResource(R.drawable.ic_thumb);
                                    mBinding.ivImage2.setImageResource(R.drawable.ic_thumb);
                                    mBinding.ivImage3.setImageResource(R.drawable.ic_thumb);
                                    mBinding.ivImage4.setImageResource(R.drawable.ic_thumb);
                                    mBinding.ivImage5.setImageResource(R.drawable.ic_thumb);
                                    mBinding.edTitle.requestFocus();
                                    HomeActivity.meowBottomNavigation.show(1, true);
                                    // The flag is cleared before the fragment is replaced with a
                                    // fresh HomeFragment.
                                    HomeActivity.haveToLoadHomeFragment = false;
                                    ((HomeActivity) getActivity()).replace_fragment(new HomeFragment());

                                }

                                @Override
                                public void onFailure(String reason) {
                                    // Only the progress dialog is dismissed; the form keeps its
                                    // input so the user can resubmit.
                                    CustomProgressDialog.getInstance().dismiss();

                                }
                            });
                }
            }


        });
        return mBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        myEventBus.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EBRefreshFavorite messageEvent) {


    }

    private void openCategoryDialog() {
        if (mCategoryData != null) {
            final ArrayList<String> categoryNames = new ArrayList<>();
            final ArrayList<String> categoryKeys = new ArrayList<>();
            // The names and keys lists are filled in parallel, so a picked position maps a name to
            // its key; for example position 2 gives text categoryNames[2] and tag categoryKeys[2].
            for (int count = 0; count < mCategoryData.size(); count++) {
                categoryNames.add(mCategoryData.get(count).getCategory());
                categoryKeys.add(mCategoryData.get(count).getCategoryKey());

            }
            SpinnerDialog spinnerDialog = new SpinnerDialog(getActivity(), categoryNames, "Choose Category");
            spinnerDialog.bindOnSpinerListener((item, position) -> {
                mBinding.edCategory.setText(categoryNames.get(position));
                mBinding.edCategory.setTag(categoryKeys.get(position));

            });
            spinnerDialog.showSpinerDialog(true);

        }
    }

    private void LoadCategoryList() {
        CommonApiCalls.getInstance().categoryList(getActivity(), new APICommonCallback.Listener() {
            @Override
            public void onSuccess(Object object) {
                CategoryListApiResponse body = (CategoryListApiResponse) object;
                // Failure leaves the list unchanged, so the dialog stays unavailable until a later
                // load succeeds.
                mCategoryData = body.getData();
            }

            @Override
            public void onFailure(String reason) {

            }
        });
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or empty results leave the slot's image and tag as they were.
        if (resultCode == Activity.RESULT_OK && data != null) {
            // The picker returns the file path under this extra; Picasso loads it as a file URI.
            String realPath = data.getStringExtra("extra.file_path");
            Uri uri = Uri.fromFile(new File(realPath));
            if (mImageType == 1) {
                Picasso.get().load(uri).fit().into(mBinding.ivImage1);
                String path = data.getStringExtra("extra.file_path");
                Objects.requireNonNull(path);
                // The tag holds the path string (File.toString), which is what addPost sends and
                // what the first-image check tests. fit() scales the image to the view's bounds.
                mBinding.ivImage1.setTag("" + new File(path));
            } else if (mImageType == 2) {
                Picasso.get().load(uri).fit().into(mBinding.ivImage2);
                String path = data.getStringExtra("extra.file_path");
                Objects.requireNonNull(path);
                mBinding.ivImage2.setTag("" + new File(path));
            } else if (mImageType == 3) {
                Picasso.get().load(uri).fit().into(mBinding.ivImage3);
                String path = data.getStringExtra("extra.file_path");
                Objects.requireNonNull(path);
                mBinding.ivImage3.setTag("" + new File(path));
            } else if (mImageType == 4) {
                Picasso.get().load(uri).fit().into(mBinding.ivImage4);
                String path = data.getStringExtra("extra.file_path");
                Objects.requireNonNull(path);
                mBinding.ivImage4.setTag("" + new File(path));
            } else if (mImageType == 5) {
                Picasso.get().load(uri).fit().into(mBinding.ivImage5);
                String path = data.getStringExtra("extra.file_path");
                Objects.requireNonNull(path);
                mBinding.ivImage5.setTag("" + new File(path));
            }

        }
    }

    private void openCameraGallery() {
        String[] mimeTypes = {"image/png", "image/jpg", "image/jpeg"};
        // Results are cropped, capped at 1000x1000 pixels and compressed, and the gallery is
        // limited to the PNG and JPEG types above.
        ImagePicker.with(getActivity())
                .maxResultSize(1000, 1000)
                .crop()
                .compress(512)
                .galleryMimeTypes(mimeTypes)
                .start();
    }
}
