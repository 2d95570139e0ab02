// Stand-in for the Facebook SDK (a sharing service is not rebuilt): a link with a quote.
package com.facebook.share.model;

import android.net.Uri;

public class ShareLinkContent extends ShareContent {

    public static class Builder {
        public Builder setQuote(String quote) {
            return this;
        }

        public Builder setContentUrl(Uri contentUrl) {
            return this;
        }

        public ShareLinkContent build() {
            return new ShareLinkContent();
        }
    }
}
