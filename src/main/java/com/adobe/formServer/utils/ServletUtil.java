package com.adobe.formServer.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.StringTokenizer;

import javax.servlet.ServletException;
import javax.servlet.ServletInputStream;
import javax.servlet.http.HttpServletRequest;

/**
 * This class contains the commmon utilities that can be used by all
 * the servlets for the purpose of form server.
 *
 */
public class ServletUtil  {

    /**
     * Block size for reading the request body.
     */
    static final int BLOCK_SIZE = 512;

    /**
     * Reads the request body, as given by the content length, into a
     * byte array.
     *
     * @param request Request
     * @return Request buffer
     * @throws IOException I/O exception
     * @throws ServletException Servlet exception
     */
    public static byte[] getRequestBuffer(HttpServletRequest request) 
            throws IOException, 
                   ServletException {

        long nContentLength;
        ByteArrayOutputStream oContent;
        int nRead, nToRead;
        byte[] cTemp;
        byte[] cRequestBuffer;
        ServletInputStream oInput;

        cRequestBuffer = new byte[0];
        int n = 0;
        oInput = request.getInputStream();
        nContentLength = request.getContentLength();
        if (nContentLength <= 0) return cRequestBuffer;

        oContent = new ByteArrayOutputStream(BLOCK_SIZE);

        nRead = 0;
        nToRead = (int) nContentLength;
        int nBlkSize = BLOCK_SIZE;
        cTemp = new byte[BLOCK_SIZE];

        do {
            if ((nToRead - nRead) < BLOCK_SIZE) {
                nBlkSize = nToRead - nRead;
            }

            n = oInput.read(cTemp, 0, nBlkSize);
            if ((n < 0) && (nBlkSize > 0)) {
                throw new IOException("read EOF on inputStream with "
                        + nBlkSize + " bytes pending");
            }
            oContent.write(cTemp, 0, n);
            nRead += n;

        } while (nRead < nToRead);
        return oContent.toByteArray();
    }

    /**
     * Retrieves the environment variables from the request.
     *
     * @param request Http request
     * @return Environment variables from the request
     */
    public static String getEnvironBuffer(HttpServletRequest request) {
        String sEnvironBuffer = addVariable(request, "Referer", "HTTP_REFERER");
        sEnvironBuffer = sEnvironBuffer +
            addVariable(request, "Connection", "HTTP_CONNECTION");
        sEnvironBuffer = sEnvironBuffer +
            addVariable(request, "Accept", "HTTP_ACCEPT");
        sEnvironBuffer = sEnvironBuffer +
            addVariable(request, "Accept-Language",
                    "HTTP_ACCEPT_LANGUAGE");
        sEnvironBuffer = sEnvironBuffer +
            addVariable(request, "Accept-Encoding",
                    "HTTP_ACCEPT_ENCODING");
        sEnvironBuffer = sEnvironBuffer +
            addVariable(request, "Host", "HTTP_HOST");
        sEnvironBuffer = sEnvironBuffer +
            addVariable(request, "User-Agent", "HTTP_USER_AGENT");
        sEnvironBuffer = sEnvironBuffer +
            addVariable(request, "Content-Type", "CONTENT_TYPE");
        sEnvironBuffer = sEnvironBuffer +
            addVariable(request, "Content-Length", "CONTENT_LENGTH");
        sEnvironBuffer = sEnvironBuffer +
            addVariable(request, "FS-Request", "HTTP_FS_REQUEST");

        sEnvironBuffer = sEnvironBuffer +
            addVariable(request, "ServerName", "SERVER_NAME");
        return sEnvironBuffer;
    }
    
    /**
     * Adds a given variable from the header information into an environment
     * string.
     * @param request HttpServletRequest object.
     * @param sName Header key to be processed.
     * @param sVariableName Name of HttpServletRequest variable name.
     * @return String.
     */

    public static String addVariable(
                HttpServletRequest request,
                String sName,
                String sVariableName) {
        String sReturn = "";
        String sValue;
        if ("SERVER_NAME".equals(sVariableName)) {
            sValue = request.getServerName();
        } else {
            sValue = request.getHeader(sName);
        }
        if (sValue != null) {
            sReturn = sReturn + "&" + sVariableName + "=" + sValue;
        }
        return sReturn;
    }

    /**
     * Parses out the single request option out of the query string. The query
     * string should be in the following form:
     * paramOne=value&paramTwo=value...&lastParam=value
     * See the other version of getParameter() for more information. 
     * 
     * @param queryString The query string to parse
     * @param parameter The option to find
     * @return Parameter requested or null
     */
    public static String getParameter(String queryString, String parameter) {
        return getParameter(queryString, parameter, "");
    }
    
    /**
     * Parses out the single request option out of the query string. The query
     * string should be in the following form:
     * paramOne=value&paramTwo=value...&lastParam=value
     * Parameter names are matched case-insensitively; if a name occurs more
     * than once, the last value wins.
     *
     * @param queryString The query string to parse
     * @param parameter The option to find
     * @param sEncoding Encoding to use to decode special characters
     * @return Parameter requested or null
     */
    public static String getParameter(String queryString, String parameter, 
            String sEncoding) {

	    String sParameter = null;
		if (queryString == null) return null;
        if (queryString.length() == 0) return null;
        if (parameter == null) return null;
        if (parameter.length() == 0) return null;
        StringTokenizer toks = new StringTokenizer(queryString, "&");

        while (toks.hasMoreTokens()) {
            String tok = toks.nextToken();
            int sep = tok.indexOf("=");
            if (sep > 0) { // this means that this token might have the param
                if (tok.substring(0, sep).equalsIgnoreCase(parameter)) {
                    //we found a match

					// Now we will decode everything that needs to be decoded
                    String sTok = tok.substring(sep + 1);
                    if (sTok.indexOf('%') < 0) {
						// No parsing required
                        sParameter = sTok;
                    } else {
						// if there is a parse needed
                        byte[] cDecoded = URLDecode(sTok);

                        if ((sEncoding == null) || (sEncoding.length() == 0)) {
                            sParameter = new String(cDecoded);
                        } else {
                            try {
                                sParameter = new String(cDecoded, sEncoding);
                            } catch (Exception oException) {
								// if the encoding is bad, just use the raw
                                sParameter = sTok;
                            }
                        }
                    }
                }
            }
        }

        // null if there was no match
        return sParameter;
    }

    /**
     * This method takes two query strings, and outputs a merged query string
     * where queryOver's options overwrite queryBase's options.
     *
     * @param queryStringBase The base query string
     * @param queryStringOver The query string whose options take precedence
     * @return The Merged String
     */
    public static String mergeParameters(String queryStringBase,
            String queryStringOver) {

        if (queryStringBase.length() == 0) return queryStringOver;

        StringTokenizer inToks = new StringTokenizer(queryStringOver, "&");
        String merged = queryStringBase;

        while (inToks.hasMoreTokens()) {
            String tok = inToks.nextToken();
            int tokEqual = tok.indexOf("=");
            if (tokEqual >= 0) {
                String tokKey = tok.substring(0, tokEqual);

                String paramValue = getParameter(queryStringBase, tokKey);
                if (paramValue != null) { // match to merge with!
                    // at a parameter boundary, the last one: the value getParameter reads
                    String tokKeyLwr = "&" + tokKey.toLowerCase() + "=";
                    String mergedLwr = "&" + merged.toLowerCase();
                    int index = mergedLwr.lastIndexOf(tokKeyLwr);
                    int repStart = index + tokEqual + 1;
                    int repEnd = merged.indexOf("&", repStart);
                    if (repEnd < 0) repEnd = merged.length();
                    merged = merged.substring(0, repStart)
                        + tok.substring(tokEqual + 1) + merged.substring(repEnd);
                } else { // option is not in the base
                    merged = merged + "&" + tok;
                }
            }
        }

        return merged;
    }
    
    /**
     * A URL Decoder.
     *
     * @param sURLEncoded String to decode.
     * @return Decoded array of bytes.
     */
    public static byte[] URLDecode(String sURLEncoded) {
        // used from getParameter
        
        int j = 0;
        byte[] cDecoded = new byte[sURLEncoded.length() * 2];

        for (int i = 0; i < sURLEncoded.length();) {

            char cByte = sURLEncoded.charAt(i);
            if (cByte == '+') {
                cDecoded[j++] = ' ';
                i++;
                continue;
            }
            // a '%' without two following characters is kept as it is
            if (cByte == '%' && i + 2 < sURLEncoded.length()) {
                int nFirst = sURLEncoded.charAt(i + 1);
                int nSecond = sURLEncoded.charAt(i + 2);
                if ((nFirst >= '0') && (nFirst <= '9')) {
                    nFirst -= '0';
                } else if ((nFirst >= 'a') && (nFirst <= 'f')) {
                    nFirst = 10 + (nFirst - 'a');
                } else {
                    nFirst = 10 + (nFirst - 'A');
                }
                if ((nSecond >= '0') && (nSecond <= '9')) {
                    nSecond -= '0';
                } else if ((nSecond >= 'a') && (nSecond <= 'f')) {
                    nSecond = 10 + (nSecond - 'a');
                } else {
                    nSecond = 10 + (nSecond - 'A');
                }
                int nDecoded = (nFirst * 16) + nSecond;
                cDecoded[j++] = (byte) nDecoded;
                i += 3;

                continue;
            }
            cDecoded[j++] = (byte) cByte;
            i++;
        }
        cDecoded =  StringUtils.resizeByteArray(cDecoded, j);
        return cDecoded;
    }
}
