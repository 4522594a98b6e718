/*
 * A contact screen whose buttons hand off to other apps: a maps route to a fixed point, two phone
 * calls, a WhatsApp chat link and an email composer. Both call buttons go through
 * PermissionWrapper, which requests CALL_PHONE and places the call only from onGrant. Each button
 * builds its own intent inside its click listener, and no state is shared between them.
 */
package com.pellavan.artit.activitys;

import static android.Manifest.permission.CALL_PHONE;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.pellavan.artit.databinding.ActivityContactusBinding;
import com.pellavan.artit.utils.common.CommonFunctions;

import java.util.Locale;

import lolodev.permissionswrapper.callback.OnRequestPermissionsCallBack;
import lolodev.permissionswrapper.wrapper.PermissionWrapper;

public class ContactUsActivity extends AppCompatActivity {
    ActivityContactusBinding mBinding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityContactusBinding.inflate(getLayoutInflater());
        View view = mBinding.getRoot();
        setContentView(view);
        CommonFunctions.getInstance().ChangeStatusBarColor(ContactUsActivity.this);
        mBinding.ivCategory.setText("Contact Us");
        mBinding.imgBack.setOnClickListener(view1 -> finish());
        mBinding.ivGoogleMap.setOnClickListener(view1 -> {
            String latitude = "12.143739";
            String longitude = "78.138515";
            String label = "Artit";
            // The placeholders take latitude, longitude and label in that order. daddr makes the
            // point the destination of a route.
            String uriBegin = "http://maps.google.com/maps?daddr=%f,%f (%s)";
            // Locale.ENGLISH keeps a dot as the decimal separator. Under some locales %f would
            // write a comma and break the coordinates in the link.
            String query = String.format(Locale.ENGLISH,uriBegin, Double.valueOf(latitude), Double.valueOf(longitude), label);
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(query));
            // Pinned to the Google Maps package. If that app is missing, any app that opens the
            // link (a browser) shows the map instead.
            intent.setPackage("com.google.android.apps.maps");
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // setPackage(null) clears the pin on the same intent, so the retry can resolve to
                // any app that handles the link.
                startActivity(intent.setPackage(null));
            }
        });
        mBinding.ivCall1.setOnClickListener(view1 -> {
            // ACTION_CALL dials without asking the user, which is why CALL_PHONE has to be granted
            // before the intent is started.
            new PermissionWrapper.Builder(this)
                    .addPermissions(new String[]{CALL_PHONE})
                    .addPermissionRationale("Rationale message")
                    .addPermissionsGoSettings(true, "Custom message for settings dialog")
                    .addRequestPermissionsCallBack(new OnRequestPermissionsCallBack() {
                        @Override
                        public void onGrant() {
                            startActivity(new Intent(Intent.ACTION_CALL).setData(Uri.parse("tel:" + "+15550100001")));
                        }

                        @Override
                        public void onDenied(String permissionName) {
                            CommonFunctions.getInstance().ShowSnackBar(ContactUsActivity.this, "failed");
                        }

                    }).build().request();
        });

        mBinding.ivCall2.setOnClickListener(view1 -> {
            // The same permission flow as the first call button, but dialing the second number.
            new PermissionWrapper.Builder(this)
                    .addPermissions(new String[]{CALL_PHONE})
                    .addPermissionRationale("Rationale message")
                    .addPermissionsGoSettings(true, "Custom message for settings dialog")
                    .addRequestPermissionsCallBack(new OnRequestPermissionsCallBack() {
                        @Override
                        public void onGrant() {
                            startActivity(new Intent(Intent.ACTION_CALL).setData(Uri.parse("tel:" + "+15550100002")));
                        }

                        @Override
                        public void onDenied(String permissionName) {
                            CommonFunctions.getInstance().ShowSnackBar(ContactUsActivity.this, "failed");
                        }

                    }).build().request();
        });

        mBinding.ivWhatsapp.setOnClickListener(view1 -> {
            // Opened with ACTION_VIEW, so whichever app handles the link, WhatsApp or a browser,
            // receives it.
            Intent browserIntents = new Intent(Intent.ACTION_VIEW, Uri.parse("https://api.whatsapp.com/send?phone=+15550100001"));
            startActivity(browserIntents);
        });

        mBinding.ivMail.setOnClickListener(view1 -> {
            // ACTION_SENDTO with a mailto URI limits the chooser to email apps. The subject and
            // body start empty for the user to fill in.
            Intent emailIntent
                    = new Intent(Intent.ACTION_SENDTO,
                    Uri.fromParts("mailto",
                            "contact@shop.example", null));
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, "");
            emailIntent.putExtra(Intent.EXTRA_TEXT, "");

            startActivity(Intent.createChooser(emailIntent, "Send email..."));
        });

    }
}
