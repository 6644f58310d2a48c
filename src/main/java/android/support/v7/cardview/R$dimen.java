/*
 * Int constants that name the card view's inset shadow, default elevation and default radius
 * dimensions.
 */
package android.support.v7.cardview;

public final class R$dimen
{
    public static final int cardview_compat_inset_shadow = 2131427443;
    public static final int cardview_default_elevation = 2131427444;
    public static final int cardview_default_radius = 2131427445;
}
