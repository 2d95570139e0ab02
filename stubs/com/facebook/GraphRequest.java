// Stand-in for the Facebook SDK (a sign-in service is not rebuilt): the "me" request answers, on
// the main thread, with the requested fields (id, first_name, last_name) of the logged-in profile.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class GraphRequest {
    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    /**
     * Unlike the SDK, which queries the Graph API, the answer comes from the current Profile; with
     * no profile or another token the object is null and the response holds no error.
     */
    public void executeAsync() {
        final JSONObject me = answer();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onCompleted(me, new GraphResponse());
            }
        });
    }

    private JSONObject answer() {
        Profile profile = Profile.getCurrentProfile();
        if (profile == null || accessToken != AccessToken.getCurrentAccessToken()) {
            return null;
        }
        JSONObject me = new JSONObject();
        try {
            for (String field : parameters.getString("fields", "id").split(",")) {
                if (field.equals("id")) {
                    me.put(field, profile.getId());
                } else if (field.equals("first_name")) {
                    me.put(field, profile.getFirstName());
                } else if (field.equals("last_name")) {
                    me.put(field, profile.getLastName());
                }
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return me;
    }
}
