/*
 * Hosts the home grid. onViewCreated binds a HomeAdapter over the menu constants and hands clicks
 * to HomeItemClickListener. That listener calls back into openFragment to switch screens, or into
 * showLoginDialog for entries that need a login. The dialog's buttons dismiss it through the
 * package-visible loginDialog field before opening authentication.
 */
package com.selretix.sdarcastrology.dashboard.home;

import android.app.AlertDialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.selretix.sdarcastrology.R;
import com.selretix.sdarcastrology.constants.MenuConstants;
import com.selretix.sdarcastrology.helpers.volley.AppController;

public class HomeFragment extends Fragment {
    private AlertDialog.Builder dialogBuilder;
    /**
     * Package-visible so the login and register listeners can dismiss it; it holds only the dialog
     * from the latest showLoginDialog call.
     */
    AlertDialog loginDialog;
    private GridView gridView;
    /**
     * Package-visible so the click listener can send events with it.
     */
    Tracker tracker;

    /**
     * Builds a new dialog on every call; it can be cancelled by tapping outside it or pressing
     * back.
     */
    final void showLoginDialog(){
        LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
        // The root is null because the dialog, not a parent view, hosts this layout.
        View view = layoutInflater.inflate(R.layout.dialog_login_alert, null);

        Button registerButton = (Button) view.findViewById(R.id.btLoginAlertRegister);
        Button loginButton = (Button) view.findViewById(R.id.btLoginAlertLogin);

        registerButton.setOnClickListener(new OpenRegisterListener(this));
        loginButton.setOnClickListener(new OpenLoginListener(this));

        dialogBuilder = new AlertDialog.Builder(getActivity());
        dialogBuilder.setView(view);
        dialogBuilder.setTitle(null);
        dialogBuilder.setCancelable(true);
        loginDialog = dialogBuilder.create();

        loginDialog.show();
    }

    final void openFragment(Fragment fragment){
        // Both calls are queued on the same manager and run in order. The whole back stack is
        // cleared first, so pressing back reverses only this single replace instead of walking
        // through earlier screens.
        getActivity().getFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        getActivity().getFragmentManager().beginTransaction().replace(R.id.container, fragment).
                setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN).addToBackStack(null).commit();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home,container,false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        gridView = (GridView) view.findViewById(R.id.gvHome);

        tracker = AppController.getInstance().getDefaultTracker();
        tracker.setScreenName("Home Screen");
        tracker.send(new HitBuilders.ScreenViewBuilder().build());

        HomeAdapter adapter = new HomeAdapter(getActivity(), MenuConstants.menuTitles,
                MenuConstants.menuIcons);
        gridView.setAdapter(adapter);

        gridView.setOnItemClickListener(new HomeItemClickListener(this));
    }
}
