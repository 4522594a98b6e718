/*
 * Shows a static content page chosen by the "type" intent extra. The extra picks a page id and a
 * title, and the id is sent through CommonApiCalls.cmsPages. On success, the first string of the
 * response data is wrapped in a small HTML document and rendered in the WebView. The back image
 * simply finishes the activity.
 */
package com.pellavan.artit.activitys;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.pellavan.artit.api.APICommonCallback;
import com.pellavan.artit.api.CommonApiCalls;
import com.pellavan.artit.apimodel.CMSApiResponse;
import com.pellavan.artit.databinding.ActivityWebviewBinding;
import com.pellavan.artit.utils.common.CommonFunctions;

public class WebViewActivity extends AppCompatActivity {

    /**
     * Set once in onCreate from the "type" extra and compared against three known values to pick
     * the page.
     */
    String type="";
    ActivityWebviewBinding mBinding;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = ActivityWebviewBinding.inflate(getLayoutInflater());
        View view = mBinding.getRoot();
        setContentView(view);
        CommonFunctions.getInstance().ChangeStatusBarColor(WebViewActivity.this);

        type = getIntent().getStringExtra("type");

        mBinding.imgBack.setOnClickListener(view1 -> {
            finish();
        });

        // "0" is what gets sent when type matches none of the three values, and in that case the
        // title text is not set by this code.
        String pageId = "0";
        if(type.equals("terms_condition")) {
            pageId = "3";
            mBinding.ivCategory.setText("Terms and condition");
        }
        else if(type.equals("about_us")){
            pageId = "1";
            mBinding.ivCategory.setText("About us");
        }
        else if(type.equals("privacy")){
            pageId = "2";
            mBinding.ivCategory.setText("Privacy policy");
        }

        CommonApiCalls.getInstance().cmsPages(WebViewActivity.this, pageId, new APICommonCallback.Listener() {
            @Override
            public void onSuccess(Object object) {
                CMSApiResponse body = (CMSApiResponse) object;
                // Only the first element of the data list is rendered, and it is inserted as an
                // HTML fragment inside body.
                String data = body.getData().get(0);
                // The style block declares a font face loaded from the app's assets and applies it
                // to body and tables, along with the size, justification, line height and table
                // borders.
                String htmlHead = "<html><head><style type=\"text/css\">@font-face {font-family: MyFont;src: url(\"file:///android_asset/fonts/font_regular.ttf\")}body, table {font-family: MyFont;font-size: 13px;text-align: justify;line-height: 18pt; } figure {margin:0px} td {padding:2px 10px} table { border-collapse: collapse;} table, th, td { border: 1px solid #DDDEE0;}</style></head><body style=\"direction:ltr\">";
                String myHtmlString = htmlHead + data + "</body></html>";
                mBinding.wvContent.setHapticFeedbackEnabled(false);
                mBinding.wvContent.setBackgroundColor(Color.TRANSPARENT);
                // The page is built from an in-memory string, so it is handed over with its MIME
                // type and UTF-8 encoding rather than loaded from a URL.
                mBinding.wvContent.loadDataWithBaseURL(null, myHtmlString, "text/html", "UTF-8", null);

                // Returning true consumes the long press, so the WebView does not begin text
                // selection; setLongClickable(false) below backs this up.
                mBinding.wvContent.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        return true;
                    }
                });
                mBinding.wvContent.setLongClickable(false);
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }


}
