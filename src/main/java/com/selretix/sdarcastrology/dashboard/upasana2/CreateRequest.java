/*
 * Volley string request that posts a new profile upasana. Its form parameters are built at send
 * time from the user session and the live state of the add form.
 */
package com.selretix.sdarcastrology.dashboard.upasana2;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.Response;
import com.selretix.sdarcastrology.session.UserSession;

import java.util.HashMap;
import java.util.Map;

class CreateRequest extends StringRequest {
    final AddUpasanaFragment fragment;

    CreateRequest(AddUpasanaFragment fragment, int method, String url, Response.Listener listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.fragment = fragment;
    }

    // POST parameters of the request
    @Override
    protected Map getParams() {
        Map<String, String> params = new HashMap<>();

        params.put("USER_ID", UserSession.getInstance().getUserId());
        // The spinner position indexes the parallel upasanaIds array, so the id and the name sent
        // describe the same entry.
        params.put("UPASANA_ID", fragment.upasanaIds[fragment.upasanaNameSpinner.getSelectedItemPosition()]);
        params.put("UPASANA_NAME", fragment.upasanaNameSpinner.getSelectedItem().toString().trim());
        params.put("MY_UPASANA_TIME", fragment.timeSpinner.getSelectedItem().toString().trim());
        // These values are read when Volley builds the request body, not in the constructor, so
        // they reflect the form at send time.
        params.put("MY_UPASANA_COUNT", fragment.countInput.getText().toString().trim());
        params.put("MY_UPASANA_REMINDER", fragment.reminder);

        return params;
    }
}
