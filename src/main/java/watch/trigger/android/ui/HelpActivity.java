/*
 * Support-ticket form screen. On creation it binds the form views, configures a Retrofit builder
 * with RxJava2 and Gson, fills the type spinner, and asks the backend for the signed-in user's
 * profile to prefill name and email. Submitting builds a Ticket from the fields and maps the
 * spinner label to a type and a project. The ticket is posted only if checkTicket accepts it, and
 * a looping loader animation shows until the request succeeds or fails. The same builder serves
 * the prefill call and every submission.
 */
package watch.trigger.android.ui;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.snackbar.Snackbar;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.orhanobut.logger.Logger;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import watch.trigger.android.BaseActivity;
import watch.trigger.android.R;
import watch.trigger.android.api.TriggerWatchAPI;
import watch.trigger.android.model.GetUIDResponse;
import watch.trigger.android.model.Ticket;
import watch.trigger.android.model.TicketResponse;

public class HelpActivity extends BaseActivity {

    /**
     * Configured once in onCreate and built again by each submit, so onCreate must finish before
     * the submit button can work.
     */
    Retrofit.Builder builder;

    TextView textView;
    Spinner typeSpinner;
    EditText email;
    EditText firstName;
    EditText lastName;
    EditText title;
    EditText description;
    Button helpSubmitButton;
    ImageView loaderIV;
    ConstraintLayout topLayout;

    /**
     * Frame animation taken from loaderIV's background; the cast in onCreate throws unless that
     * background is an AnimationDrawable.
     */
    AnimationDrawable loaderIV_AD;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        textView = findViewById(R.id.textView);
        typeSpinner = findViewById(R.id.spinner);
        email = findViewById(R.id.email);
        firstName = findViewById(R.id.firstName);
        lastName = findViewById(R.id.lastName);
        title = findViewById(R.id.subject);
        description = findViewById(R.id.description);
        helpSubmitButton = findViewById(R.id.helpSubmitButton);
        loaderIV = findViewById(R.id.loaderIV);
        topLayout = findViewById(R.id.topLayout);

        loaderIV_AD = (AnimationDrawable) loaderIV.getBackground();

        builder = new Retrofit.Builder();
        builder.baseUrl("https://backend.example");
        builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        builder.addConverterFactory(GsonConverterFactory.create());
        // Spinner labels. On submit each label is lowercased to form the ticket type, except "New
        // Trigger Suggestion", which becomes "trigger".
        List<String> categories = new ArrayList<>();
        categories.add("Feedback");
        categories.add("Bug");
        categories.add("Feature");
        categories.add("Design");
        categories.add("New Trigger Suggestion");

        Retrofit fb_retrofit = builder.build();
        TriggerWatchAPI fb_client = fb_retrofit.create(TriggerWatchAPI.class);
        // mUser is dereferenced here without a check, so a signed-in user must already be set when
        // this screen is created.
        Observable<GetUIDResponse> fb_call = fb_client.getUID(mUser.getUid());
        // The request runs on the io scheduler and results arrive on the main thread. A failure is
        // only logged, and the fields are left for the user to fill in.
        fb_call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetUIDResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(GetUIDResponse r) {
                        runOnUiThread(() -> {
                            if (r.getValid()) {
                                firstName.setText(r.getFirstName());
                                lastName.setText(r.getLastName());
                                email.setText(r.getEmail());
                            }
                            // Without a valid backend profile, it falls back to the signed-in
                            // user's display name and email; the last name stays blank, and
                            // checkTicket later fills in a placeholder.
                            if (!r.getValid() && mUser != null) {
                                firstName.setText(mUser.getDisplayName());
                                email.setText(mUser.getEmail());
                            }
                        });
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.e("err: %s", e.getLocalizedMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, categories);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        typeSpinner.setAdapter(adapter);
        helpSubmitButton.setOnClickListener(view -> onViewClicked());
    }

    /**
     * Run by the submit button. The loader starts before validation, so the branch for a rejected
     * ticket has to stop it again.
     */
    public void onViewClicked() {
        loaderIV.setVisibility(View.VISIBLE);
        loaderIV_AD.start();

        Retrofit retrofit = builder.build();
        TriggerWatchAPI client = retrofit.create(TriggerWatchAPI.class);
        Ticket t = new Ticket();
        t.setFb_user_id(mUser.getUid());
        t.setEmail(email.getText().toString());
        t.setFirst_name(firstName.getText().toString());
        t.setLast_name(lastName.getText().toString());
        // matches must cover the whole string, and the label holds no regex metacharacters, so
        // this is an exact-label test. Example: "Bug" gives type "bug" and project "android"; "New
        // Trigger Suggestion" gives "trigger" and "android-main".
        if (typeSpinner.getSelectedItem().toString().matches("New Trigger Suggestion")) {
            t.setType("trigger");
        } else {
            t.setType(typeSpinner.getSelectedItem().toString().toLowerCase());
        }
        if (t.getType().matches("trigger") || t.getType().matches("feature")) {
            t.setProject("android-main");
        } else {
            t.setProject("android");
        }
        t.setSubject(title.getText().toString());
        t.setDescription(description.getText().toString());

        // Validation runs on the built ticket rather than on the raw fields, because checkTicket
        // may rewrite the last name in it.
        if (checkTicket(t)) {
            // Disabling the button blocks a second submission until onNext or onError enables it
            // again.
            helpSubmitButton.setEnabled(false);
            client.createTicket(t).
                    subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<TicketResponse>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(TicketResponse ticketResponse) {
                            // Success: stop the loader, re-enable submit, and offer a link made by
                            // appending the response's link path to the tickets host.
                            loaderIV_AD.stop();
                            loaderIV.setVisibility(View.INVISIBLE);
                            helpSubmitButton.setEnabled(true);
                            Snackbar.make(findViewById(android.R.id.content), "Thanks so much for submitting a ticket.  You'll receive an email shortly.", Snackbar.LENGTH_LONG)
                                    .setAction("View Ticket", view -> {
                                        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://tickets.example" + ticketResponse.getLink()));
                                        startActivity(i);
                                    })
                                    .show();
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Failure resets the same UI state as success, so the user can retry,
                            // and then shows the generic network message.
                            loaderIV_AD.stop();
                            loaderIV.setVisibility(View.INVISIBLE);
                            helpSubmitButton.setEnabled(true);
                            Logger.e("err: %s", e.getLocalizedMessage());
                            Snackbar.make(findViewById(android.R.id.content), R.string.network_issues, Snackbar.LENGTH_LONG).show();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else {
            // Rejected ticket: checkTicket has already shown its toast, and the button was never
            // disabled, so only the loader needs undoing.
            loaderIV_AD.stop();
            loaderIV.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Checks run in a fixed order, required fields first and then lengths, and only the first
     * failure is reported, through one reused toast. An empty last name is not an error: it
     * becomes a placeholder that fits the 30-character limit. A field of only spaces is not empty,
     * so it passes. Example: an empty email together with a 40-character first name reports only
     * the missing email.
     */
    public Boolean checkTicket(Ticket t) {
        Toast t_err = Toast.makeText(this, "", Toast.LENGTH_LONG);
        if (t.getEmail().isEmpty()) {
            t_err.setText("Email is a required field");
            t_err.show();
            return false;
        }
        if (t.getFirst_name().isEmpty()) {
            t_err.setText("First name is a required field");
            t_err.show();
            return false;
        }
        if (t.getLast_name().isEmpty()) {
            t.setLast_name("LastName");
        }
        if (t.getSubject().isEmpty()) {
            t_err.setText("Title is a required field");
            t_err.show();
            return false;
        }
        if (t.getDescription().isEmpty()) {
            t_err.setText("Description is a required field");
            t_err.show();
            return false;
        }

        // Length limits count chars and are checked only once every required field is present:
        // email 60, names 30, subject 80, description 2000.
        if (t.getEmail().length() > 60) {
            t_err.setText("You really should get a shorter email address (Max 60 characters)");
            t_err.show();
            return false;
        }
        if (t.getFirst_name().length() > 30) {
            t_err.setText("First name is longer than our ticket tracker allows (Max 30 characters)");
            t_err.show();
            return false;
        }
        if (t.getLast_name().length() > 30) {
            t_err.setText("Last name is longer than our ticket tracker allows (Max 30 characters)");
            t_err.show();
            return false;
        }
        if (t.getSubject().length() > 80) {
            t_err.setText("Ticket subject line is too long (Max 80 characters)");
            t_err.show();
            return false;
        }
        if (t.getDescription().length() > 2000) {
            t_err.setText("Ticket description is too long (Max 2000 characters)");
            t_err.show();
            return false;
        }
        return true;
    }
}
