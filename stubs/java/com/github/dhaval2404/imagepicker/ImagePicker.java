// Stand-in for com.github.dhaval2404.imagepicker.ImagePicker (not served by Maven Central): the
// builder calls the app makes. start() opens ImagePickerActivity, which lets the user choose an
// image through the system's ACTION_GET_CONTENT and returns a copy of it in the app's cache:
// RESULT_OK with the file's path in the extra "extra.file_path". Crop, compress and size limits are
// accepted but not applied.
package com.github.dhaval2404.imagepicker;

import android.app.Activity;
import android.content.Intent;

public class ImagePicker {

    public static final int REQUEST_CODE = 2404;
    public static final String EXTRA_FILE_PATH = "extra.file_path";
    static final String EXTRA_MIME_TYPES = "extra.mime_types";

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public static class Builder {
        private final Activity activity;
        private String[] mimeTypes = new String[0];

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder crop() {
            return this;
        }

        public Builder crop(float x, float y) {
            return this;
        }

        public Builder cropSquare() {
            return this;
        }

        public Builder compress(int maxSize) {
            return this;
        }

        public Builder maxResultSize(int width, int height) {
            return this;
        }

        public Builder galleryMimeTypes(String[] mimeTypes) {
            this.mimeTypes = mimeTypes;
            return this;
        }

        public void start() {
            start(REQUEST_CODE);
        }

        @SuppressWarnings("deprecation")
        public void start(int requestCode) {
            Intent intent = new Intent(activity, ImagePickerActivity.class);
            intent.putExtra(EXTRA_MIME_TYPES, mimeTypes);
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
