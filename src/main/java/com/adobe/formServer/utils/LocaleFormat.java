package com.adobe.formServer.utils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;

/**
 * LocaleFormat provides numeric patterns to support numeric
 * formatting and parsing using locale information. 
 * <BR>
 * Construct it for a locale, then access the formats and symbols. 
 * 
 */
public class LocaleFormat {

	private Locale moLocale = null;

	public LocaleFormat(){
		// Goes through the String constructor, so the default locale is built the same way as a
		// parsed "en_US".
		this( Locale.US.toString() );
	}
	
	public LocaleFormat(Locale locale){
		this.moLocale = locale;
	}

	/**
	 * Construct a loclae Format
	 * @param locale The locale string to split.
	 */
	public LocaleFormat(String locale){
		// A null or empty string falls back to en_US.
		if(locale == null || locale.length() == 0){
			locale = Locale.US.toString();
		}
		
		// Only "_" separates parts. "en_us" gives language "en" and country "US", "de" gives an
		// empty country, "en-US" stays one language part, and parts after the third are ignored.
		String [] localeParts = locale.split("_");
		String sLang = "";
		String sCountry = "";
		String sVariant = "";
		if(localeParts.length >= 1){
			sLang = localeParts[0].toLowerCase();
		}
		if(localeParts.length >= 2){
			sCountry = localeParts[1].toUpperCase();
		} 
		if(localeParts.length >= 3){
			sVariant = localeParts[2];
		}

		this.moLocale = new Locale(sLang,sCountry,sVariant);
	}

	/**
	 * Get the numeric format. 
	 * @return A DecimalFormat for arbitrary digits
	 */
	public DecimalFormat getNumericPattern() {
		// NumberFormat returns a new instance on every call, so callers may change its settings
		// without affecting other callers.
		DecimalFormat df = (DecimalFormat)NumberFormat.getNumberInstance(moLocale);
		return df;
	}
	
	/**
	 * Get the Currency pattern
	 * @return A DecimalFormat for currency
	 */
	public DecimalFormat getCurrencyPattern() {
		DecimalFormat df = (DecimalFormat)NumberFormat.getCurrencyInstance(moLocale);
		return df;
	}
	
	/**
	 * Get a percent pattern for the correct locale
	 * @return A DecimalFormat for percentages
	 */
	public DecimalFormat getPercentPattern() {
		DecimalFormat df = (DecimalFormat)NumberFormat.getPercentInstance(moLocale);
		return df;
	}
	
	/**
	 * Get symbols for decimal formats
	 * @return DecimalFormatSymbols
	 */
	public DecimalFormatSymbols getDecimalFormatSymbols() {
	    DecimalFormatSymbols dfs = new DecimalFormatSymbols(moLocale);
	    return dfs;
	}

}
