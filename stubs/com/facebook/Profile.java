// Stand-in for the Facebook SDK (a sign-in service is not rebuilt): the stand-in knows no account;
// a test's own call to setCurrentProfile gives it the one that logging in finds.
package com.facebook;

public class Profile {
    private static Profile currentProfile;
    private final String id;
    private final String firstName;
    private final String lastName;

    public Profile(String id, String firstName, String lastName) {
        this.id = id;
        this.firstName = firstName;
        this.lastName = lastName;
    }

    public static Profile getCurrentProfile() {
        return currentProfile;
    }

    /** For tests only: null removes the account and ends its session. */
    public static void setCurrentProfile(Profile profile) {
        currentProfile = profile;
        AccessToken.setCurrentAccessToken(null);
    }

    public String getId() {
        return id;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }
}
