/*
 * Int constants that name the card view's base, dark and light styles.
 */
package android.support.v7.cardview;

public final class R$style
{
    public static final int CardView = 2131493047;
    public static final int CardView_Dark = 2131493048;
    public static final int CardView_Light = 2131493049;
}
