// Stand-in for the Facebook SDK (a sharing service is not rebuilt): what a share dialog posts.
package com.facebook.share.model;

public abstract class ShareContent {
}
