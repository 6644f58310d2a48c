/*
 * Constant lookup tables: timeSlots lists eight 1.5-hour ranges, and fourteen arrays, a day one
 * and a night one for each weekday, each hold eight names. Every name entry is a Latin word
 * followed by a Unicode-escaped form in parentheses. Names repeat within a table, so a name alone
 * does not identify a position. Interface fields are implicitly public, static and final, but
 * final fixes only the array reference, so an element written by any caller would be seen
 * everywhere.
 */
package com.selretix.sdarcastrology.constants;

public interface ChoghadiyaTables {
	/**
	 * Labels carry no AM or PM; the ranges run from 12.00 round to 12.00, so index 0 is "From
	 * 12.00 to 1.30" and index 7 is "From 10.30 to 12.00".
	 */
	static final String[] timeSlots = {
			"From 12.00 to 1.30", "From 1.30 to 3.00", "From 3.00 to 4.30", "From 4.30 to 6.00",
			"From 6.00 to 7.30", "From 7.30 to 9.00", "From 9.00 to 10.30", "From 10.30 to 12.00"
	};

	/**
	 * At index 3 this holds Shubh while timeSlots holds "From 4.30 to 6.00"; in all seven day
	 * tables, index 4 repeats the name at index 2, here Udvega.
	 */
	static final String[] sundayDayChoghadiya =
		{"Kaal (\u0915\u093e\u0932)", "Labh (\u0932\u093e\u092d)", "Udvega (\u0909\u0926\u094d\u0935\u0947\u0917)",
					"Shubh (\u0936\u0941\u092d)", "Udvega (\u0909\u0926\u094d\u0935\u0947\u0917)",
					"Chal (\u091a\u0932)", "Labh (\u0932\u093e\u092d)", "Amrut (\u0905\u092e\u0943\u0924)"};
	
	/**
	 * Shubh appears at indices 1 and 4, and Rog at indices 2 and 7.
	 */
	static final String[] sundayNightChoghadiya =
                  {"Kaal (\u0915\u093e\u0932)", "Shubh (\u0936\u0941\u092d)",  "Rog (\u0930\u094b\u0917)",
                  			"Udvega (\u0909\u0926\u094d\u0935\u0947\u0917)", "Shubh (\u0936\u0941\u092d)",
                  			"Amrut (\u0905\u092e\u0943\u0924)", "Chal (\u091a\u0932)", "Rog (\u0930\u094b\u0917)"};
	
	/**
	 * Index 0 is Udvega and index 7 is Rog; Amrut fills indices 2 and 4.
	 */
	static final String[] mondayDayChoghadiya = 
                 {"Udvega (\u0909\u0926\u094d\u0935\u0947\u0917)", "Shubh (\u0936\u0941\u092d)", 
                 			"Amrut (\u0905\u092e\u0943\u0924)", "Chal (\u091a\u0932)",
                 			"Amrut (\u0905\u092e\u0943\u0924)", "Kaal (\u0915\u093e\u0932)", 
                 			"Shubh (\u0936\u0941\u092d)", "Rog (\u0930\u094b\u0917)"};
	
	static final String[] mondayNightChoghadiya = 
                 {"Udvega (\u0909\u0926\u094d\u0935\u0947\u0917)", "Chal (\u091a\u0932)", "Labh (\u0932\u093e\u092d)",
					"Amrut (\u0905\u092e\u0943\u0924)", "Chal (\u091a\u0932)", "Rog (\u0930\u094b\u0917)",
					"Kaal (\u0915\u093e\u0932)", "Labh (\u0932\u093e\u092d)"};
	
	
	/**
	 * Rog fills indices 2 and 4, and Chal fills indices 1 and 6.
	 */
	static final String[] tuesdayDayChoghadiya = 
                 {"Amrut (\u0905\u092e\u0943\u0924)", "Chal (\u091a\u0932)", "Rog (\u0930\u094b\u0917)",
					"Kaal (\u0915\u093e\u0932)", "Rog (\u0930\u094b\u0917)", "Udvega (\u0909\u0926\u094d\u0935\u0947\u0917)",
					"Chal (\u091a\u0932)", "Labh (\u0932\u093e\u092d)"};
	
	static final String[] tuesdayNightChoghadiya = 
                 {"Amrut (\u0905\u092e\u0943\u0924)", "Kaal (\u0915\u093e\u0932)", "Shubh (\u0936\u0941\u092d)",
					"Rog (\u0930\u094b\u0917)", "Kaal (\u0915\u093e\u0932)", "Labh (\u0932\u093e\u092d)",
					"Udvega (\u0909\u0926\u094d\u0935\u0947\u0917)", "Shubh (\u0936\u0941\u092d)"};
				
	/**
	 * Labh fills indices 2 and 4, and Kaal fills indices 1 and 6.
	 */
	static final String[] wednesdayDayChoghadiya = 
                 {"Rog (\u0930\u094b\u0917)", "Kaal (\u0915\u093e\u0932)", "Labh (\u0932\u093e\u092d)",
					"Udvega (\u0909\u0926\u094d\u0935\u0947\u0917)", "Labh (\u0932\u093e\u092d)",
					"Amrut (\u0905\u092e\u0943\u0924)", "Kaal (\u0915\u093e\u0932)", "Shubh (\u0936\u0941\u092d)"};

	static final String[] wednesdayNightChoghadiya = 
              {"Udvega (\u0909\u0926\u094d\u0935\u0947\u0917)", "Shubh (\u0936\u0941\u092d)", "Amrut (\u0905\u092e\u0943\u0924)",
					"Chal (\u091a\u0932)", "Rog (\u0930\u094b\u0917)", "Udvega (\u0909\u0926\u094d\u0935\u0947\u0917)",
					"Chal (\u091a\u0932)", "Labh (\u0932\u093e\u092d)"};
				
	/**
	 * Shubh fills indices 2 and 4, and Udvega fills indices 1 and 6.
	 */
	static final String[] thursdayDayChoghadiya = 
              {"Labh (\u0932\u093e\u092d)", "Udvega (\u0909\u0926\u094d\u0935\u0947\u0917)", "Shubh (\u0936\u0941\u092d)",
					"Amrut (\u0905\u092e\u0943\u0924)", "Shubh (\u0936\u0941\u092d)", "Rog (\u0930\u094b\u0917)",
					"Udvega (\u0909\u0926\u094d\u0935\u0947\u0917)", "Chal (\u091a\u0932)"};

    static final String[] thursdayNightChoghadiya =
              {"Labh (\u0932\u093e\u092d)", "Amrut (\u0905\u092e\u0943\u0924)", "Kaal (\u0915\u093e\u0932)",
					"Shubh (\u0936\u0941\u092d)", "Amrut (\u0905\u092e\u0943\u0924)", "Chal (\u091a\u0932)",
					"Rog (\u0930\u094b\u0917)", "Kaal (\u0915\u093e\u0932)"};
	
	/**
	 * Chal fills indices 2 and 4, and Amrut fills indices 1 and 6.
	 */
	static final String[] fridayDayChoghadiya = 
              {"Shubh (\u0936\u0941\u092d)", "Amrut (\u0905\u092e\u0943\u0924)", "Chal (\u091a\u0932)",
					"Rog (\u0930\u094b\u0917)", "Chal (\u091a\u0932)", "Labh (\u0932\u093e\u092d)",
					"Amrut (\u0905\u092e\u0943\u0924)", "Kaal (\u0915\u093e\u0932)"};
	

	static final String[] fridayNightChoghadiya = 
              {"Shubh (\u0936\u0941\u092d)", "Rog (\u0930\u094b\u0917)", "Udvega (\u0909\u0926\u094d\u0935\u0947\u0917)",
					"Chal (\u091a\u0932)", "Rog (\u0930\u094b\u0917)", "Kaal (\u0915\u093e\u0932)",
					"Labh (\u0932\u093e\u092d)", "Udvega (\u0909\u0926\u094d\u0935\u0947\u0917)"};
	
	
	/**
	 * Kaal fills indices 2 and 4, and Rog fills indices 1 and 6.
	 */
	static final String[] saturdayDayChoghadiya =
          {"Chal (\u091a\u0932)", "Rog (\u0930\u094b\u0917)", "Kaal (\u0915\u093e\u0932)",
					"Labh (\u0932\u093e\u092d)", "Kaal (\u0915\u093e\u0932)", "Shubh (\u0936\u0941\u092d)",
					"Rog (\u0930\u094b\u0917)", "Udvega (\u0909\u0926\u094d\u0935\u0947\u0917)"};
	
	static final String[] saturdayNightChoghadiya = 
              {"Chal (\u091a\u0932)", "Labh (\u0932\u093e\u092d)", "Amrut (\u0905\u092e\u0943\u0924)",
					"Kaal (\u0915\u093e\u0932)", "Labh (\u0932\u093e\u092d)", "Udvega (\u0909\u0926\u094d\u0935\u0947\u0917)",
					"Shubh (\u0936\u0941\u092d)", "Amrut (\u0905\u092e\u0943\u0924)"};

}
