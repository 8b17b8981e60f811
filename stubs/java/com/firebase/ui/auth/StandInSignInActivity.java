/*
 * Stand-in sign-in screen written for this app (Trigger Watch); it takes the place of FirebaseUI's
 * provider picker. No identity provider or Firebase service is contacted: a person types a name and
 * an email, and "Sign in" signs that user into the FirebaseAuth stand-in with a uid derived from
 * the email. The views are built in code, no resources are used. Registered in the app manifest as
 * com.firebase.ui.auth.StandInSignInActivity.
 */
package com.firebase.ui.auth;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

public class StandInSignInActivity extends Activity {

    static final String EXTRA_THEME = "com.firebase.ui.auth.standin.THEME";
    static final String EXTRA_PROVIDERS = "com.firebase.ui.auth.standin.PROVIDERS";
    static final String EXTRA_PROVIDER_TYPE = "com.firebase.ui.auth.standin.PROVIDER_TYPE";

    /** View ids of the form, for tests. */
    public static final int NAME_FIELD_ID = 0x00a71001;
    public static final int EMAIL_FIELD_ID = 0x00a71002;
    public static final int SIGN_IN_BUTTON_ID = 0x00a71003;

    private EditText nameField;
    private EditText emailField;

    /** "uid-" plus the first 24 hex digits of SHA-256 of the trimmed, lower-cased email. */
    public static String uidForEmail(String email) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256")
                    .digest(email.trim().toLowerCase(Locale.ROOT).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder("uid-");
            for (int i = 0; i < 12; i++) {
                sb.append(String.format(Locale.ROOT, "%02x", digest[i] & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        int theme = getIntent().getIntExtra(EXTRA_THEME, 0);
        if (theme != 0) {
            setTheme(theme);
        }
        super.onCreate(savedInstanceState);
        // Back or leaving the screen without signing in gives RESULT_CANCELED and no data.
        setResult(RESULT_CANCELED);

        int pad = Math.round(16 * getResources().getDisplayMetrics().density);
        LinearLayout column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setPadding(pad, pad, pad, pad);

        TextView title = new TextView(this);
        title.setText("Sign in (stand-in, no provider is contacted)");
        column.addView(title);

        String[] providers = getIntent().getStringArrayExtra(EXTRA_PROVIDERS);
        if (providers != null && providers.length > 0) {
            TextView offered = new TextView(this);
            offered.setText("Offered providers: " + TextUtils.join(", ", providers));
            column.addView(offered);
        }

        nameField = new EditText(this);
        nameField.setId(NAME_FIELD_ID);
        nameField.setHint("Name");
        nameField.setSingleLine(true);
        nameField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
        column.addView(nameField);

        emailField = new EditText(this);
        emailField.setId(EMAIL_FIELD_ID);
        emailField.setHint("Email");
        emailField.setSingleLine(true);
        emailField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        column.addView(emailField);

        Button signIn = new Button(this);
        signIn.setId(SIGN_IN_BUTTON_ID);
        signIn.setText("Sign in");
        signIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signIn();
            }
        });
        column.addView(signIn);

        ScrollView scroll = new ScrollView(this);
        scroll.addView(column);
        setContentView(scroll);
    }

    /** An empty email is refused on the field; an empty name signs in without a display name. */
    private void signIn() {
        String email = emailField.getText().toString().trim();
        String name = nameField.getText().toString().trim();
        if (email.isEmpty()) {
            emailField.setError("Enter an email");
            return;
        }
        FirebaseAuth.signInForStandIn(uidForEmail(email), name.isEmpty() ? null : name, email);
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_PROVIDER_TYPE, "password"));
        finish();
    }
}
