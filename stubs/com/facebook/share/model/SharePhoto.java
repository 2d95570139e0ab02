// Stand-in for the Facebook SDK (a sharing service is not rebuilt): one photo to share.
package com.facebook.share.model;

import android.graphics.Bitmap;

public class SharePhoto {

    public static class Builder {
        public Builder setBitmap(Bitmap bitmap) {
            return this;
        }

        public SharePhoto build() {
            return new SharePhoto();
        }
    }
}
