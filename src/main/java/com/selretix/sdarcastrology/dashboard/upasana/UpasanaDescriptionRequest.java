package com.selretix.sdarcastrology.dashboard.upasana;

import com.a.a.a.o;
import com.a.a.w;
import com.a.a.x;

import java.util.HashMap;
import java.util.Map;

/*** Volley Request Class(Extended {@link com.a.a.a.o} Class) to retrieve upasana description
 */
class UpasanaDescriptionRequest extends o {
    final UpasanaDescriptionFragment fragment;           //Instance of the Outer Class(UpasanaDescriptionFragment)
    final String upasanaId;

    UpasanaDescriptionRequest(UpasanaDescriptionFragment fragment, int method, String url, x myResponseListener, w myErrorListener, String upasanaId) {
        super(method, url, myResponseListener, myErrorListener);
        this.fragment = fragment;
        this.upasanaId = upasanaId;
    }

    //POST parameters of the request
    @Override
    protected Map n() {
        Map params = new HashMap();
        // Sends only the ID captured at construction. It is the same value
        // DescriptionResponseListener later stores the text under.
        params.put("UPASANA_ID", upasanaId);
        return params;
    }
}
