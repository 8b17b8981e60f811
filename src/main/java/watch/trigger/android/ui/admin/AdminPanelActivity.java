/*
 * Runs an admin screen backed by Firebase Realtime Database: it reads the "admin/triggerList"
 * children and the "admin/Categories" list once each, shows the triggers in a RecyclerView, and
 * lets the admin add a trigger or edit one, giving it a name and a set of checked categories. Both
 * reads are wrapped in RxJava Observables that run on the io scheduler and deliver on the main
 * thread, so all view and dialog work happens in the onNext callbacks. The KCategory objects from
 * the category read are shared by the add and edit dialogs, which read each one's selected flag
 * when Save is pressed. Separate buttons promote a user by UID and call the "recountMovies" HTTPS
 * callable.
 */
package watch.trigger.android.ui.admin;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.Task;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.GenericTypeIndicator;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.functions.FirebaseFunctions;
import com.orhanobut.logger.Logger;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import watch.trigger.android.BaseActivity;
import watch.trigger.android.R;
import watch.trigger.android.adapters.AdminTriggerAdapter;
import watch.trigger.android.adapters.CategoryAdapter;
import watch.trigger.android.interfaces.ClickListener;
import watch.trigger.android.testtriggermodel.KCategory;
import watch.trigger.android.testtriggermodel.KTrigger;

/**
 * Holds the database references and the category state that the asynchronous callbacks fill in
 * after onCreate returns; the category fields stay null until their read completes.
 */
public class AdminPanelActivity extends BaseActivity {

  /**
   * adminDB points at the "admin" node, which holds triggerList, Categories, adminUIDs and
   * adminUsers; userDB points at "users" and is written only by the promotion dialog.
   */
  private DatabaseReference adminDB, userDB;
  /**
   * Rebuilt in the category onNext, one name per emitted KCategory, in list order.
   */
  private ArrayList<String> categoryNames;
  /**
   * Null until the category read emits, which is why a tap on a trigger row checks it first.
   */
  private ArrayList<KCategory> categoryList;
  private AdminTriggerAdapter mAdapter;
  private RecyclerView adminTriggerRV;
  /**
   * Gets its click listener only once the categories arrive, so taps before then do nothing.
   */
  private Button openDialog;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_admin_panel);
    adminTriggerRV = findViewById(R.id.adminTriggers_rv);
    openDialog = findViewById(R.id.addTriggerButton);
    Button promoteUserDialog = findViewById(R.id.promoteUser);
    Button recount = findViewById(R.id.recount);

    // Both references are set before either Observable is subscribed, because the Observable
    // bodies read adminDB when the io scheduler runs them.
    adminDB = FirebaseDatabase.getInstance().getReference("admin");
    userDB = FirebaseDatabase.getInstance().getReference("users");
    // Built once and reused for every tap, so its EditText keeps whatever UID was last typed.
    AlertDialog userPromotionDialog = getPromoteUserDialog();
    promoteUserDialog.setOnClickListener(v -> userPromotionDialog.show());
    recount.setOnClickListener(v -> recount());

    // Gets all current triggers
    getAdminTriggers()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<ArrayList<KTrigger>>() {
          @Override
          public void onSubscribe(Disposable d) {

          }

          // add trigger to recyclerview
          @Override
          public void onNext(@NonNull ArrayList<KTrigger> triggers) {
            // Built from the emitted list; getAdminTriggers emits at most once, so this runs at
            // most once per onCreate.
            mAdapter = new AdminTriggerAdapter(triggers, new ClickListener() {
              @Override
              public void onPositionClicked(View view, int position) {
                // Like the add button, a row opens nothing until the categories have loaded.
                if (categoryList == null) return;
                // position indexes the same triggers list the adapter was built from, so the
                // tapped row maps to its own KTrigger.
                final KTrigger trigger = triggers.get(position);
                final ArrayList<String> selectedCategories = trigger.getCategory();
                final LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                // Inflated again on each tap, so each edit dialog gets its own name field and
                // category list view rather than sharing the add dialog's.
                final View custom = inflater.inflate(R.layout.add_trigger_layout, findViewById(R.id.layout_root));
                final EditText triggerID = custom.findViewById(R.id.trigger_id);
                final RecyclerView categoryRV = custom.findViewById(R.id.rvCategory);
                categoryRV.setLayoutManager(new LinearLayoutManager(AdminPanelActivity.this, LinearLayoutManager.VERTICAL, false));
                triggerID.setText(trigger.getTriggerName());
                // Highlights in recycler view category assigned to trigger
                for (KCategory c : categoryList) {
                  // Resets every shared KCategory to match this trigger: for a trigger with
                  // categories [A], A is turned on and all others off, overwriting whatever an
                  // earlier dialog left.
                  c.setSelected(selectedCategories.contains(c.getCategoryName()));
                }
                CategoryAdapter categoryAdapter = new CategoryAdapter(categoryList);
                categoryRV.setAdapter(categoryAdapter);
                // selectedCategories is handed on as the list that Save clears and refills from
                // the checked flags.
                AlertDialog editAlert = getEditAlertDialog(trigger, categoryList, custom, triggerID, selectedCategories);
                editAlert.show();
              }

              @Override
              public void onLongClicked(View view, int position) {
              }
            });
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(AdminPanelActivity.this, LinearLayoutManager.VERTICAL, false);
            adminTriggerRV.setLayoutManager(linearLayoutManager);
            adminTriggerRV.setAdapter(mAdapter);
          }

          @Override
          public void onError(@NonNull Throwable e) {
            // Errors, including a cancelled database read, are only logged, and no adapter is set.
            Logger.e("err: %s", e.getLocalizedMessage());
          }

          @Override
          public void onComplete() {

          }
        });
    // Retrieve Categories from Database, collect their names and build the add-trigger dialog
    getCategories()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<ArrayList<KCategory>>() {
          @Override
          public void onSubscribe(Disposable d) {

          }

          @Override
          public void onNext(@NonNull ArrayList<KCategory> categories) {
            // A new list per emission rather than appending to an older one.
            categoryNames = new ArrayList<>();
            // Copies the emitted list into a field so later row clicks on the trigger list can
            // reuse the same KCategory objects.
            categoryList = new ArrayList<>(categories);
            for (KCategory c : categories) {
              categoryNames.add(c.getCategoryName());
            }
            final LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            // Inflated once here and reused on every open of the add dialog, so the name typed
            // last time stays in the field.
            final View custom = inflater.inflate(R.layout.add_trigger_layout, findViewById(R.id.layout_root));
            final EditText triggerID = custom.findViewById(R.id.trigger_id);
            final RecyclerView categoryRV = custom.findViewById(R.id.rvCategory);
            categoryRV.setLayoutManager(new LinearLayoutManager(AdminPanelActivity.this, LinearLayoutManager.VERTICAL, false));
            // Keeps track of selected categories for each trigger
            ArrayList<String> selectedItems = new ArrayList<>();
            // The add dialog gets the emitted list itself, not the categoryList copy, though both
            // hold the same KCategory objects.
            CategoryAdapter categoryAdapter = new CategoryAdapter(categories);
            categoryRV.setAdapter(categoryAdapter);
            // alert dialog with an edittext & recyclerview with checkboxes to assign category to trigger
            AlertDialog alertDialog = getAddAlertDialog(categories, custom, triggerID, selectedItems);
            // Only now does the add button get a listener, because the dialog needs the loaded
            // categories.
            openDialog.setOnClickListener(v -> alertDialog.show());
          }

          @Override
          public void onError(@NonNull Throwable e) {
            Logger.e("err: %s", e.getLocalizedMessage());
          }

          @Override
          public void onComplete() {

          }
        });
  }


  /**
   * The positive button writes three values for the entered UID: role "pope" under
   * users/<uid>/userInfo, "pope" under admin/adminUIDs/<uid> and 1 under admin/adminUsers/<uid>.
   * The UID is used as typed, without trimming, and the toast shows as soon as the writes are
   * issued, without waiting for them.
   */
  private AlertDialog getPromoteUserDialog() {
    final EditText userUID = new EditText(this);
    userUID.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
    return new AlertDialog.Builder(this)
        .setTitle("Enter UID of User To Promote")
        .setView(userUID)
        .setPositiveButton("Kk", (dialog, which) -> {
          String uid = userUID.getText().toString();
          userDB.child(uid).child("userInfo").child("role").setValue("pope");
          adminDB
              .child("adminUIDs")
              .child(uid)
              .setValue("pope");
          adminDB.child("adminUsers").child(uid).setValue(1);
          Toast.makeText(this, "UID ENTERED: " + uid, Toast.LENGTH_SHORT).show();
        })
        .setCancelable(true)
        .create();
  }


  /**
   * On Save, the names of categories whose flag is set are collected, a new key is taken and the
   * KTrigger is written under admin/triggerList/<key>. Example: with A and C checked and the name
   * " x ", it writes id = key, triggerName = "x", category = [A, C].
   */
  private AlertDialog getAddAlertDialog(final ArrayList<KCategory> categories, final View custom, final EditText triggerID,
      final ArrayList<String> selectedItems) {
    AlertDialog.Builder alert = new AlertDialog.Builder(this);
    alert.setView(custom);
    alert
        .setPositiveButton("Save", (dialog, which) -> {
          String trigger = triggerID.getText().toString().trim();
          dialog.dismiss();
          //selectedItems var holds the selected categories for the trigger
          for (KCategory c : categories) {
            if (c.isSelected()) {
              selectedItems.add(c.getCategoryName());
            }
          }
          // push().getKey() generates a unique, time-ordered key on the device without writing
          // anything; the node is written only by the setValue below.
          String key = adminDB.push().getKey();
          KTrigger t = new KTrigger();
          t.setId(key);
          t.setTriggerName(trigger);
          t.setCategory(selectedItems);
          adminDB.child("triggerList").child(key).setValue(t);
          // Cleared after the write is issued so the next Save in this reused dialog starts from
          // an empty list.
          selectedItems.clear();
        });
    alert
        .setNegativeButton("Cancel", (dialog, which) -> dialog.dismiss());
    return alert.create();
  }

  /**
   * Save overwrites only the triggerName and category children of the node at
   * admin/triggerList/<id>, leaving its other fields as they are, and updates the in-memory
   * KTrigger so the row object matches what was written.
   */
  private AlertDialog getEditAlertDialog(final KTrigger trigger, final ArrayList<KCategory> categories, final View custom, final EditText triggerID,
      final ArrayList<String> selectedItems) {
    AlertDialog.Builder alert = new AlertDialog.Builder(this);
    alert.setView(custom);
    alert
        .setPositiveButton("Save", (dialog, which) -> {
          String tName = triggerID.getText().toString().trim();
          dialog.dismiss();
          // Drop the previous categories so the saved list reflects the current selection only
          selectedItems.clear();
          //selectedItems var holds the selected categories for the trigger
          for (KCategory c : categories) {
            if (c.isSelected()) {
              selectedItems.add(c.getCategoryName());
            }
          }
          String key = trigger.getId();
          trigger.setTriggerName(tName);
          trigger.setCategory(selectedItems);
          // Two separate setValue calls, so the name and category writes are applied independently
          // rather than as one atomic update.
          adminDB.child("triggerList").child(key).child("triggerName").setValue(tName);
          adminDB.child("triggerList").child(key).child("category").setValue(selectedItems);
        });
    alert
        .setNegativeButton("Cancel", (dialog, which) -> dialog.dismiss());
    return alert.create();
  }

  /**
   * Reads admin/Categories once and maps the whole node to a list of KCategory through the type
   * indicator below.
   */
  private Observable<ArrayList<KCategory>> getCategories() {
    // Emits at most one list and never calls onComplete. A cancelled read reaches the subscriber
    // as an error.
    return Observable.create(emitter -> {
      // An anonymous subclass keeps the generic element type past erasure, so Firebase can map
      // each element to a KCategory.
      GenericTypeIndicator<ArrayList<KCategory>> t = new GenericTypeIndicator<ArrayList<KCategory>>() {
      };
      adminDB.
          child("Categories")
          .addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
              ArrayList<KCategory> categories = dataSnapshot.getValue(t);
              emitter.onNext(categories);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
              emitter.onError(databaseError.toException());
            }
          });
    });
  }

  // Gets all currently active assigned triggers
  private Observable<ArrayList<KTrigger>> getAdminTriggers() {
    // Each child of triggerList becomes one KTrigger in snapshot order, which is by key, so push
    // keys list triggers in the order they were created. A node with no children emits an empty
    // list.
    return Observable.create(emitter -> {
      GenericTypeIndicator<ArrayList<KTrigger>> t = new GenericTypeIndicator<ArrayList<KTrigger>>() {
      };
      final ArrayList<KTrigger> triggerList = new ArrayList<>();
      adminDB
          .child("triggerList")
          .addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
              for (DataSnapshot ds : dataSnapshot.getChildren()) {
                KTrigger trigger = ds.getValue(KTrigger.class);
                triggerList.add(trigger);
              }
              // Emits once, even when the list is empty; onComplete is never called, so the
              // subscriber relies on onNext alone.
              emitter.onNext(triggerList);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
              emitter.onError(databaseError.toException());
            }
          });
    });
  }

  /**
   * Calls the "recountMovies" callable with no data and turns its result data into a string; the
   * recount button's listener ignores the returned Task.
   */
  public Task<String> recount() {
    return FirebaseFunctions.getInstance()
        .getHttpsCallable("recountMovies")
        .call()
        .continueWith(task -> {
          // This continuation runs on either success or failure, but if the task
          // has failed then getResult() will throw an Exception which will be
          // propagated down.
          return String.valueOf(task.getResult().getData());
        });
  }

}
