/*
 * Shared base for screens that puts a custom title view in the action bar and keeps the options
 * menu in step with Firebase sign-in state. onCreate calls setDBs to fetch the auth, database and
 * AuthUI instances, then registers a listener that invalidates the menu on every auth change,
 * which makes Android call onPrepareOptionsMenu to show or hide items. Menu selections start
 * FirebaseUI sign-in, sign out, or open the profile and help screens. onActivityResult handles the
 * sign-in result, shows a toast and logs a login analytics event. Subclasses can read the
 * protected Firebase fields once onCreate has run.
 */
package watch.trigger.android;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.TextViewCompat;

import com.firebase.ui.auth.AuthUI;
import com.firebase.ui.auth.IdpResponse;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.FirebaseDatabase;

import java.util.Arrays;
import java.util.Objects;

import watch.trigger.android.ui.HelpActivity;
import watch.trigger.android.ui.profile.ProfileActivity;

public abstract class BaseActivity extends AppCompatActivity {

    //Request code for the sign-in activity
    private static int RC_SIGN_IN = 1312;

    //Menu Items
    private MenuItem logOut;
    private MenuItem signUp;
    private MenuItem help;
    private MenuItem profile;

    //Firebase Auth API
    private AuthUI mAuthUI;
    /**
     * Kept in a field so onDestroy can remove the same listener instance that onCreate added.
     */
    private FirebaseAuth.AuthStateListener authStateListener;

    /**
     * Set in setDBs and null until then, so subclasses must not use it before super.onCreate has
     * run.
     */
    protected FirebaseAuth mFirebaseAuth;
    /**
     * Cached current user, refreshed in onCreateOptionsMenu, onPrepareOptionsMenu and after
     * sign-in, so it may lag behind the auth state between those calls.
     */
    protected FirebaseUser mUser;
    //Name of current logged in user
    private String mUserName;

    protected FirebaseDatabase mFirebaseDatabase;

    protected FirebaseAnalytics fbAna;

    protected Boolean useTestDb = false;


    /**
     * Builds a tag such as "(MainActivity.java:42)" that names the caller's file and line. It
     * scans the current thread's stack for the getTag frame and takes the frame just after it,
     * which is the caller. If several frames are named getTag, the last match wins.
     */
    public static String getTag(){
        StackTraceElement[] ste = Thread.currentThread().getStackTrace();
        String out = "";
        for (int i = 0; i < ste.length; i++) {
            StackTraceElement s = ste[i];
            if (s.getMethodName().equals("getTag")) {
                out = "("+ste[i + 1].getFileName()+":"+ste[i + 1].getLineNumber()+")";
            }
        }
        return out;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the listener matters because the lambda captures this activity and would
        // otherwise keep calling invalidateOptionsMenu on it after it is destroyed.
        mFirebaseAuth.removeAuthStateListener(authStateListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //TODO: Possibly not the best method to set Title in toolbar
        TextView t = new TextView(getApplicationContext());
        // The title TextView is built in code and installed further down as the action bar's
        // custom view.
        t.setLayoutParams(new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        t.setText(R.string.Title);
        // With a single argument, setTextSize takes the value in scaled pixels.
        t.setTextSize(45);
        t.setMaxLines(1);
        TextViewCompat.setAutoSizeTextTypeWithDefaults(t, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);

        //Initialize Firebase Analytics
        fbAna = FirebaseAnalytics.getInstance(this);

        //Initialize the Firebase Realtime DB, and the AuthUI Login
        setDBs();
        //On Auth State change update the menu
        authStateListener = firebaseAuth -> invalidateOptionsMenu();
        // This must come after setDBs, because mFirebaseAuth is null until setDBs assigns it.
        mFirebaseAuth.addAuthStateListener(authStateListener);

        t.setTextColor(Color.parseColor("#FFFFFF"));
        // Loads the font from the app assets each time an activity is created, and fails if the
        // asset file is absent.
        t.setTypeface(Typeface.createFromAsset(getAssets(), "KGALittleSwag.ttf"));
        // requireNonNull throws if the theme gives no support action bar, so every subclass needs
        // one; the next two calls rely on this check.
        Objects.requireNonNull(getSupportActionBar()).setDisplayOptions(androidx.appcompat.app.ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setCustomView(t);

    }

    /**
     * Protected so a subclass may override it, but onCreate adds the auth listener right after
     * calling it, so an override must still set mFirebaseAuth.
     */
    protected void setDBs(){

        //Declare our Firebase Authorization
        mFirebaseAuth = FirebaseAuth.getInstance();
        mUser = mFirebaseAuth.getCurrentUser();
        //Declare the Firebase Realtime DB
        mFirebaseDatabase = FirebaseDatabase.getInstance();
        //Initialize the AuthUI Login
        mAuthUI = AuthUI.getInstance();
    }

    /**
     * Inflates the menu and caches the four items in fields that onPrepareOptionsMenu reuses. When
     * signed out, help, profile and log out are hidden. When signed in, profile is titled with the
     * first word of the display name, so "First Last" becomes "First".
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        //Inflate the menu
        MenuInflater mi = getMenuInflater();
        mi.inflate(R.menu.search_view_menu_item, menu);

        mUser = FirebaseAuth.getInstance().getCurrentUser();
        logOut = menu.findItem(R.id.logOut);
        signUp = menu.findItem(R.id.signUp);
        profile = menu.findItem(R.id.profile);
        help = menu.findItem(R.id.help);

        if(mUser == null){
            help.setVisible(false);
            profile.setVisible(false);
            logOut.setVisible(false);
        }else{
            mUserName = mUser.getDisplayName();
            if(mUserName != null){
                String formatName = (mUserName.split(" "))[0];
                profile.setTitle(formatName);
            }
            signUp.setVisible(false);
            logOut.setVisible(true);
            profile.setVisible(true);

        }
        return true;
    }

    /**
     * Handles the five known item ids, then always passes the item on to the superclass and
     * returns its result, even for items handled here.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()){
            case R.id.signUp:
                //Check to see if user is logged in already
                if(mFirebaseAuth.getCurrentUser() != null){
                    Toast.makeText(getApplicationContext(),
                            "You're already logged in as " + mUser.getDisplayName(), Toast.LENGTH_SHORT).show();
                }else{
                    //Log the user in
                    logIn();
                }
                break;

            case R.id.logOut:
                logOut();
                break;

            case R.id.profile:
                Intent iProfile = new Intent(this, ProfileActivity.class);
                startActivity(iProfile);
                break;

            case R.id.help:
                Intent iHelp = new Intent(this, HelpActivity.class);
                startActivity(iHelp);
                break;

            // The up arrow enabled in onCreate behaves like the back button.
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Runs each time the menu is invalidated, including from the auth listener, so it re-reads the
     * current user and toggles the items. It relies on the item fields that onCreateOptionsMenu
     * sets first. Unlike onCreateOptionsMenu, it falls back to the title "Profile" when the
     * display name is null.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu){
        mUser = FirebaseAuth.getInstance().getCurrentUser();

        if(mUser == null){
            help.setVisible(false);
            profile.setVisible(false);
            logOut.setVisible(false);
            signUp.setVisible(true);
        }else{
            if(profile != null){
                mUserName = mUser.getDisplayName();
                if(mUserName != null){
                    String formatName = (mUserName.split(" "))[0];
                    profile.setTitle(formatName);
                }
                else {
                    profile.setTitle("Profile");
                }
            }

            signUp.setVisible(false);
            logOut.setVisible(true);
            profile.setVisible(true);

        }
        return true;
    }

    /**
     * Opens the FirebaseUI sign-in screen with Google, Facebook, Twitter, email and phone
     * providers; the result comes back to onActivityResult under RC_SIGN_IN.
     */
    protected void logIn(){
        //Build the FirebaseView
        startActivityForResult(
                mAuthUI.createSignInIntentBuilder()
                        .setAvailableProviders(
                                Arrays.asList(
                                        new AuthUI.IdpConfig.GoogleBuilder().build(),
                                        new AuthUI.IdpConfig.FacebookBuilder().build(),
                                        new AuthUI.IdpConfig.TwitterBuilder().build(),
                                        new AuthUI.IdpConfig.EmailBuilder().build(),
                                        new AuthUI.IdpConfig.PhoneBuilder().build()
                                ))
                        .build(),
                RC_SIGN_IN);

    }

    /**
     * Sign-out runs asynchronously, and mUser is cleared only in its completion callback, while
     * the auth listener separately triggers the menu refresh.
     */
    protected void logOut(){

        mAuthUI
                .signOut(this)
                .addOnCompleteListener(task -> {
                    mUser = null;
                });
    }

    @Override
    protected void onActivityResult(int req, int res, Intent data) {
        super.onActivityResult(req, res, data);

        // Parsed before the request code is checked, and used only for the provider type in the
        // analytics event.
        IdpResponse response = IdpResponse.fromResultIntent(data);
        //User has logged in
        if(req == RC_SIGN_IN){
            String name;
            if(res == RESULT_OK){
                mUser =  FirebaseAuth.getInstance().getCurrentUser();
                // Falls back to "Friend" so the toast never shows null when there is no user or
                // display name.
                if(mUser == null || mUser.getDisplayName() == null){
                    name = "Friend";
                }else{
                    name = mUser.getDisplayName();
                }
                Toast.makeText(getApplicationContext(),
                        "Thank you for logging in " + name, Toast.LENGTH_SHORT).show();
                //Log the analytics
                if(response != null){
                    Bundle b = new Bundle();
                    b.putString(FirebaseAnalytics.Param.METHOD, response.getProviderType());
                    fbAna.logEvent(FirebaseAnalytics.Event.LOGIN, b);
                }

            }else{
                //Probably from canceling Login
                Toast.makeText(getApplicationContext(),
                        "Error while logging in.", Toast.LENGTH_LONG).show();
            }
        }

    }

}
