/*
 * Shows the registration form and drives sign-up. onViewCreated wires text watchers and click
 * listeners; the submit listener calls validateInputs and, when it passes, submitRegistration.
 * That method checks connectivity, shows the activity's shared progress dialog and queues a POST
 * whose body RegistrationRequest builds from this fragment's fields. The response and error
 * listeners close that progress dialog and then report the outcome, move to the login screen, or
 * show an already-registered dialog kept in this fragment's dialog fields.
 */
package com.selretix.sdarcastrology.authentication.registration;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.DefaultRetryPolicy;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.selretix.sdarcastrology.R;
import com.selretix.sdarcastrology.authentication.AuthenticationActivity;
import com.selretix.sdarcastrology.helpers.EmptyFieldChecker;
import com.selretix.sdarcastrology.helpers.volley.AppController;
import com.selretix.sdarcastrology.helpers.volley.ConnectivityChecker;

public class RegistrationFragment extends Fragment {

    /**
     * Package-private, so the request, listeners and text watchers in this package can reach these
     * views through the fragment reference they hold.
     */
    EditText userNameField, emailField, mobileField, cityField;
    TextInputLayout userNameLayout, emailLayout, mobileLayout, cityLayout;
    private TextView loginLink;
    private Button signUpButton;
    private Tracker tracker;
    public static Boolean isRegistrationOpen = true;

    /**
     * Filled in by RegistrationResponseListener when the server reports the email as taken;
     * LoginAlertClickListener later dismisses this dialog through it.
     */
    AlertDialog.Builder dialogBuilder;
    AlertDialog dialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_registration, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        userNameField = view.findViewById(R.id.etRegistrationUserName);
        emailField = view.findViewById(R.id.etRegistrationEmailID);
        mobileField = view.findViewById(R.id.etRegistrationMobileNumber);
        cityField = view.findViewById(R.id.etRegistrationCity);
        signUpButton = view.findViewById(R.id.btRegistrationSignUp);
        loginLink = view.findViewById(R.id.tvRegistrationLoginLink);
        userNameLayout = view.findViewById(R.id.tilRegistrationUserName);
        cityLayout = view.findViewById(R.id.tilRegistrationCity);
        emailLayout = view.findViewById(R.id.tilRegistrationEmailID);
        mobileLayout = view.findViewById(R.id.tilRegistrationMobileNumber);

        // A screen-view hit is sent every time the view is created, so coming back to this form
        // counts again.
        tracker = AppController.getInstance().getDefaultTracker();
        tracker.setScreenName("Registration Screen");
        tracker.send(new HitBuilders.ScreenViewBuilder().build());

        userNameField.addTextChangedListener(new UserNameTextWatcher(this));
        emailField.addTextChangedListener(new EmailTextWatcher(this));
        mobileField.addTextChangedListener(new MobileNumberTextWatcher(this));
        cityField.addTextChangedListener(new CityTextWatcher(this));

        signUpButton.setOnClickListener(new SubmitClickListener(this));
        loginLink.setOnClickListener(new LoginLinkClickListener(this));
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so at most one layout gets an
     * error per call. For example, a filled name, an empty mobile and a bad email yield only
     * mobileLayout's error and false. The email format is checked only once the name, mobile, city
     * and email fields all pass the empty check.
     */
    final boolean validateInputs() {
        boolean isValid = false;
        if (new EmptyFieldChecker().isEmpty(userNameField)) {
            userNameLayout.setError("Cannot be Blank..!");
        } else if (new EmptyFieldChecker().isEmpty(mobileField)) {
            mobileLayout.setError("Cannot be Blank..!");
        } else if (new EmptyFieldChecker().isEmpty(cityField)) {
            cityLayout.setError("Cannot be Blank..!");
        } else if (new EmptyFieldChecker().isEmpty(emailField)) {
            emailLayout.setError("Cannot be Blank..!");
        } else if (!new EmptyFieldChecker().isValidEmail(emailField)) {
            emailLayout.setError("Invalid Email!");
        } else {
            isValid = true;
        }
        return isValid;
    }

    /**
     * When offline, only a toast appears: no progress dialog is shown and nothing is queued.
     */
    final void submitRegistration() {
        ConnectivityChecker connectivityChecker = new ConnectivityChecker();
        ConnectivityManager connectivityManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);

        if (connectivityChecker.isOnline(connectivityManager)) {

            // Shown before queueing; the error listener and the response listener's finally block
            // both cancel it.
            AuthenticationActivity.progressDialog.show();
            // method 1 is POST
            StringRequest registrationRequest = new RegistrationRequest(this, 1, "https://northstar.example/app/registration_new.php", new RegistrationResponseListener(this), new RegistrationErrorListener(this));
            // 5 s timeout, no retries
            registrationRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 0, 1.0f));

            // With zero retries the 1.0 backoff multiplier never takes effect, so a failure
            // reaches the error listener after a single attempt.
            AppController.getInstance().addToRequestQueue(registrationRequest, "Horoscope and Kundali Guidance by SDARC");

        } else Toast.makeText(getActivity(), "Check internet connection", Toast.LENGTH_SHORT).show();

    }
}
