/*
 * Loads the user's reward history and totals from CommonApiCalls.rewardList and shows them in a
 * RecyclerView under a balance and points header. The request runs from onCreate, from every
 * onResume, and whenever an EBRefreshAddress event is posted on the default EventBus, which the
 * activity joins in onCreate and leaves in onDestroy. Each successful response builds a new
 * adapter; an empty list or a failed call shows the empty-state label.
 */
package com.pellavan.artit.activitys;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pellavan.artit.adapters.RewardListAdapter;
import com.pellavan.artit.api.APICommonCallback;
import com.pellavan.artit.api.CommonApiCalls;
import com.pellavan.artit.apimodel.RewardListApiResponse;
import com.pellavan.artit.databinding.ActivityRewardListBinding;
import com.pellavan.artit.events.EBRefreshAddress;
import com.pellavan.artit.utils.common.CommonFunctions;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RewardListActivity extends AppCompatActivity {


    ActivityRewardListBinding mBinding;
    EventBus myEventBus = EventBus.getDefault();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityRewardListBinding.inflate(getLayoutInflater());
        View view = mBinding.getRoot();
        setContentView(view);
        // Registered here and unregistered in onDestroy, so refresh events reach this screen for
        // its whole lifetime, including while it is in the background.
        myEventBus.register(this);
        CommonFunctions.getInstance().ChangeStatusBarColor(this);


        mBinding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


        LoadRewardListApi();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        myEventBus.unregister(this);
    }

    /**
     * MAIN thread mode delivers the event on the UI thread, so the reload may touch views
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EBRefreshAddress event) {
        LoadRewardListApi();

    }

    /**
     * onResume also runs right after onCreate, so on first start the list is requested from both.
     */
    @Override
    protected void onResume() {
        super.onResume();
        LoadRewardListApi();
    }

    private void LoadRewardListApi() {
        // Hides the empty label before each request so an earlier empty state does not stay on
        // screen during loading.
        mBinding.tvRewardListIsEmpty.setVisibility(View.GONE);
        CommonApiCalls.getInstance().rewardList(this, new APICommonCallback.Listener() {
            @Override
            public void onSuccess(Object mBody) {
                RewardListApiResponse body = (RewardListApiResponse) mBody;
                List<RewardListApiResponse.Datum> mRewardData = body.getData();

                mBinding.tvRewardBalance.setText("Reward value : " + CommonFunctions.DeciamlDigitsAfterDotValue.getWithCurrencyCodeOriginal(body.getRewardValues()));
                mBinding.tvRewardPoints.setText("Points : " + body.getRewardPoints());

                mBinding.nsParent.setVisibility(View.VISIBLE);
                // A new adapter and layout manager are set on every successful load rather than
                // updating the old ones.
                RewardListAdapter rewardListAdapter = new RewardListAdapter(RewardListActivity.this, mRewardData);
                mBinding.rvRewardList.setAdapter(rewardListAdapter);
                // Nested scrolling is turned off so the enclosing scroll view moves the list
                // together with the header.
                mBinding.rvRewardList.setNestedScrollingEnabled(false);

                LinearLayoutManager layoutManager = new LinearLayoutManager(RewardListActivity.this, LinearLayoutManager.VERTICAL, false);
                mBinding.rvRewardList.setLayoutManager(layoutManager);


                // With e.g. three rewards the label stays hidden; with zero it is shown over the
                // still-visible header.
                if (mRewardData.size() > 0) {
                    mBinding.tvRewardListIsEmpty.setVisibility(View.GONE);
                } else {
                    mBinding.tvRewardListIsEmpty.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onFailure(String reason) {
                // On failure the whole content area is hidden and only the empty label remains.
                mBinding.tvRewardListIsEmpty.setVisibility(View.VISIBLE);
                mBinding.nsParent.setVisibility(View.GONE);
            }
        });
    }
}
