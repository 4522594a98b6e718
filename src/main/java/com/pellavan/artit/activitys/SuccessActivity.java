/*
 * Deletes every CartItems row from the default Realm in one transaction as soon as the screen is
 * created. After that, the back arrow and the home button both call HomeActivityClear.
 */
package com.pellavan.artit.activitys;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.pellavan.artit.database.CartItems;
import com.pellavan.artit.databinding.ActivitySuccessBinding;
import com.pellavan.artit.utils.MyActivity;
import com.pellavan.artit.utils.common.CommonFunctions;

import io.realm.Realm;
import io.realm.RealmResults;

public class SuccessActivity extends AppCompatActivity {
    ActivitySuccessBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivitySuccessBinding.inflate(getLayoutInflater());
        View view = mBinding.getRoot();
        setContentView(view);

        CommonFunctions.getInstance().ChangeStatusBarColor(this);

        // executeTransaction runs synchronously, so the Realm instance is closed only after the
        // delete has finished.
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmResults<CartItems> rows = realm.where(CartItems.class).findAll();
                rows.deleteAllFromRealm();

            }
        });
        realm.close();

        // The back arrow goes home like the home button instead of returning to the previous
        // screen.
        mBinding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyActivity.getInstance().HomeActivityClear(SuccessActivity.this);
            }
        });

        mBinding.btnHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyActivity.getInstance().HomeActivityClear(SuccessActivity.this);
            }
        });

    }
}
