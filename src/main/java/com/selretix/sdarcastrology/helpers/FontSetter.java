/*
 * Uses reflection to overwrite a named static field of Typeface with a typeface loaded from the
 * given asset, so code that later reads that field gets the asset font.
 */
package com.selretix.sdarcastrology.helpers;

import android.content.Context;
import android.graphics.Typeface;

import java.lang.reflect.Field;

/**
 * Replaces one of the static Typeface fields, such as MONOSPACE, with a font from the assets.
 */
public class FontSetter {

    public static void setDefaultFont(Context context, String staticTypefaceFieldName, String fontAssetName) {
        // The font is loaded before the field lookup, so a missing asset throws even when the
        // field name is wrong.
        Typeface font = Typeface.createFromAsset(context.getAssets(), fontAssetName);
        try {
            Field field = Typeface.class.getDeclaredField(staticTypefaceFieldName);
            field.setAccessible(true);
            field.set(null, font);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
    }
}
