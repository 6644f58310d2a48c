package com.selretix.sdarcastrology.dashboard.upasana;

import android.widget.Toast;

import com.android.volley.Response;
import com.selretix.sdarcastrology.dashboard.DashboardActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * ResponseListener Class For Volley Request {@link UpasanaDescriptionRequest}
 */
class DescriptionResponseListener implements Response.Listener {
    final UpasanaDescriptionFragment fragment;        //Instance of the Outer(UpasanaDescriptionFragment) Class
    final String upasanaId;     //Reference for upasanaId of the obtained JSONObjects

    DescriptionResponseListener(UpasanaDescriptionFragment fragment, String upasanaId) {
        super();
        this.fragment = fragment;
        this.upasanaId = upasanaId;
    }

    @Override
    public void onResponse(Object response) {  //Called on success of Volley Request
        // The response is cast to String; parseResponse trims it first, so leading and trailing
        // whitespace does not break parsing.
        String myResponse = (String) response;
        parseResponse(myResponse);
    }

    /*** Method To parse String response from Volley Request into JSONObjects
     *
     * @param response String representation of server response in the form of JSON Object
     */
    public void parseResponse(String response) {
        try {
            JSONObject upasana = new JSONObject(response.trim());   //Getting JSONObjects of fetched data
            // A missing RESPONSE_STATUS throws JSONException. A status other than 0 or 1 changes
            // nothing on screen, but finally still cancels the dialog.
            switch (upasana.getInt("RESPONSE_STATUS")) {//Response status code
                case 0:     //Response Status = 0
                    Toast.makeText(fragment.getActivity(), "Some Error Occurred..!" +
                            "\nPlease Try again", Toast.LENGTH_SHORT).show();
                    break;
                case 1:     //Response Status = 1
                    // Saved before it is shown, so the next opening finds a value other than "0"
                    // and reads from the store. The response key here is UPASANA_DESC.
                    fragment.database.open();                   //Opening SQLite Database
                    //Save Upasana in Upasana SQLite Database
                    fragment.database.updateDescription(upasanaId, upasana.getString("UPASANA_DESC"));
                    fragment.database.close();                  //Closing SQLite Database
                    fragment.descriptionView.setText(upasana.getString("UPASANA_DESC")); //Setting upasana description
                    break;
            }
        } catch (JSONException e) {
            //JSON Parsing Error
            e.printStackTrace();
            // Same message as status 0; finally below cancels the dialog on every path.
            Toast.makeText(fragment.getActivity(), "Some Error Occurred..!" + "\nPlease Try again", Toast.LENGTH_SHORT).show();
        } finally {
            //cancelling progress prompt
            DashboardActivity.progressDialog.cancel();
        }
    }
}
