/*
 * Int constants that name the card view's background and shadow colors.
 */
package android.support.v7.cardview;

public final class R$color
{
    public static final int cardview_dark_background = 2131623959;
    public static final int cardview_light_background = 2131623960;
    public static final int cardview_shadow_end_color;
    public static final int cardview_shadow_start_color;
    
    static {
        // These are set in this block rather than at declaration, so they are not compile-time
        // constants and are read at run time.
        cardview_shadow_start_color = 2131623962;
        cardview_shadow_end_color = 2131623961;
    }
}
