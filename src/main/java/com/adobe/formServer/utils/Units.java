package com.adobe.formServer.utils;

import java.math.BigDecimal;

/**
 * Converts lengths between mm, in, pt and px, always going through mm.
 */
public class Units {

	private static String UNITS = "mminptpx";
	
	public final static int UNITS_MM = 0;          // string indexOf returns zero when processing the "mm" string
	public final static int UNITS_IN = 1;          // string indexOf returns two when processing the "in" string
	public final static int UNITS_PT = 2;    	   // string indexOf returns four when processing the "pt" string
	public final static int UNITS_PX = 3;          // string indexOf returns six when processing the "px" string

	public final static double IN_TO_MM  = 25.4; 
	public final static double PX_TO_MM  = 0.26458333333333334;
	public final static double PT_TO_MM  = 0.35277777777777775;
	public final static double IN_TO_PX  = 96;
	
	public static double convert( double value, String from, String to ) {
		double newValue = value;
		
		// Identical unit strings return the value untouched, even when the unit is unknown.
		if( from.equals(to) ) { return value; }  // short circuit if nothing to convert

		// Get the user entered units and convert to mm for easy computations
		if( ! from.equals("mm") ) {
			switch( getUnitID( from ) ) {
				case UNITS_IN: newValue = newValue * IN_TO_MM; break;
				case UNITS_PX: newValue = newValue * PX_TO_MM; break;
				case UNITS_PT: newValue = newValue * PT_TO_MM; break;
				// -1 marks an unknown unit. Worked example: 1 in gives 25.4 mm, then 25.4 /
				// PT_TO_MM gives 72 pt, or / PX_TO_MM gives 96 px.
				default: newValue=-1;
			}
		}

		// Convert from mm to the desired units for export
		if( ( newValue != -1 ) && ( ! to.equals("mm") ) ) {
			switch( getUnitID( to ) ) {
				case UNITS_IN: newValue = newValue / IN_TO_MM; break;
				case UNITS_PX: newValue = newValue / PX_TO_MM; break;
				case UNITS_PT: newValue = newValue / PT_TO_MM; break;
				default: newValue=-1;
			}
		}
		return newValue;
	}

	/**
	 * Return match constant for string
	 */
	private static int getUnitID( String unit ) {
		// Each unit name is two characters long, so half the index is the unit ID.
		int unitIndex = UNITS.indexOf(unit);
		// indexOf gives -1 on a miss and -1 % 2 is -1 in Java, so a miss stays -1. Any string
		// found at an even offset maps to an ID: "pt" at 4 gives 2, "inpt" at 2 gives 1.
		if( unitIndex % 2 == 0 ) {
			unitIndex = unitIndex / 2;
		}
		else {
			unitIndex = -1;
		}
		return unitIndex;
	}

	// Return a "cleaned up" version of the units that are known: the letters of the value. If the user has entered a value
	// with units that is not known then return an empty string.
	public static String getUnits( String val ) {
		if( val == null ) { return ""; }
		toDouble( val ); // throws when the digits do not parse
		String unitsPart = val.replaceAll( "[^a-zA-Z]", "" );
		if( getUnitID(unitsPart) >= 0 ) {
			return unitsPart;
		}
		else { return ""; }
	}
	
	public static double round( double input ) {
		return round( input, 2 );
	}

	public static double round( double input, int decimalPlaces ) {
		// BigDecimal.valueOf takes the shortest decimal form of the double, and ROUND_HALF_UP
		// rounds to the nearest: 1.235 gives 1.24, -1.231 gives -1.23, 1.005 gives 1.01 and
		// binary noise such as 360.00000000000006 gives 360.0.
		BigDecimal bd = BigDecimal.valueOf( input );
		bd = bd.setScale( decimalPlaces, BigDecimal.ROUND_HALF_UP );
		return bd.doubleValue();
	}

	public static String toString( double val, String units ) {
		// e.g. 25.406 with "mm" gives "25.41mm".
		val = round(val);
		return val + units;
	}

	public static double toDouble( String val ) {
		if( val== null ) { return 0; }
		// Only ASCII letters are stripped, so "-1.5mm" gives -1.5; any other leftover char makes
		// parseDouble throw NumberFormatException. An exponent's 'e' is stripped too, so "1e3"
		// reads as 13.
		String sNumber = val.replaceAll( "[a-zA-Z]", "" );
		// Null or letters-only input reads as 0.
		if( sNumber.length() == 0 ) { return 0; }
		return (Double.parseDouble(sNumber));	
	}
}
