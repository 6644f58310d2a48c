/*
 * A frame layout holding two vertical menu columns, hidden until opened, plus the activity content
 * that attachToActivity moves into it. openMenu shows one column and scales the content around a
 * pivot on the opposite edge. closeMenu restores full size and hides both columns.
 * dispatchTouchEvent measures each gesture's horizontal travel from down to up and opens or closes
 * to match, then passes the event on. The listener, if set, is told after each change.
 */
package com.selretix.sdarcastrology.helpers.residemenu;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;

/**
 * Side menu that attachToActivity wraps around the activity's content. Opening it scales the
 * content down towards the far side and shows the items of that side beside it; a swipe opens or
 * closes it unless that side's swiping is disabled. Side 0 is the left, side 1 the right.
 */
public class ResideMenu extends FrameLayout {

    /**
     * Minimum horizontal travel for a swipe, in dp, converted to pixels with the display density.
     */
    private static final int SWIPE_DISTANCE_DP = 60;

    /**
     * Index 0 holds the left column and index 1 the right. They are added first, so content added
     * later draws above them.
     */
    private final LinearLayout[] menus = new LinearLayout[2];
    /**
     * Sides whose swipe-to-open is turned off. A side added twice changes nothing for contains.
     */
    private final ArrayList<Integer> disabledSwipeDirections = new ArrayList<>();
    private View content;
    private ResideMenuListener menuListener;
    /**
     * The scale applied to both axes when open. 0.5 halves the content.
     */
    private float scaleValue = 0.5f;
    private boolean opened = false;
    private float downX;

    public ResideMenu(Context context) {
        super(context);
        for (int side = 0; side < menus.length; side++) {
            menus[side] = new LinearLayout(context);
            menus[side].setOrientation(LinearLayout.VERTICAL);
            menus[side].setGravity(Gravity.CENTER_VERTICAL);
            menus[side].setVisibility(GONE);
            addView(menus[side], new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT,
                    side == 0 ? Gravity.LEFT : Gravity.RIGHT));
        }
    }

    public void attachToActivity(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // Child 0 of the decor view is the window's content root. It is moved into this layout,
        // and this layout takes its place.
        content = decor.getChildAt(0);
        decor.removeViewAt(0);
        addView(content);
        decor.addView(this, 0);
    }

    public void setBackground(int resId) {
        setBackgroundResource(resId);
    }

    public void setMenuListener(ResideMenuListener menuListener) {
        this.menuListener = menuListener;
    }

    public void setScaleValue(float scaleValue) {
        this.scaleValue = scaleValue;
    }

    /**
     * direction must be 0 or 1. Any other value throws ArrayIndexOutOfBoundsException.
     */
    public void addMenuItem(ResideMenuItem item, int direction) {
        menus[direction].addView(item);
    }

    /**
     * This affects swipes only. A direct call to openMenu still opens that side.
     */
    public void setSwipeDirectionDisable(int direction) {
        disabledSwipeDirections.add(direction);
    }

    public boolean isOpened() {
        return opened;
    }

    public void openMenu(int direction) {
        menus[direction].setVisibility(VISIBLE);
        // 1 - direction is the other side, so only one column is visible at a time.
        menus[1 - direction].setVisibility(GONE);
        // Example: opening the left side (0) pivots on the content's right edge, so the content
        // shrinks toward the right and the left column shows beside it.
        content.setPivotX(direction == 0 ? content.getWidth() : 0);
        content.setPivotY(content.getHeight() / 2f);
        content.setScaleX(scaleValue);
        content.setScaleY(scaleValue);
        opened = true;
        if (menuListener != null)
            menuListener.onMenuOpened();
    }

    public void closeMenu() {
        // Returns early when already closed, so the listener is not told twice.
        if (!opened)
            return;
        content.setScaleX(1f);
        content.setScaleY(1f);
        menus[0].setVisibility(GONE);
        menus[1].setVisibility(GONE);
        opened = false;
        if (menuListener != null)
            menuListener.onMenuClosed();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // Records where the gesture began. The decision is made on release.
            downX = ev.getX();
        } else if (ev.getAction() == MotionEvent.ACTION_UP) {
            // Positive when the finger moved right.
            float distance = ev.getX() - downX;
            // Example: at density 2, a swipe must travel more than 120 px.
            float swipe = SWIPE_DISTANCE_DP * getResources().getDisplayMetrics().density;
            // While open, a long swipe in either direction closes. While closed, a right swipe
            // opens side 0 and a left swipe opens side 1.
            if (opened && Math.abs(distance) > swipe)
                closeMenu();
            else if (!opened && distance > swipe && !disabledSwipeDirections.contains(0))
                openMenu(0);
            else if (!opened && -distance > swipe && !disabledSwipeDirections.contains(1))
                openMenu(1);
        }
        // The event always goes on to the children, so a swipe that opens or closes the menu also
        // reaches the content.
        return super.dispatchTouchEvent(ev);
    }
}
