// Stand-in for the Facebook SDK (a sign-in service is not rebuilt): an error it reports.
package com.facebook;

public class FacebookException extends RuntimeException {

    public FacebookException(String message) {
        super(message);
    }
}
