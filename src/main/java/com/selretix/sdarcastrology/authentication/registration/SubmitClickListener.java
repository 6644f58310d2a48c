/*
 * Sends the registration only when validateInputs returns true; otherwise the layout error it set
 * is all the user sees.
 */
package com.selretix.sdarcastrology.authentication.registration;

import android.view.View;

class SubmitClickListener implements View.OnClickListener {

    final RegistrationFragment fragment;

    SubmitClickListener(RegistrationFragment registrationFragment){
        this.fragment = registrationFragment;
    }

    @Override
    public void onClick(View view){
        if(fragment.validateInputs()){
            fragment.submitRegistration();
        }
    }
}
