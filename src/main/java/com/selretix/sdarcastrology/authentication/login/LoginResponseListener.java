/*
 * Handles the login server's reply, a JSON object whose RESPONSE_STATUS picks the outcome. Status
 * 1 stores the user locally, in preferences and in the UserSession singleton, starts the download
 * service and leaves authentication. Status 0 shows an error toast, and status 2 shows a dialog
 * offering registration through DialogRegisterClickListener. Malformed JSON or a missing key shows
 * the same error toast, and finally always cancels the progress dialog opened by attemptLogin.
 */
package com.selretix.sdarcastrology.authentication.login;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.selretix.sdarcastrology.R;
import com.selretix.sdarcastrology.authentication.AuthenticationActivity;
import com.selretix.sdarcastrology.session.UserSession;
import com.selretix.sdarcastrology.dashboard.DashboardActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The listener class which gets invoked if the server responds after the
 * login request has been fired.
 */
class LoginResponseListener implements Response.Listener {

    final LoginFragment loginFragment;

    LoginResponseListener(LoginFragment loginfragment) {
        loginFragment = loginfragment;
    }

    @Override
    public void onResponse(Object response) {
        // The request is a StringRequest, so Volley delivers the body as a String and the cast
        // holds.
        handleResponse((String) response);
    }

    /**
     * The method which is called by the listener, in order to handle the case
     * of a server error, valid login case and invalid login case together.
     *
     * @param response The response string
     */
    public void handleResponse(String response)
    {
        System.out.println(response.trim());
        try {
            JSONObject jsonObject = new JSONObject(response.trim());
            // getInt throws JSONException when RESPONSE_STATUS is absent or not numeric, which
            // leads to the error toast. Any other number matches no case, and only the progress
            // dialog is closed.
            switch (jsonObject.getInt("RESPONSE_STATUS")) {
                case 1:

                    //Valid user - storing user info and redirecting to dashboard
                    loginFragment.userSession.open();//Opening mini database to store user info
                    // Cleared before adding, so the store holds only the user just logged in. The
                    // email stored is the typed one, not one from the response.
                    loginFragment.userSession.clear();
                    loginFragment.userSession.addUser(jsonObject.getString("USER_ID"), jsonObject.getString("USER_FULL_NAME"), loginFragment.emailField.getText().toString().trim(),
                            jsonObject.getString("USER_MOBILE"), jsonObject.getString("USER_CITY"));
                    loginFragment.userSession.close();//Closing
                    if (loginFragment.rememberMeBox.isChecked()) //IF the user has checked to remember
                    {//then store user email in preferences
                        loginFragment.savePreference("REMEMBER_ME", "1");
                        loginFragment.savePreference("USER_EMAIL", loginFragment.emailField.getText().toString().trim());
                        loginFragment.savePreference("USER_ID", jsonObject.getString("USER_ID"));

                    } else {
                        loginFragment.savePreference("REMEMBER_ME", "0");//else not
                    }
                    // LOGIN_STATUS "1" is written whether or not remember-me is checked; it is the
                    // counterpart of the "0" written when skipping.
                    loginFragment.savePreference("LOGIN_STATUS", "1");
                    UserSession.getInstance().setUserId(jsonObject.getString("USER_ID"));//Storing user id in singleton class
                    // The service is started from a worker thread through
                    // ResponseDownloadRunnable, before the activity is finished below.
                    new Thread(new ResponseDownloadRunnable(this)).start();
                    // Same branching as the skip path, except that fromLogin becomes true here.
                    if(loginFragment.launchDashboard) {
                        //If we have to launch a new Dashboard activity, we do
                        Intent dashboardIntent=new Intent(loginFragment.getActivity(), DashboardActivity.class);
                        loginFragment.startActivity(dashboardIntent);
                        loginFragment.getActivity().finish();
                    }
                    else
                    {
                        //else we just finish the authentication process and let the calling
                        //activity do the job
                        DashboardActivity.fromLogin=true;
                        loginFragment.getActivity().finish();
                    }
                    break;
                case 0:
                    //Server error - show toast message
                    Toast.makeText(loginFragment.getActivity(), "Some Error Occurred..!\nPlease Try again", Toast.LENGTH_SHORT).show();
                    break;

                case 2:
                    //Invalid user - show  appropriate dialog
                    LayoutInflater inflater = LayoutInflater.from(loginFragment.getActivity());
                    // Inflated with a null parent because the dialog supplies its own container.
                    View view = inflater.inflate(R.layout.dialog_login_alert, null);
                    TextView tvAlertTitle, tvAlertMessage;
                    Button btAlertRegister, btAlertLogin;
                    tvAlertTitle = (TextView) view.findViewById(R.id.tvLoginAlertTitle);
                    tvAlertMessage = (TextView) view.findViewById(R.id.tvLoginAlertMessage);
                    btAlertRegister = (Button) view.findViewById(R.id.btLoginAlertRegister);
                    btAlertLogin = (Button) view.findViewById(R.id.btLoginAlertLogin);
                    tvAlertTitle.setText("Email Not Registered!");
                    tvAlertMessage.setText("No account is associated with the entered Email address. Please register first, or re-check the entered Email.");
                    // Only the register button is offered; the login button in the same layout is
                    // hidden.
                    btAlertLogin.setVisibility(View.GONE);

                    //Adding listener to dialog to cancel it and then go to registration page
                    btAlertRegister.setOnClickListener(new DialogRegisterClickListener(this));
                    // The builder and dialog are stored on the fragment so
                    // DialogRegisterClickListener can dismiss this dialog; a later status-2 reply
                    // replaces the stored reference.
                    loginFragment.dialogBuilder = new AlertDialog.Builder(loginFragment.getActivity());
                    loginFragment.dialogBuilder.setView(view);
                    loginFragment.dialogBuilder.setTitle(null);
                    // Cancelable, so Back or a tap outside closes it and leaves the user on the
                    // login form to correct the email.
                    loginFragment.dialogBuilder.setCancelable(true);
                    loginFragment.dialog = loginFragment.dialogBuilder.create();
                    loginFragment.dialog.show();//Display the dialog
                    break;
            }
        } catch (JSONException e) {
            Toast.makeText(loginFragment.getActivity(), "Some Error Occurred..!\nPlease Try again", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        } finally {
            // Runs on every path, including the invalid-user dialog, so the progress dialog never
            // stays up after a response.
            AuthenticationActivity.progressDialog.cancel();
        }
    }

}
