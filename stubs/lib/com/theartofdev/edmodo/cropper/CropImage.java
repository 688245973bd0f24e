// Stand-in for Android-Image-Cropper's com.theartofdev.edmodo.cropper.CropImage: that library is not served by
// Maven Central (com.theartofdev.edmodo:android-image-cropper is not found there). The app calls
// CropImage.activity(uri).setGuidelines(CropImageView.Guidelines.ON).start(activity), then in onActivityResult
// checks CROP_IMAGE_ACTIVITY_REQUEST_CODE and reads CropImage.getActivityResult(data).getUri() as a file
// (AgentSettlementActivity). start() opens CropImageActivity (this folder), which returns the image saved as a
// JPEG file in the cache directory. On a device the app's manifest must declare that activity.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public final class CropImage {

    /**
     * Differs from the library's value, 203.
     */
    public static final int CROP_IMAGE_ACTIVITY_REQUEST_CODE = 7001;

    static final String EXTRA_SOURCE = "com.theartofdev.edmodo.cropper.SOURCE";
    static final String EXTRA_RESULT = "com.theartofdev.edmodo.cropper.RESULT";

    private CropImage() {
    }

    public static ActivityBuilder activity(Uri uri) {
        return new ActivityBuilder(uri);
    }

    /** The result of CropImageActivity, or null when there is no result intent (e.g. cancelled). */
    public static ActivityResult getActivityResult(Intent data) {
        return data == null ? null : new ActivityResult((Uri) data.getParcelableExtra(EXTRA_RESULT));
    }

    public static final class ActivityBuilder {
        private final Uri source;

        ActivityBuilder(Uri source) {
            this.source = source;
        }

        /** The crop screen draws no guidelines; accepted so the call chain stays as written. */
        public ActivityBuilder setGuidelines(CropImageView.Guidelines guidelines) {
            return this;
        }

        public void start(Activity activity) {
            Intent intent = new Intent(activity, CropImageActivity.class).putExtra(EXTRA_SOURCE, source);
            activity.startActivityForResult(intent, CROP_IMAGE_ACTIVITY_REQUEST_CODE);
        }
    }

    /**
     * Only getUri exists here; the library's result also reports an error, the original Uri and
     * the crop rectangle.
     */
    public static final class ActivityResult {
        private final Uri uri;

        ActivityResult(Uri uri) {
            this.uri = uri;
        }

        /** file:// Uri of the cropped image. */
        public Uri getUri() {
            return uri;
        }
    }
}
