/*
 * Handles the server reply to a create request by parsing the body as JSON; RESPONSE_STATUS picks
 * the path. Status 1 stores the new row locally under the server-issued MY_UPASANA_ID, clears the
 * form and returns to the list. Status 0 or unparsable JSON shows a retry toast. The progress
 * dialog is cancelled on every path.
 */
package com.selretix.sdarcastrology.dashboard.upasana2;

import android.widget.Toast;

import com.android.volley.Response;
import com.selretix.sdarcastrology.dashboard.DashboardActivity;

import org.json.JSONException;
import org.json.JSONObject;

class CreateResponseListener implements Response.Listener {
    final AddUpasanaFragment fragment;

    CreateResponseListener(AddUpasanaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object response) {
        String jsonObject = (String) response;

        handleResponse(jsonObject);
    }

    public void handleResponse(String jsonString) {
        try {
            JSONObject json = new JSONObject(jsonString.trim());

            // A status other than 1 or 0 matches no case, so nothing happens apart from the dialog
            // being cancelled.
            switch(json.getInt("RESPONSE_STATUS")) {
                case 1:
                    fragment.upasanaDatabase.open();
                    // Only the new id is taken from the reply. The other columns are read again
                    // from the form, which still holds what was sent.
                    fragment.upasanaDatabase.addMyUpasana(json.getString("MY_UPASANA_ID"),
                            fragment.upasanaIds[fragment.upasanaNameSpinner.getSelectedItemPosition()],
                            fragment.upasanaNameSpinner.getSelectedItem().toString().trim(),
                            fragment.timeSpinner.getSelectedItem().toString().trim(),
                            fragment.countInput.getText().toString().trim(),
                            fragment.reminder);
                    fragment.upasanaDatabase.close();
                    
                    fragment.resetForm();
                    Toast.makeText(fragment.getActivity(), "Upasana added to profile!", Toast.LENGTH_SHORT).show();
                    // Popping returns to the list screen, whose view is created again and so
                    // re-reads the local store, including the new row.
                    fragment.getActivity().getFragmentManager().popBackStack();

                    break;

                case 0:
                    Toast.makeText(fragment.getActivity(), "Some Error Occurred..!\nPlease Try again", Toast.LENGTH_SHORT).show();

                    break;
            }
        }
        catch (JSONException e) {
            Toast.makeText(fragment.getActivity(), "Some Error Occurred..!\nPlease Try again", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
        finally {
            // finally ensures the dialog is cancelled even after a JSON error or a status with no
            // matching case.
            DashboardActivity.progressDialog.cancel();
        }
    }
}
