/*
 * Runs a Facebook screen where the user logs in, sees their profile picture, first and last name
 * and current score, and can share that score as a link. Login and share results both come back
 * through one CallbackManager, which onActivityResult feeds. A successful login fires a Graph "me"
 * request, and its reply fills the views and shows the share button. The static logged flag is set
 * by the login callbacks and by the startup token check, then saved to SharedPreferences in
 * onPause. The ad flag is read from the "show_ads" preferences, and without a connection a dialog
 * closes the screen.
 */
package easygame.pl.quizgameapp.Activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import com.crowdfire.cfalertdialog.CFAlertDialog;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.games.AchievementsClient;
import com.google.android.gms.games.Games;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import easygame.pl.quizgameapp.ConnectionInternet.ConnectionDetector;
import easygame.pl.quizgameapp.R;

import es.dmoral.toasty.Toasty;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

public class FacebookActivity extends AppCompatActivity {

    /**
     * Created in onCreate; the login button and the share dialog both register their callbacks on
     * this one manager.
     */
    CallbackManager callbackManager;
    ShareDialog shareDialog;

    /**
     * Preferences file name and key under which savePrefLogged stores the logged flag.
     */
    public static final String PREFS_LOGGED = "logged";
    public static final String IS_LOGGED = "is_logged";
    /**
     * Static ad switch, filled by loadPrefFacebook; when the key is absent it takes
     * ShopActivity.showAds as the default.
     */
    public static boolean czyWyswietlacReklamyFacebook;
    /**
     * Static so its last value stays reachable from other classes; true after a login success or
     * when a token already exists, false on cancel, error or no token.
     */
    public static boolean logged;

    CircleImageView imageViewAvatar;
    Button buttonName;
    Button buttonLastName;
    Button buttonResult;
    Button buttonShare;
    //ConnectionDetector
    ConnectionDetector connectionDetector;
    //achievement
    public AchievementsClient achievementsClient;

    /**
     * Built in getData from the Graph user id and handed to Picasso as a string.
     */
    URL profile_picture;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without this forwarding the login and share FacebookCallbacks below never receive their
        // results.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_facebook);


        // Must run before the ad branch, which reads czyWyswietlacReklamyFacebook.
        loadPrefFacebook();

        //reklama
        if (czyWyswietlacReklamyFacebook) //czy usuniety reklamy w sklepie
        {
            MobileAds.initialize(this, "ca-app-pub-0000000000000000/0000000000");
            AdView mAdView = findViewById(R.id.adViewTypeFacebook);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        }


        connectionDetector = new ConnectionDetector(this);


        // show() does not block, so onCreate goes on wiring views while the dialog is up; both
        // dismissing and pressing OK finish the activity.
        if (!connectionDetector.isConnected(this)) {
            new CFAlertDialog.Builder(FacebookActivity.this)
                    .setDialogStyle(CFAlertDialog.CFAlertStyle.ALERT)
                    .onDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            finish();
                        }
                    })
                    .setHeaderView(R.layout.cfdialog_imageview_header)
                    .setTitle(R.string.this_section_interntet_access)
                    .setMessage(R.string.connect_to_network_to_save)
                    .addButton(getString(R.string.ok), -1, -1, CFAlertDialog.CFAlertActionStyle.NEGATIVE, CFAlertDialog.CFAlertActionAlignment.END, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            finish();
                        }
                    })
                    .show();
        }


        // Initialized before the CallbackManager and ShareDialog below are created from it.
        FacebookSdk.sdkInitialize(getApplicationContext());

        callbackManager = CallbackManager.Factory.create();

        shareDialog = new ShareDialog(this);


        buttonResult = findViewById(R.id.buttonResult);
        buttonLastName = findViewById(R.id.buttonLastName);
        buttonName = findViewById(R.id.buttonName);

        //achievement
        if (StartScreenActivity.isLogged) {
            // Only created when StartScreenActivity reports a Google sign-in; otherwise it stays
            // null and the share success handler skips the increment.
            achievementsClient = Games.getAchievementsClient(this, GoogleSignIn.getLastSignedInAccount(this));
        }


        buttonShare = findViewById(R.id.buttonShare);

        buttonShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Registered on every click, just before the dialog is shown, so the handlers
                // below cover this share.
                shareDialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() {


                    @Override
                    public void onSuccess(Sharer.Result result) {
                        Toasty.success(FacebookActivity.this, R.string.shares, Toasty.LENGTH_SHORT).show();

                        //achievement
                        if (FacebookActivity.this.achievementsClient != null) {
                            // Each successful share adds one step to the incremental achievement.
                            achievementsClient.increment(getString(R.string.achievement_share_5_results), 1);
                        }
                    }

                    @Override
                    public void onCancel() {
                        // A cancelled share only shows an info toast; nothing else changes.
                        Toasty.info(FacebookActivity.this, R.string.something_went_wrong_try_again, Toasty.LENGTH_SHORT, true).show();
                    }

                    @Override
                    public void onError(FacebookException error) {
                        Toasty.error(FacebookActivity.this, " "+error.getMessage(), Toasty.LENGTH_SHORT).show();
                    }
                });

                // Quote is the resource text, a space and the current score; a score of 42 gives
                // "<text> 42".
                ShareLinkContent content = new ShareLinkContent.Builder()
                        .setQuote(getString(R.string.my_new_result_in_logo) + " " + GameActivity.userPoint)
                        .setContentUrl(Uri.parse("https://play.google.com/store/apps/details?id=easygame.pl.quizgameapp"))
                        .build();

                // When the share dialog cannot show link content, the click does nothing and no
                // callback fires.
                if (ShareDialog.canShow(ShareLinkContent.class)) {
                    shareDialog.show(content);
                }


            }
        });


        imageViewAvatar = findViewById(R.id.avatar);
        LoginButton loginButton = findViewById(R.id.login_button);
        // Requested permissions; the Graph fields asked for below depend on them.
        loginButton.setReadPermissions(Arrays.asList("email", "public_profile"));


        // Callback registration
        loginButton.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {

            @Override
            public void onSuccess(LoginResult loginResult) {

                // Set at once, before the profile request below has answered.
                logged = true;

                loginResult.getAccessToken().getToken();
                GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(),
                        new GraphRequest.GraphJSONObjectCallback() {
                            @Override
                            public void onCompleted(JSONObject object, GraphResponse response) {
                                // The share button only becomes visible once the profile reply
                                // arrives, even if that reply carries no data.
                                buttonShare.setVisibility(View.VISIBLE);
                                getData(object);
                            }
                        });
                Bundle parameters = new Bundle();
                // Field list; getData reads id, first_name and last_name from this reply.
                parameters.putString("fields", "id,email,first_name,last_name");
                request.setParameters(parameters);
                // Runs in the background; the views are filled later from onCompleted.
                request.executeAsync();


            }

            @Override
            public void onCancel() {
                logged = false;
            }

            @Override
            public void onError(FacebookException error) {
                logged = false;
            }
        });


        // A token left from an earlier session starts the login flow again with public_profile
        // only and marks the user as logged.
        if (AccessToken.getCurrentAccessToken() != null) {
            LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile"));
            logged = true;

        } else {
            logged = false;

        }


    }


    /**
     * Fills the profile views from the Graph reply. A missing key throws JSONException and stops
     * at that field, so later views keep their old text; a null object throws a
     * NullPointerException, which the outer catch takes.
     */
    private void getData(JSONObject object) {

        try {
            try {
                // The picture URL asks for a 250 by 250 image of the user id; Picasso shows the
                // placeholder until it loads.
                profile_picture = new URL("https://graph.facebook.com/" + object.getString("id") + "/picture?width=250&height=250");
                Picasso.get().load(profile_picture.toString()).placeholder(R.drawable.v1_avatar_no_name).into(imageViewAvatar);
                //imie
                buttonName.setText(object.getString("first_name"));
                //nazwisko
                buttonLastName.setText(object.getString("last_name"));
                //wynik
                buttonResult.setText(getString(R.string.score_act_fb) + ": " + GameActivity.userPoint);


            } catch (MalformedURLException e1) {
                e1.printStackTrace();
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }



    @Override
    protected void onPause() {
        super.onPause();
        // Saving on every pause stores the latest logged state whenever the screen leaves the
        // foreground.
        savePrefLogged();
    }

    private void savePrefLogged() { // save PREFS
        SharedPreferences sharedPreferences = getSharedPreferences(PREFS_LOGGED, MODE_PRIVATE);

        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(IS_LOGGED, logged);
        // apply() writes in the background and does not report failure.
        editor.apply();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Refreshes the flag, but ads are only loaded in onCreate, so a change shows up the next
        // time the activity is created.
        loadPrefFacebook();

    }

    private void loadPrefFacebook() {

        SharedPreferences sharedPreferences = getSharedPreferences("show_ads", MODE_PRIVATE);
        // Same file and key as the other activities, so one switch governs ads on every screen
        // that reads it.
        czyWyswietlacReklamyFacebook = sharedPreferences.getBoolean("show_ads_or_no", ShopActivity.showAds);

    }

}
