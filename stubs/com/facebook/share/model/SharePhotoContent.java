// Stand-in for the Facebook SDK (a sharing service is not rebuilt): photos to share.
package com.facebook.share.model;

public class SharePhotoContent extends ShareContent {

    public static class Builder {
        public Builder addPhoto(SharePhoto photo) {
            return this;
        }

        public SharePhotoContent build() {
            return new SharePhotoContent();
        }
    }
}
