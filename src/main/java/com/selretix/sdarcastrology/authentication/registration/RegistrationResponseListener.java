/*
 * Interprets the server's reply to the registration POST: the trimmed body is parsed as JSON, and
 * its RESPONSE_STATUS integer picks the outcome. Status 0 shows an error toast, 1 confirms success
 * and swaps in the login screen, and 2 builds an already-registered dialog. The progress dialog is
 * cancelled in a finally block.
 */
package com.selretix.sdarcastrology.authentication.registration;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.selretix.sdarcastrology.R;
import com.selretix.sdarcastrology.authentication.AuthenticationActivity;
import com.selretix.sdarcastrology.authentication.login.LoginFragment;

import org.json.JSONException;
import org.json.JSONObject;

class RegistrationResponseListener implements Response.Listener {

    final RegistrationFragment fragment;

    RegistrationResponseListener(RegistrationFragment registrationFragment){
        this.fragment = registrationFragment;
    }

    @Override
    public void onResponse(Object response) {
        // StringRequest delivers the body as a String, so the cast holds for this raw listener
        // type.
        String stringResponse = (String) response;
        handleResponse(stringResponse);
    }

    public void handleResponse(String response) {

        try{
            JSONObject registrationJsonResponse = new JSONObject(response.trim());
            // A missing key or a non-integer value throws JSONException and ends in the catch
            // toast; a body of {"RESPONSE_STATUS":2} with surrounding spaces trims, parses and
            // opens the dialog.
            int responseStatus = registrationJsonResponse.getInt("RESPONSE_STATUS");
            // Any status other than 0, 1 or 2 matches no case, so only the progress dialog is
            // closed.
            switch (responseStatus){
                case 0:
                    Toast.makeText(fragment.getActivity(), "Some Error Occurred..!\nPlease Try again", Toast.LENGTH_SHORT).show();
                    break;
                case 1:
                    Toast.makeText(fragment.getActivity(), "Registration Successfull!", Toast.LENGTH_SHORT).show();
                    // Puts the entered email on the hosting activity's intent under USER_EMAIL,
                    // where code reading that intent after the switch to the login screen can find
                    // it.
                    fragment.getActivity().getIntent().putExtra("USER_EMAIL", fragment.emailField.getText().toString());
                    // Replaced without a back stack entry, so Back does not reopen the completed
                    // form.
                    fragment.getActivity().getFragmentManager().beginTransaction()
                            .replace(R.id.flAuthenticationContainer, new LoginFragment())
                            .commit();
                    break;
                case 2:
                    View loginAlertView = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.dialog_login_alert, null);
                    TextView titleField = loginAlertView.findViewById(R.id.tvLoginAlertTitle);
                    TextView messageField = loginAlertView.findViewById(R.id.tvLoginAlertMessage);
                    Button registerButton = loginAlertView.findViewById(R.id.btLoginAlertRegister);
                    Button loginButton = loginAlertView.findViewById(R.id.btLoginAlertLogin);

                    titleField.setText("User email already registered! ");
                    messageField.setText("This Email address is already registered with app. Please login with the entered Email address, or Register using a new Email address.");

                    // The dialog layout has a register button; it is hidden so that only login is
                    // offered.
                    registerButton.setVisibility(View.GONE);
                    // Receives this listener, not the fragment, and reaches the dialog through
                    // this listener's fragment field.
                    loginButton.setOnClickListener(new LoginAlertClickListener(this));

                    fragment.dialogBuilder = new AlertDialog.Builder(fragment.getActivity());
                    fragment.dialogBuilder.setView(loginAlertView);
                    fragment.dialogBuilder.setTitle(null);
                    fragment.dialogBuilder.setCancelable(true);

                    // Stored on the fragment so LoginAlertClickListener can dismiss it.
                    fragment.dialog = fragment.dialogBuilder.create();
                    fragment.dialog.show();
                    break;
            }
        }catch(JSONException e){
            Toast.makeText(fragment.getActivity(), "Some Error Occurred..!\nPlease Try again", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }finally {
            AuthenticationActivity.progressDialog.cancel();
        }

    }
}
