package com.selretix.sdarcastrology.dashboard.upasana;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.Response;

import java.util.HashMap;
import java.util.Map;

/*** Volley Request Class(Extended {@link com.android.volley.toolbox.StringRequest} Class) to retrieve upasana description
 */
class UpasanaDescriptionRequest extends StringRequest {
    final UpasanaDescriptionFragment fragment;           //Instance of the Outer Class(UpasanaDescriptionFragment)
    final String upasanaId;

    UpasanaDescriptionRequest(UpasanaDescriptionFragment fragment, int method, String url, Response.Listener myResponseListener, Response.ErrorListener myErrorListener, String upasanaId) {
        super(method, url, myResponseListener, myErrorListener);
        this.fragment = fragment;
        this.upasanaId = upasanaId;
    }

    //POST parameters of the request
    @Override
    protected Map getParams() {
        Map params = new HashMap();
        // Sends only the ID captured at construction. It is the same value
        // DescriptionResponseListener later stores the text under.
        params.put("UPASANA_ID", upasanaId);
        return params;
    }
}
