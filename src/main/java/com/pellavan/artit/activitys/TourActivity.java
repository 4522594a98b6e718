/*
 * Shows a three-page intro pager built from three parallel arrays of image, title and description,
 * with a page indicator bound to the pager. Login opens the login flow with an empty bundle, and
 * Explore opens the home screen. The static mActivity reference lets VerifyOtpActivity finish this
 * screen after a successful registration.
 */
package com.pellavan.artit.activitys;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.pellavan.artit.R;
import com.pellavan.artit.adapters.TourAdapter;
import com.pellavan.artit.databinding.ActivityTourBinding;
import com.pellavan.artit.utils.MyActivity;
import com.pellavan.artit.utils.app.Constants;
import com.pellavan.artit.utils.common.CommonFunctions;

public class TourActivity extends AppCompatActivity {
    ActivityTourBinding mBinding;
    TourAdapter mTourAdapter;
    /**
     * Set in onCreate and never cleared here; VerifyOtpActivity finishes it through this reference
     * after registration.
     */
    public static Activity mActivity;
    /**
     * The three arrays are read in parallel, so index i in each describes page i; they must stay
     * the same length and in the same order.
     */
    int[] images = {
            R.drawable.tour_image1,
            R.drawable.tour_image2,
            R.drawable.tour_image3
    };

    String[] text = {
            "Register",
            "Like & Share",
            "Buy it"
    };

    String[] text_desc = {
            "Use your mobile number to register on our app to view personalized art and craft.",
            "View the wide range of pictures and share it in your feed",
            "As you like the picture, you can get it as yours."
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityTourBinding.inflate(getLayoutInflater());
        View view = mBinding.getRoot();
        setContentView(view);
        CommonFunctions.getInstance().ChangeStatusBarColor(this);
        initViews();
        // Assigned after initViews, so any code that reads mActivity already sees a screen with
        // its labels set.
        mActivity = this;
        LoadTourList();
    }

    private void initViews() {
        mBinding.tvLogin.setText(Constants.Login);
        mBinding.tvExplore.setText(Constants.Explore);
    }

    private void LoadTourList() {
        LoadListValue();
    }

    private void LoadListValue() {

        mTourAdapter = new TourAdapter(TourActivity.this,images,text,text_desc);
        mBinding.vpTour.setAdapter(mTourAdapter);
        // The indicator is bound only after the adapter is set on the pager.
        mBinding.indicator.setViewPager(mBinding.vpTour);

        mBinding.tvLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The login screen receives an empty bundle from this path.
                Bundle bundle = new Bundle();
                MyActivity.getInstance().Login(TourActivity.this,bundle);
            }
        });

        mBinding.tvExplore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyActivity.getInstance().HomeActivity(TourActivity.this);
            }
        });

    }


}
