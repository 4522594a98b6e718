/*
 * Edits a post. When the launching intent carries a serialized post under "mData", its title,
 * description, price, category, visibility and up to five images fill the form first. The category
 * list is fetched once at creation and kept for the category picker. Tapping an image slot stores
 * its slot number in mImageType and opens the image picker; onActivityResult puts the picked
 * file's path on that slot's view tag. On submit the form is checked field by field, and paid
 * posts are stopped until bank details exist in the session. The fields and tags are then sent to
 * updatePost.
 */
package com.pellavan.artit.activitys;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.pellavan.artit.R;
import com.pellavan.artit.api.APICommonCallback;
import com.pellavan.artit.api.CommonApiCalls;
import com.pellavan.artit.apimodel.CategoryListApiResponse;
import com.pellavan.artit.apimodel.PostListApiResponse;
import com.pellavan.artit.databinding.ActivityCreatePostBinding;
import com.pellavan.artit.utils.app.SessionManager;
import com.pellavan.artit.utils.common.CommonFunctions;
import com.pellavan.artit.utils.common.OnSpinerItemClick;
import com.pellavan.artit.utils.common.SpinnerDialog;
import com.github.dhaval2404.imagepicker.ImagePicker;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class CreatePostActivity extends AppCompatActivity {

    /**
     * View binding created in onCreate before any listener is attached; every field read and write
     * goes through it.
     */
    ActivityCreatePostBinding mBinding;

    /**
     * Null until categoryList succeeds. While it is null, openCategoryDialog does nothing.
     */
    List<CategoryListApiResponse.Datum> mCategoryData;

    /**
     * Which image slot, 1 to 5, the next picker result belongs to. At 0 no slot has been tapped,
     * so a result matches no branch in onActivityResult and changes nothing.
     */
    int mImageType = 0;
    /**
     * The post being edited, read from the "mData" extra; null when the intent has no such extra.
     */
    PostListApiResponse.Datum mOldData = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityCreatePostBinding.inflate(getLayoutInflater());
        View view = mBinding.getRoot();
        setContentView(view);
        CommonFunctions.getInstance().ChangeStatusBarColor(this);
        mOldData = (PostListApiResponse.Datum) getIntent().getSerializableExtra("mData");

        if(mOldData!=null)
        {
             mBinding.edTitle.setText(mOldData.getTitle());
             mBinding.edDescription.setText(mOldData.getDescription());
             mBinding.edPrice.setText(mOldData.getPrice());
             mBinding.edCategory.setText(mOldData.getCategory());
             // The text only shows the category name. The key on the tag is what submit sends, and
             // openCategoryDialog replaces both together.
             mBinding.edCategory.setTag(mOldData.getCategoryKey());
             // Post type "2" checks Public and any other value checks "Me & my friends". This
             // matches submit, which sends "2" when Public is checked and "1" otherwise.
             if(mOldData.getPostType().equals("2"))
             {
                 mBinding.rbPublic.setChecked(true);
             }
             else
             {
                 mBinding.rbMeMyFriends.setChecked(true);
             }
             // Only non-empty image URLs are loaded. Loading an existing image sets no tag, so
             // submit sends an empty string for that slot unless the user picks a new image for
             // it.
             if(!mOldData.getImage1().isEmpty())
             {
                 CommonFunctions.getInstance().LoadImagePicassoLoader(this, mBinding.ivImage1, mOldData.getImage1(), 100, null);
             }
            if(!mOldData.getImage2().isEmpty())
            {
                CommonFunctions.getInstance().LoadImagePicassoLoader(this, mBinding.ivImage2, mOldData.getImage2(), 100, null);
            }
            if(!mOldData.getImage3().isEmpty())
            {
                CommonFunctions.getInstance().LoadImagePicassoLoader(this, mBinding.ivImage3, mOldData.getImage3(), 100, null);
            }
            if(!mOldData.getImage4().isEmpty())
            {
                CommonFunctions.getInstance().LoadImagePicassoLoader(this, mBinding.ivImage4, mOldData.getImage4(), 100, null);
            }
            if(!mOldData.getImage5().isEmpty())
            {
                CommonFunctions.getInstance().LoadImagePicassoLoader(this, mBinding.ivImage5, mOldData.getImage5(), 100, null);
            }
        }

        mBinding.tiTitle.setHint("Title");
        // The request is asynchronous. Tapping the category field before it returns, or after it
        // fails, opens nothing.
        LoadCategoryList();
        mBinding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mBinding.ivImage1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each slot's number must match a branch in onActivityResult, which uses it to
                // choose the view that receives the picked file.
                mImageType = 1;
                openCameraGallery();
            }
        });

        mBinding.ivImage2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mImageType = 2;
                openCameraGallery();
            }
        });

        mBinding.ivImage3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mImageType = 3;
                openCameraGallery();
            }
        });

        mBinding.ivImage4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mImageType = 4;
                openCameraGallery();
            }
        });

        mBinding.ivImage5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mImageType = 5;
                openCameraGallery();
            }
        });

        mBinding.rbMeMyFriends.setText("Me & my friends");
        mBinding.rbPublic.setText("Public");

        mBinding.edCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCategoryDialog();
            }
        });

        mBinding.btnAddAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The checks run in this order: login, title, description, category, then post
                // type. The first one that fails shows its message and nothing is sent.
                if (SessionManager.User.getInstance().getUserKey().isEmpty())
                    CommonFunctions.getInstance().ShowSnackBar(CreatePostActivity.this, "Please login to create Post");

                else if (mBinding.edTitle.getText().toString().isEmpty())
                    CommonFunctions.getInstance().EmptyField(CreatePostActivity.this, "Title");
                else if (mBinding.edDescription.getText().toString().isEmpty())
                    CommonFunctions.getInstance().EmptyField(CreatePostActivity.this, "Description");
                else if (mBinding.edCategory.getText().toString().isEmpty())
                    CommonFunctions.getInstance().EmptyField(CreatePostActivity.this, "Category");

                else if (!mBinding.rbPublic.isChecked() && !mBinding.rbMeMyFriends.isChecked())
                    CommonFunctions.getInstance().ShowSnackBar(CreatePostActivity.this, "Please choose post type");
                else {
                    String mPostPrice;
                    // An empty price becomes "0", so parseDouble below never sees an empty string.
                    // For example, "" becomes 0 and skips the bank check, while "150" parses to
                    // 150.0, which is above 0, so the bank check runs.
                    if(mBinding.edPrice.getText().toString().equals(""))
                    {
                        mPostPrice = "0";
                    }
                    else
                    {
                        mPostPrice = mBinding.edPrice.getText().toString();
                    }

                    // Paid posts require complete bank details
                    if(Double.parseDouble(mPostPrice) > 0)
                    {
                        // If any one of the four bank fields in the session is empty, the alert is
                        // shown and the return below ends the click, so updatePost is not called.
                        if (SessionManager.User.getInstance().getBankName().isEmpty()
                            || SessionManager.User.getInstance().getAccountName().isEmpty()
                            || SessionManager.User.getInstance().getAccountNumber().isEmpty()
                            || SessionManager.User.getInstance().getIfscCode().isEmpty())
                    {
                        final Dialog dialog = new Dialog(CreatePostActivity.this);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog.setContentView(R.layout.dialog_alert);
                        // The dialog cannot be cancelled, so the user has to tap Okay to close it.
                        dialog.setCancelable(false);

                        TextView tvTitle = dialog.findViewById(R.id.tvTitle);
                        TextView tvMessage = dialog.findViewById(R.id.tvMessage);
                        TextView btnUpdate = dialog.findViewById(R.id.btnUpdate);
                        TextView btnLater = dialog.findViewById(R.id.btnLater);
                        // Only the Okay button is visible. The Cancel listener below also just
                        // dismisses.
                        btnLater.setVisibility(View.GONE);

                        tvTitle.setText("Alert");
                        tvMessage.setText("Kindly update your bank account details on profile page to post the paid art.");
                        btnUpdate.setText("Okay");
                        btnLater.setText("Cancel");
                        btnLater.setVisibility(View.GONE);

                        btnUpdate.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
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
                        return;
                    }
                    }

                    // The image arguments are the slot tags: the picked file path, or an empty
                    // string when the slot has no tag. Post type is "2" for Public and "1"
                    // otherwise, and an empty price was already turned into "0".
                    CommonApiCalls.getInstance().updatePost(CreatePostActivity.this, mOldData.getPostKey(),
                            mBinding.edCategory.getTag().toString(), mBinding.edTitle.getText().toString(),
                            mBinding.edDescription.getText().toString(), mBinding.rbPublic.isChecked() ? "2" : "1", mBinding.ivImage1.getTag() == null ? "" : mBinding.ivImage1.getTag().toString(),
                            mBinding.ivImage2.getTag() == null ? "" : mBinding.ivImage2.getTag().toString(), mBinding.ivImage3.getTag() == null ? "" : mBinding.ivImage3.getTag().toString(),
                            mBinding.ivImage4.getTag() == null ? "" : mBinding.ivImage4.getTag().toString(), mBinding.ivImage5.getTag() == null ? "" : mBinding.ivImage5.getTag().toString(),
                            mPostPrice, new APICommonCallback.Listener() {
                                @Override
                                public void onSuccess(Object object) {
                                    CommonFunctions.getInstance().ShowSnackBar(CreatePostActivity.this, "Your post has been updated successfully");
                                    // Sets a static flag on the post list screen so it knows its
                                    // data changed.
                                    MyPostListActivity.isNeedToRefresh = true;
                                    CommonFunctions.getInstance().FinishActivityWithDelay(CreatePostActivity.this);
                                }

                                @Override
                                public void onFailure(String message) {
                                }
                            });
                }
            }
        });

    }


    private void openCategoryDialog() {

        // Does nothing while the category list is still loading or if its request failed.
        if (mCategoryData != null) {
            // Parallel lists: the same index gives a category's name in categoryNames and its key
            // in categoryKeys.
            ArrayList<String> categoryNames = new ArrayList<>();
            // Filled in the same loop as the names, so both lists stay the same length and in the
            // same order as mCategoryData.
            ArrayList<String> categoryKeys = new ArrayList<>();
            for (int count = 0; count < mCategoryData.size(); count++) {
                categoryNames.add(mCategoryData.get(count).getCategory());
                categoryKeys.add(mCategoryData.get(count).getCategoryKey());
            }
             SpinnerDialog spinnerDialog = new SpinnerDialog(CreatePostActivity.this, categoryNames, "Choose category");
            spinnerDialog.bindOnSpinerListener(new OnSpinerItemClick() {
                @Override
                public void onClick(String item, int position) {
                    // The position indexes both lists. For example, position 2 puts the third
                    // category name in the text and the third key in the tag.
                    mBinding.edCategory.setText(categoryNames.get(position));
                    mBinding.edCategory.setTag(categoryKeys.get(position));
                }
            });

            spinnerDialog.showSpinerDialog(true);
        }
    }

    private void LoadCategoryList() {
        CommonApiCalls.getInstance().categoryList(this, new APICommonCallback.Listener() {
            @Override
            public void onSuccess(Object object) {
                CategoryListApiResponse response = (CategoryListApiResponse) object;
                // Replaces any earlier list. The empty onFailure leaves the field unchanged, so
                // after a failure the picker stays closed.
                mCategoryData = response.getData();
            }

            @Override
            public void onFailure(String message) {
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a result with no data, leaves every slot as it was.
        if (resultCode == RESULT_OK && data != null) {
            // The picker returns the chosen file's path under the "extra.file_path" key.
            String filepath = data.getStringExtra("extra.file_path");
            // The path is turned into a file Uri so Picasso can load the local image into the
            // tapped slot.
            Uri imageUri = Uri.fromFile(new File(filepath));
            if (mImageType == 1) {
                Picasso.get().load(imageUri).fit().into(mBinding.ivImage1);
                // Concatenating the File with "" stores its path string. Submit reads this tag
                // back as the image argument.
                mBinding.ivImage1.setTag("" + new File(Objects.requireNonNull(data.getStringExtra("extra.file_path"))));
            } else if (mImageType == 2) {
                Picasso.get().load(imageUri).fit().into(mBinding.ivImage2);
                mBinding.ivImage2.setTag("" + new File(Objects.requireNonNull(data.getStringExtra("extra.file_path"))));
            } else if (mImageType == 3) {
                Picasso.get().load(imageUri).fit().into(mBinding.ivImage3);
                mBinding.ivImage3.setTag("" + new File(Objects.requireNonNull(data.getStringExtra("extra.file_path"))));
            } else if (mImageType == 4) {
                Picasso.get().load(imageUri).fit().into(mBinding.ivImage4);
                mBinding.ivImage4.setTag("" + new File(Objects.requireNonNull(data.getStringExtra("extra.file_path"))));
            } else if (mImageType == 5) {
                Picasso.get().load(imageUri).fit().into(mBinding.ivImage5);
                mBinding.ivImage5.setTag("" + new File(Objects.requireNonNull(data.getStringExtra("extra.file_path"))));
            }
        }
    }

    private void openCameraGallery() {
        // Limits gallery choices to PNG and JPEG, which leaves out GIFs.
        String[] mimeTypes = {"image/png", "image/jpg", "image/jpeg"};
        // The picker caps the result at 1000 by 1000 pixels, crops to an 8 by 12 ratio and
        // compresses to about 512 KB. start() hands the result back through onActivityResult.
        ImagePicker.with(CreatePostActivity.this)
                .maxResultSize(1000, 1000)
                .crop(8f, 12f)
                .compress(512)
                .galleryMimeTypes(      //Exclude gif images
                        mimeTypes
                )
                .start();
    }
}
