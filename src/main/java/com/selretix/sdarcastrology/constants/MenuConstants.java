/*
 * Parallel constant arrays for the menu and horoscope screens: menuTitles with menuIcons (eight
 * each), and zodiacNames with zodiacKeys and zodiacIcons (twelve each). Within each group, the
 * arrays have equal length and matching order.
 */
package com.selretix.sdarcastrology.constants;

import com.selretix.sdarcastrology.R;

public interface MenuConstants {
     static final String[] menuTitles = {
              "Horoscope", "Northstar Newsfeed", "Daily Upasana", "My Upasana",
              "Choghadiya", "Rahu Kaal", "Navgraha", "Navratna"
    };

    /**
     * The trailing comma after the last icon adds no element, so the array still has eight
     * entries.
     */
    static final int[] menuIcons = {
              R.drawable.ic_menu_horoscope, R.drawable.ic_menu_post, R.drawable.ic_menu_upasana, R.drawable.ic_menu_upasana_routine,
              R.drawable.ic_menu_choghadiya, R.drawable.ic_menu_rahukaal, R.drawable.ic_menu_navgraha, R.drawable.ic_menu_navratna, 
    };
    
    static final String[] zodiacNames = {
    			"Aries", "Taurus", "Gemini", "Cancer",
    			"Leo", "Virgo", "Libra", "Scorpio",
    			"Sagittarius", "Capricorn", "Aquarius", "Pisces" 
    		};
    
    /**
     * Lower-case forms of zodiacNames in the same order; for example, index 8 gives "Sagittarius"
     * and "sagittarius".
     */
    static final String[] zodiacKeys = {
    			"aries", "taurus", "gemini", "cancer",
    			"leo", "virgo", "libra", "scorpio",
    			"sagittarius", "capricorn", "aquarius", "pisces"
    		};
    
    static final int[] zodiacIcons = {
  			  R.drawable.ic_horoscope_aries, R.drawable.ic_horoscope_taurus, R.drawable.ic_horoscope_gemini, R.drawable.ic_horoscope_cancer,
			  R.drawable.ic_horoscope_leo, R.drawable.ic_horoscope_virgo, R.drawable.ic_horoscope_libra, R.drawable.ic_horoscope_scorpion, 
			  R.drawable.ic_horoscope_saggatarius, R.drawable.ic_horoscope_capricon, R.drawable.ic_horoscope_aquarius, R.drawable.ic_horoscope_pisces 
  		};

    static final String[] forecastPeriods = {"Today", "Week", "Month", "Year"};
    
    /**
     * Seven entries, not in clock order. Each span also occurs in ChoghadiyaTables.timeSlots, and
     * "6.00 to 7.30" is the only slot from that list that is absent.
     */
    static final String[] sessionTimes = {
			"Evening 4.30 to 6.00", "Morning 7.30 to 9.00", "Afternoon 3.00 to 4.30", "Afternoon 12.00 to 1.30",
			"Afternoon 1.30 to 3.00", "Morning 10.30 to 12.00", "Morning 9.00 to 10.30" 
	};
}
