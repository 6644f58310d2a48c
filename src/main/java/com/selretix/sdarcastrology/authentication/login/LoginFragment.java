/*
 * Drives the login screen. onViewCreated binds the views, starts TokenTask to fetch a GCM token in
 * the background, restores a remembered email and wires the skip, register and submit listeners. A
 * valid submit, when online, posts a LoginRequest, and LoginResponseListener or LoginErrorListener
 * finishes the flow. The helper classes read and write this fragment's package-visible fields
 * directly, so those fields must be set before any listener fires. Preferences are stored as
 * strings, with "0" for any missing key.
 */
package com.selretix.sdarcastrology.authentication.login;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.design.widget.TextInputLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.DefaultRetryPolicy;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.selretix.sdarcastrology.R;
import com.selretix.sdarcastrology.authentication.AuthenticationActivity;
import com.selretix.sdarcastrology.database.UserStore;
import com.selretix.sdarcastrology.helpers.EmptyFieldChecker;
import com.selretix.sdarcastrology.helpers.volley.AppController;
import com.selretix.sdarcastrology.helpers.volley.ConnectivityChecker;

/**
 * The Class that represents the Login screen of the app. This class
 * provides the immediate options of - login here, register here or skip.
 *
 */
public class LoginFragment extends Fragment {
    EditText emailField;
    CheckBox rememberMeBox;
    private Button loginButton;
    private TextView skipView, registerView;
    private SharedPreferences preferences;
    private SharedPreferences.Editor preferencesEditor;
    /**
     * Local user store that LoginResponseListener opens, clears, fills and closes on a successful
     * login.
     */
    UserStore userSession;
    private Tracker tracker;

    GoogleCloudMessaging gcmClient;
    TextInputLayout emailLayout;
    AlertDialog.Builder dialogBuilder;
    /**
     * Set by LoginResponseListener when the unregistered-email dialog is shown, and dismissed by
     * DialogRegisterClickListener.
     */
    AlertDialog dialog;
    /**
     * Starts empty and is overwritten by TokenTask from a background thread. A login sent before
     * that finishes, or after the fetch fails with IOException, carries an empty GCM_ID.
     */
    String gcmToken="";
    /**
     * Static, so every LoginFragment shares the choice between opening the dashboard and just
     * finishing; it is true unless changed elsewhere.
     */
    public static Boolean launchDashboard = true;
    public static boolean loginInProgress = false;

    /**
     * Attempts the login activity with the specified values.
     */
    final void attemptLogin()
    {
        //Checking connectivity before attempting request
        ConnectivityChecker checker=new ConnectivityChecker();
        ConnectivityManager manager= (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Connectivity is checked before anything visible happens, so an offline submit gets only
        // a toast and no progress dialog.
        if(checker.isOnline(manager))
        {
            AuthenticationActivity.progressDialog.show();//Showing progress dialog

            // Method 1 is a Volley POST. Its body comes from LoginRequest.getParams when the queue
            // sends it, so it reads the email field and token as they are at that moment, not when
            // this line runs.
            StringRequest request=new LoginRequest(this,1,"http://backend.example/app/login.php", new LoginResponseListener(this) ,
                    new LoginErrorListener(this));

            //Setting up time and retries
            request.setRetryPolicy(new DefaultRetryPolicy(5000, 0, 1.0F));

            //Adding request to queue
            AppController.getInstance().addToRequestQueue(request, "Horoscope and Kundali Guidance by Example Astro");
        }
        else
        {
            Toast.makeText(getActivity(),"Check internet connection",Toast.LENGTH_SHORT).show();//Notifying no connectivity
        }
    }

    /**
     * Validates the typed email.
     *
     * @return True, if successful
     */
    final boolean validateEmail() {
        // Only the first failing check is reported, on the layout rather than the field: a blank
        // field is reported instead of an invalid format.
        boolean isValid=false;
        if(new EmptyFieldChecker().isEmpty(emailField)) emailLayout.setError("Cannot be Blank..!");
        else if(!new EmptyFieldChecker().isValidEmail(emailField)) emailLayout.setError("Invalid Email!");
        else isValid=true;
        return isValid;
    }

    public String getPreference(String shared_key)
    {
        if(preferences==null)
        {
            preferences= PreferenceManager.getDefaultSharedPreferences(getActivity());
        }
        // Preferences are loaded lazily. A missing key returns "0", so callers treat "1" as set.
        return preferences.getString(shared_key,"0");
    }
    public void setSoftInputAdjust() {
        // Keeps the soft keyboard hidden once a valid submit starts the login request.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }
    public void savePreference(String shared_key,String value)
    {
        // Both the preferences and the editor are rebuilt if either is missing. onViewCreated sets
        // only the preferences, so the first save always creates the editor here.
        if(preferences==null || preferencesEditor==null)
        {
            preferences= PreferenceManager.getDefaultSharedPreferences(getActivity());
            preferencesEditor=preferences.edit();
        }
        preferencesEditor.putString(shared_key, value);
        // apply makes the value visible at once through this SharedPreferences but writes it to
        // disk asynchronously.
        preferencesEditor.apply();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_login,
                container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //Initialising variables
        emailField=(EditText)view.findViewById(R.id.etLoginEmail);
        emailLayout=(TextInputLayout)view.findViewById(R.id.tilLoginEmail);
        rememberMeBox=(CheckBox)view.findViewById(R.id.cbLoginRememberMe);
        loginButton=(Button)view.findViewById(R.id.btLoginLogin);
        skipView=(TextView)view.findViewById(R.id.tvLoginSkip);
        registerView=(TextView)view.findViewById(R.id.tvLoginRegisterHere);
        preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        userSession=new UserStore(getActivity());

        //Getting instance id & token for GCM notifications
        TokenTask token = new TokenTask(this);
        // Runs alongside the rest of setup, so gcmToken is filled some time after this method
        // returns.
        token.execute(new String[0]);

        //if user had chosen to remember him, then fill in previous data
        rememberMeBox.setChecked(true);
        tracker = AppController.getInstance().getDefaultTracker();
        tracker.setScreenName("Login Screen");
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
        // The box is already checked unconditionally above, so this branch only restores the saved
        // email when REMEMBER_ME is "1".
        if (getPreference("REMEMBER_ME").equals("1")) {
            rememberMeBox.setChecked(true);
            emailField.setText(getPreference("USER_EMAIL"));
        }

        //If email is sent by intent from any of the activities, its directly
        //put in the email edittext
        if(getActivity().getIntent().hasExtra("USER_EMAIL") && getActivity().getIntent().getStringExtra("USER_EMAIL")!=null)
        {
            // Applied after the remembered email, so an email passed in by the launching intent
            // takes precedence.
            emailField.setText(getActivity().getIntent().getStringExtra("USER_EMAIL"));

        }
        //Adding textwatcher to email field to remove error icon, as user starts typing
        emailField.addTextChangedListener(new EmailTextWatcher(this));

        //If register view is clicked, the RegistrationFragment is shown
        registerView.setOnClickListener(new RegisterClickListener(this));

        //Skipping the login and directing to the home page
        skipView.setOnClickListener(new LoginClickListener(this));

        //Submit button click
        loginButton.setOnClickListener(new SubmitClickListener(this));

    }
}
