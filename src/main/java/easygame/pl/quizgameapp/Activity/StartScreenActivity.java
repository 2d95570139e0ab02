/*
 * Launcher with three buttons: one opens LevelActivity, one flips the static PLAY_SOUND flag and
 * relabels itself, and one tries a silent Play Games sign-in whose outcome is stored in the static
 * isLogged flag. Both flags are static, so other screens read whatever this screen last set.
 */
package easygame.pl.quizgameapp.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import easygame.pl.quizgameapp.R;

import es.dmoral.toasty.Toasty;

/**
 * Launcher screen: play opens the pack picker, the sound button turns every screen's sounds on or
 * off, and the Google button signs in to Play Games.
 */
public class StartScreenActivity extends AppCompatActivity {

    /**
     * Starts true, so the first tap of the sound button turns sounds off.
     */
    public static boolean PLAY_SOUND = true;
    /**
     * False until a sign-in attempt completes; each later attempt overwrites it with that
     * attempt's result.
     */
    public static boolean isLogged;

    private Button buttonSound;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_screen);

        Button buttonPlay = findViewById(R.id.buttonPlay);
        buttonPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(StartScreenActivity.this, LevelActivity.class));
            }
        });

        buttonSound = findViewById(R.id.buttonSound);
        // Labels the button before any tap, since the static flag may already have been flipped on
        // an earlier visit.
        showSoundState();
        buttonSound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PLAY_SOUND = !PLAY_SOUND;
                showSoundState();
            }
        });

        Button buttonSignIn = findViewById(R.id.buttonSignIn);
        buttonSignIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                signInToGames();
            }
        });
    }

    private void showSoundState() {
        // The label names the current state, not the action a tap would take.
        buttonSound.setText(PLAY_SOUND ? R.string.sound_on : R.string.sound_off);
    }

    private void signInToGames() {
        // silentSignIn shows no account picker; it succeeds only for an account that has already
        // granted access, and otherwise ends in the error branch.
        GoogleSignIn.getClient(this, GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN).silentSignIn()
                .addOnCompleteListener(new OnCompleteListener<GoogleSignInAccount>() {
                    @Override
                    public void onComplete(@NonNull Task<GoogleSignInAccount> task) {
                        // A failed attempt also resets isLogged to false, even after an earlier
                        // success.
                        isLogged = task.isSuccessful();
                        if (isLogged) {
                            Toasty.success(StartScreenActivity.this, R.string.signed_in, Toasty.LENGTH_SHORT).show();
                        } else {
                            Toasty.error(StartScreenActivity.this, getString(R.string.sign_in_failed), Toasty.LENGTH_SHORT).show();
                        }
                    }
                });
    }
}
