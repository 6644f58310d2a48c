/*
 * Shows a form for attaching an upasana to the user's profile: a count field, a time-of-day
 * spinner and an upasana spinner filled from the local upasana store. The save listener validates
 * the form and, when online, calls submitUpasana. The request it posts reads the current widget
 * selections and the reminder field from this fragment, and so does the success handler. On
 * success the response listener writes the row to the local my-upasana store, resets the form and
 * pops back to the list.
 */
package com.selretix.sdarcastrology.dashboard.upasana2;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.Toast;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.DefaultRetryPolicy;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.selretix.sdarcastrology.R;
import com.selretix.sdarcastrology.dashboard.DashboardActivity;
import com.selretix.sdarcastrology.database.MyUpasanaStore;
import com.selretix.sdarcastrology.database.UpasanaStore;
import com.selretix.sdarcastrology.helpers.EmptyFieldChecker;
import com.selretix.sdarcastrology.helpers.volley.AppController;

public class AddUpasanaFragment extends Fragment {

    EditText countInput;
    Spinner timeSpinner, upasanaNameSpinner;
    private Switch reminderSwitch;
    private Button saveButton;
    /**
     * reminder is set by the save listener just before submit. upasanaIds runs parallel to the
     * name spinner's entries, so a spinner position indexes the matching id.
     */
    String reminder, upasanaIds[];
    MyUpasanaStore upasanaDatabase;
    private UpasanaStore upasanaNameStore;
    private Tracker tracker;
    /**
     * Entry 0 is a placeholder; validateInput rejects position 0, so only the four real times are
     * ever sent.
     */
    private String timeOptions[] = {"--select--", "Dawn", "Morning", "Evening", "Night"};

    public AddUpasanaFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_add_upasana, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // casting views
        countInput = (EditText) view.findViewById(R.id.etAddUpasanaCount);
        timeSpinner = (Spinner) view.findViewById(R.id.spAddUpasanaTime);
        upasanaNameSpinner = (Spinner) view.findViewById(R.id.spAddUpasanaUpasanaName);
        reminderSwitch = (Switch) view.findViewById(R.id.swAddUpasanaReminder);
        saveButton = (Button) view.findViewById(R.id.btAddUpasanaSave);

        // initializing database store
        upasanaDatabase = new MyUpasanaStore(getActivity());
        upasanaNameStore = new UpasanaStore(getActivity());

        // analytics
        tracker = AppController.getInstance().getDefaultTracker();
        tracker.setScreenName("Add upasana to profile Screen");
        tracker.send(new HitBuilders.ScreenViewBuilder().build());

        // populating upasana name spinner
        upasanaNameStore.open();
        // Ids and names are read in one open session and the store is closed once both are loaded.
        // Index i of upasanaIds is taken to match spinner entry i, which relies on getAllIds and
        // getAllNames returning rows in the same order.
        upasanaIds = upasanaNameStore.getAllIds();
        upasanaNameSpinner.setAdapter(new ArrayAdapter<String>(getActivity(), R.layout.spinner_item, upasanaNameStore.getAllNames()));
        upasanaNameStore.close();

        // populating time Spinner
        timeSpinner.setAdapter(new ArrayAdapter<String>(getActivity(), R.layout.spinner_item, timeOptions));

        saveButton.setOnClickListener(new SaveClickListener(AddUpasanaFragment.this));
    }

    /**
     * Checks the count first, then the time, and toasts only the first failure found. Returns true
     * only when the count is non-blank and a time above position 0 is chosen. The upasana spinner
     * is not checked, so its first entry is a valid choice.
     */
    final boolean validateInput() {
        if (new EmptyFieldChecker().isEmpty(countInput)) {
            Toast.makeText(getActivity(), "Count Cannot be Blank..!", Toast.LENGTH_SHORT).show();
        }
        else {
            if (timeSpinner.getSelectedItemPosition() == 0) {
                Toast.makeText(getActivity(), "Please select a Time!", Toast.LENGTH_SHORT).show();
            }
            else
                return true;
        }

        return false;
    }

    /**
     * Shows the shared dashboard progress dialog before queuing a POST (method 1). The create
     * response listener or error listener cancels the dialog, so every outcome of the request must
     * reach one of them.
     */
    final void submitUpasana() {
        DashboardActivity.progressDialog.show();

        // Creating String request (POST)
        StringRequest createRequest = new CreateRequest(
                AddUpasanaFragment.this, 1,
                "http://server.example/api/updated/create_my_upasana.php",
                new CreateResponseListener(AddUpasanaFragment.this),
                new CreateErrorListener(AddUpasanaFragment.this)
        );

        // timeout in ms, no retries, backoff multiplier
        createRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 0, 1f));

        // Adding String request to request queue
        AppController.getInstance().addToRequestQueue(createRequest, "Horoscope and Kundali Guidance by Sample Studio");
    }

    /**
     * Returns all three inputs to their first entries, which puts the time spinner back on the
     * placeholder.
     */
    final void resetForm() {
        countInput.setText("");
        timeSpinner.setSelection(0);
        upasanaNameSpinner.setSelection(0);
    }
}
