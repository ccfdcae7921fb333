package com.adobe.formServer.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;

/**
 * Static helpers for strings and UTF-16 byte arrays. The byte-level methods expect big-endian
 * UTF-16 with a leading byte order mark, as produced by String.getBytes("UTF-16").
 */
public final class StringUtils {

	// This class cannot be instantiated
	private StringUtils() {
	}
	
	/**
	 * Concatenate an array of strings with the specified delimiter.  For example, 
	 * join( {"ABC","DEF","GHI"}, ", ") will return the result "ABC, DEF, GHI"
	 * 
	 * @param strings Array of strings to append
	 * @param token Character to separate each string in the array
	 * @return String of concatenated values
	 */

	public static String join( String strings[], String token ) {
		// strings must hold at least one element; an empty array makes the final append use index
		// -1 and throw.
		StringBuffer sb = new StringBuffer();
		
		// Stopping one short puts the token only between items: three items get two tokens, with
		// none trailing.
		for( int x = 0; x < strings.length - 1; ++x ) {	
			sb.append(strings[x]);
			sb.append(token);
		}
		
		sb.append(strings[strings.length - 1]);
		return sb.toString();	
	}
	
	/**
	 * Format a string so that all characters are compatible with Java strings 
	 * (for use in Java code)
	 * 
	 * @param	sInput	String to be escaped
	 * @return	Escaped string
	 */
	public static String javaStringEscape ( String sInput ) {
		// Null and empty input are returned as is.
		String sOutput = sInput;
		
		if ( ( sInput != null ) && ( sInput.length() != 0 ) ) {
			byte inputBytes[] = null, outputBytes[] = null;
			
			try {
				// The encoded bytes start with a two-byte byte order mark, then each char as high
				// byte, low byte. The mark's high byte is nonzero, so the loop copies it through
				// unchanged, and it later tells the decoder the byte order.
				inputBytes = sInput.getBytes( "UTF-16" );
				outputBytes = new byte[inputBytes.length * 8]; // Need the buffer to be big enough to handle escape expansions
			}
			catch ( UnsupportedEncodingException e ) {
				inputBytes = null;
				outputBytes = null;
			}
			
			if ( ( inputBytes == null ) || ( outputBytes == null ) ) return sInput;
			
			// j counts output bytes. The worst case per char is '/', which becomes the four chars
			// \x2f, 8 bytes for 2 input bytes, so the 8x buffer cannot overrun.
			int i = 0, j = 0;
			for ( i = 0; i < inputBytes.length; i+=2 ) {
				String outString = null;

				// Only chars U+0000 to U+00FF are candidates for escaping; all others, including
				// surrogate halves, are copied unchanged.
				if ( inputBytes[i] == 0 ) {
					// The low byte is signed, so chars 0x80 to 0xFF give negative codes and match
					// none of the cases below.
					int charCode = inputBytes[i+1];
					if (charCode == '\n') { // Line feed
						outString = "\\n";
					}
					else if (charCode == '\r') { // Carriage Return
						outString = "\\r";
					}
					else if (charCode == '\t') { // Tab
						outString = "\\t";
					}
					// Escape special characters
					else if (charCode == asc('\\')) {
						outString = "\\\\";
					}
					else if (charCode == asc('/')) {
						outString = "\\x" + hex(asc('/')); // Special case: the '/' is written as a hex escape
					}
					else if (charCode == asc('\'')) {
						outString = "\\'";
					}
					else if (charCode == asc('"')) {
						outString = "\\\"";
					}
					else if (charCode == asc('-')) {
						outString = "\\-";
					}
				}

				byte outBytes[] = null;
				
				// If there is a change, convert the replacement string into UTF-16 and copy it.
				if( ( outString != null ) && ( outString.length() > 0 ) ) {
					try {
						outBytes = outString.getBytes( "UTF-16" );
					}
					catch ( UnsupportedEncodingException e ) {
						outBytes = null;
					}
				}	

				// Copy the UTF-16 text into the buffer. Note: skip the byte order mark
				if( ( outBytes != null ) && ( outBytes.length > 0 ) ) {
					int k = 0;
					for ( k = 2; k < outBytes.length; k++ ) {
						outputBytes[j] = outBytes[k];
						j++;
					}
				}
				else {
					// No change, just copy in the original char.
					outputBytes[j] = inputBytes[i];
					outputBytes[j+1] = inputBytes[i+1];
					j+=2;
				}
			}
			
			// Trim to the j bytes actually written so the decoder sees no trailing zero bytes.
			outputBytes = resizeByteArray( outputBytes, j );
			
			sOutput = null;
			try {
				sOutput = new String( outputBytes, "UTF-16" );
			}
			catch ( UnsupportedEncodingException e ) {
				sOutput = sInput;
			}
		}
		
		return sOutput;
	}
	
	
	/**
	 * Convert a character to its equivalent ASCII code
	 * 
	 * @param	c	Character
	 * @return	ASCII code
	 */
	private static int asc(char c) {
		// Returns the signed low byte, which equals the char code only below 0x80; every caller
		// passes an ASCII char.
		byte[] twoBytes = {(byte)(c & 0xFF), (byte)((c >> 8) & 0xFF)};
		return(twoBytes[0]);
	}
	
	
	/**
	 * Convert an integer to its equivalent hex format
	 * 
	 * @param	code	Integer to convert
	 * @return	String	Hex number
	 */
	private static String hex(int code) {
		return(Integer.toHexString(code));
	}
	
	
	/**
	 * Truncates or zero-pads: growing a 4-byte array to 6 keeps the 4 bytes and adds two zeros. A
	 * negative newSize throws.
	 */
	public static byte[] resizeByteArray( byte[] oldArray, int newSize ) {
	    int oldSize = oldArray.length;
	    byte[] newArray = new byte[newSize];
	    int preserveLength = Math.min(oldSize,newSize);
	    if (preserveLength > 0) { System.arraycopy(oldArray,0,newArray,0,preserveLength); }
	    return newArray; 
	}
	
	/**
	 * Replaces only the first occurrence of oldSegment. newArray is sized for exactly one
	 * replacement: 10 bytes with a 2-byte segment swapped for 3 bytes gives 11.
	 */
	public static byte[] replaceArraySegment( byte[] origArray, byte[] oldSegment, byte[] newSegment ) {
		byte[] newArray = new byte[origArray.length + newSegment.length - oldSegment.length];
		
		int i=0, j=0, k=0;
		boolean bReplaced = false;
		
		while( i < origArray.length ) {
			
			// If we haven't found a match and the array could possibly be long enough, test.
			if( ( ! bReplaced ) && i + oldSegment.length <= origArray.length ) {
				for( j = 0; j < oldSegment.length; j++ ) {
					if( oldSegment[j] != origArray[i + j] ) {
						break;
					}
				}
			
				// oldSegment was fully tested and all bytes matched.  Replace array segment.
				if( j == oldSegment.length ) {
					System.arraycopy( newSegment, 0, newArray, k, newSegment.length );
					k += newSegment.length;
					i += oldSegment.length;
					bReplaced = true;
					continue;
				}
			}
		
			// No replacement, just copy over the current byte
			if( k < newArray.length ) { 
				newArray[k++] = origArray[i++];
			}
			else {
				i++;
			}
		
		}
		
		// Without a match the caller gets the very same array instance, not a copy.
		if( bReplaced )  {
			return newArray;
		}
		else {
			return origArray;
		}
		
	}
	
/**
 * Returns the index of the first match at or after start, or -1.
 */
public static int findArraySegment( byte[] origArray, int start, byte[] findSegment ) {
		
		// Test every position where the array could possibly be long enough.
		boolean bFound = false;
		for( int i = start; i + findSegment.length <= origArray.length; i++ ) {
			int j = 0;
			for( j = 0; j < findSegment.length; j++ ) {
				if( findSegment[j] != origArray[i + j] ) {
					break;
				}
			}
		
			// findSegment was fully tested and all bytes matched.  Return its position.
			if( j == findSegment.length ) {
				return i;
			}
		}
		
		return -1;
	}

	/**
	 * Reads a stream to its end, nBufferSize bytes at a time, and returns all it held.
	 */
	public static byte[] inputStreamToBytes( InputStream oStream, int nBufferSize ) throws IOException {
		ByteArrayOutputStream oBytes = new ByteArrayOutputStream();
		byte[] cBuffer = new byte[nBufferSize];
		int nRead;
		while( ( nRead = oStream.read( cBuffer ) ) != -1 ) {
			oBytes.write( cBuffer, 0, nRead );
		}
		return oBytes.toByteArray();
	}

	/**
     * Combine two (smaller) arrays into one large one
     *
     * @param  cOne  First array
     * @param  cTwo  Second array
     * @return       Combined array
	 */
    public static byte[] joinArray(byte cOne[], byte cTwo[]) {
	    // Result length is the sum, e.g. 3 + 2 gives 5, with cOne's bytes first.
	    byte[] cTemp = new byte[cOne.length + cTwo.length];

	    System.arraycopy(cOne, 0, cTemp, 0, cOne.length);
	    System.arraycopy(cTwo, 0, cTemp, cOne.length, cTwo.length);
	    
	    return cTemp;
	}
    
    public static String stripJavaScriptComments( String sInputString ) {

    	if( sInputString == null ) {
			return null;
		}

		int nInputLength = sInputString.length(), nOutputIndex = 0;
		byte inputBytes[] = null, outputBytes[] = null;

		// Fewer than two chars cannot hold a comment marker, so the input is returned as is.
		if( nInputLength < 2 ) {
			return sInputString;
		}

		try {
			inputBytes = sInputString.getBytes("UTF-16");
			// Output never grows: each char is copied, dropped or swapped one-for-one for a space,
			// so the input length is enough.
			outputBytes = new byte[inputBytes.length];
		} catch( UnsupportedEncodingException e ) {
			return sInputString;
		}
		
		String sOutputString = null;
		int i = 0;

		// Copy over the byte order mark
		outputBytes[nOutputIndex++] = inputBytes[i++];
		outputBytes[nOutputIndex++] = inputBytes[i++];

		boolean bDoubleSlash = false, bSlashStar = false, bDoubleQuote = false,
				bSingleQuote = false, bBackSlash = false;

		while( i < inputBytes.length ) {

			// A // comment runs to the line feed; the line feed itself is kept.
			if( bDoubleSlash ) {
				// Search for \n, skipping all other characters.
				if( inputBytes[i] == 0 && inputBytes[i + 1] == 10 ) {
					bDoubleSlash = false;
					continue; // copied on the next pass
				}

				// Don't copy - delete the comments.
				i += 2;
				continue;
			}

			// The check looks ahead one char, so the star of the opener is never taken as the
			// closer's.
			if( bSlashStar ) {
				// Search for star slash, skipping all other characters.
				if( i + 3 < inputBytes.length && inputBytes[i] == 0 && inputBytes[i + 1] == '*' 
				        && inputBytes[i + 2] == 0 && inputBytes[i + 3] == '/' ) {
					bSlashStar = false;
					i += 2; // skip the star
				}

				// Don't copy - delete the comments.
				i += 2;
				continue;
			}

			// The char after a backslash inside a string is copied verbatim, so an escaped quote
			// does not end the string.
			if( bBackSlash ) {
				outputBytes[nOutputIndex++] = inputBytes[i++];
				outputBytes[nOutputIndex++] = inputBytes[i++];
				bBackSlash = false;
				continue;
			}

			// If we're in quotes.... copy through everything until the next
			// quote, and escape
			// the backslashes
			if( bDoubleQuote || bSingleQuote ) {

				// Backslash is tested before the closing quotes so the flag marks the next char as
				// escaped.
				if( inputBytes[i] == 0 && inputBytes[i + 1] == '\\' ) bBackSlash = true;
				else if( bDoubleQuote && inputBytes[i] == 0 && inputBytes[i + 1] == '"' ) bDoubleQuote = false;
				else if( bSingleQuote && inputBytes[i] == 0 && inputBytes[i + 1] == '\'' ) bSingleQuote = false;

				outputBytes[nOutputIndex++] = inputBytes[i++];
				outputBytes[nOutputIndex++] = inputBytes[i++];
				continue;
			}

			// If we made it here, then copy the 2 bytes across unless we found
			// a comment.

			if( inputBytes[i] == 0 && inputBytes[i + 1] == '"' ) {
				bDoubleQuote = true;
				outputBytes[nOutputIndex++] = inputBytes[i++];
				outputBytes[nOutputIndex++] = inputBytes[i++];
				continue;
			} else if( inputBytes[i] == 0 && inputBytes[i + 1] == '\'' ) {
				bSingleQuote = true;
				outputBytes[nOutputIndex++] = inputBytes[i++];
				outputBytes[nOutputIndex++] = inputBytes[i++];
				continue;
			} else if( i + 3 < inputBytes.length ) {
				if( inputBytes[i] == 0 && inputBytes[i + 1] == '/' 
				    && inputBytes[i + 2] == 0 && inputBytes[i + 3] == '/' ) {
					bDoubleSlash = true;
					i += 4; // skip the two slashes.
					continue;
				} else if( inputBytes[i] == 0 && inputBytes[i + 1] == '/' 
					    && inputBytes[i + 2] == 0 && inputBytes[i + 3] == '*' ) {
					bSlashStar = true;
					i += 4; // skip the slash star.
					continue;
				}
			}

			// Found a tab - replace with a space
			if( inputBytes[i] == 0 && inputBytes[i + 1] == '\t' ) {
				outputBytes[nOutputIndex++] = 0;
				outputBytes[nOutputIndex++] = ' ';
				i += 2;
				continue;
			}

			// Looks OK - copy the 2 bytes across
			outputBytes[nOutputIndex++] = inputBytes[i++];
			outputBytes[nOutputIndex++] = inputBytes[i++];
		}

		try {
			// Decode only the nOutputIndex bytes written; the copied byte order mark fixes the
			// byte order.
			sOutputString = new String(outputBytes, 0, nOutputIndex, "UTF-16");
		} catch( UnsupportedEncodingException e ) {
			return sInputString;
		}
		
		return sOutputString;

    }

		
		/**
		 * Replaces <, >, & and " with entities and copies every other char; null input throws.
		 */
		public static String escapeXML(String inString)
		{
			StringBuffer buff = new StringBuffer();
			char[] block = inString.toCharArray();
			String currChar = null;
			for (int i = 0; i < block.length; i++)
			{
				switch (block[i])
				{
				case '<':
					currChar = "&lt;";
					break;
				case '>':
					currChar = "&gt;";
					break;
				case '&':
					currChar = "&amp;";
					break;
				case '"':
					currChar = "&quot;";
					break;
				default:
					currChar = (block[i]) + "";
				}
				buff.append(currChar);
			}
			return buff.toString();
		}
}
