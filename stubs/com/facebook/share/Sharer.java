// Stand-in for the Facebook SDK (a sharing service is not rebuilt): the result of a share.
package com.facebook.share;

public interface Sharer {

    class Result {
    }
}
