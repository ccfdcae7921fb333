package com.adobe.formServer.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.StringTokenizer;

import javax.servlet.ServletException;
import javax.servlet.ServletInputStream;
import javax.servlet.http.HttpServletRequest;

/**
 * A set of helper methods used within the client servlet
 *
 */
public final class ClientServletUtil
{
    /**
     * Used both as the read chunk size and as the cap on the buffer's starting capacity.
     */
    static final int BLOCK_SIZE = 512;

    private ClientServletUtil()
    {
    }

    /**
     * Reads the whole request body into a byte array.
     */
    public static byte[] getRequestBuffer(HttpServletRequest request)
            throws IOException, ServletException
    {
        // Returns an empty array, never null, when there is no body to read.
        byte cRequestBuffer[] = new byte[0];

        ServletInputStream oInput = request.getInputStream ();
        // getContentLength returns -1 when the length is unknown; such a body is not read and an
        // empty array is returned.
        long nContentLength = request.getContentLength ();

        if (nContentLength <= 0)
            return cRequestBuffer;

        // The starting capacity is capped at 512, so a large declared length does not allocate
        // everything up front; the stream grows as data arrives.
        ByteArrayOutputStream oContent = new ByteArrayOutputStream (
                Math.min ((int) nContentLength, ClientServletUtil.BLOCK_SIZE));
        int nRead = 0;
        int nToRead = (int) nContentLength;
        int nBlkSize = ClientServletUtil.BLOCK_SIZE;
        byte[] cTemp = new byte[nBlkSize];

        do
        {
            int n = 0;
            // The last chunk shrinks so no more than Content-Length bytes are taken from the
            // stream. For example, 1300 bytes are read as 512, 512, 276.
            if ((nToRead - nRead) < ClientServletUtil.BLOCK_SIZE)
                nBlkSize = nToRead - nRead;

            // read may return fewer bytes than requested, so the loop keeps going until nRead
            // reaches nToRead.
            n = oInput.read (cTemp, 0, nBlkSize);

            // A stream that ends before the declared length arrives throws, rather than returning
            // a short body.
            if ((n < 0) && (nBlkSize > 0))
                throw new IOException ("read EOF on inputStream with " +
                        nBlkSize + " bytes pending");

            oContent.write (cTemp, 0, n);
            nRead += n;
        } while (nRead < nToRead);

        cRequestBuffer = oContent.toByteArray ();

        return cRequestBuffer;
    }

    /**
     * Builds a string of &amp;NAME=value pairs from selected request headers and the server name.
     */
    public static String getEnvironBuffer(HttpServletRequest request)
    {
        // Each header that is present adds "&NAME=value" with the value left unencoded; absent
        // headers add nothing, so the result is empty when none are present.
        String sEnvironBuffer = addVariable(request, "Referer", "HTTP_REFERER");
        sEnvironBuffer += addVariable(request, "Connection", "HTTP_CONNECTION");
        sEnvironBuffer += addVariable(request, "Accept", "HTTP_ACCEPT");
        sEnvironBuffer += addVariable(request, "Accept-Language", "HTTP_ACCEPT_LANGUAGE");
        sEnvironBuffer += addVariable(request, "Accept-Encoding", "HTTP_ACCEPT_ENCODING");
        sEnvironBuffer += addVariable(request, "Host", "HTTP_HOST");
        sEnvironBuffer += addVariable(request, "User-Agent", "HTTP_USER_AGENT");
        sEnvironBuffer += addVariable(request, "Content-Type", "CONTENT_TYPE");
        sEnvironBuffer += addVariable(request, "Content-Length", "CONTENT_LENGTH");
        sEnvironBuffer += addVariable(request, "FS-Request", "HTTP_FS_REQUEST");
        sEnvironBuffer += addVariable(request, "ServerName", "SERVER_NAME");

        return sEnvironBuffer;
    }

    /**
     * Returns "&amp;sVariableName=value" where value is the header sName,
     * or an empty string if the header is absent.
     */
    public static String addVariable(HttpServletRequest request,
        String sName, String sVariableName)
    {
        String sReturn = "";

        // If we ask for this parameter, get if from the server rather than from the headers
        String sValue;
        // SERVER_NAME always comes from getServerName, and the header name passed in is ignored.
        if ("SERVER_NAME".equals(sVariableName))
            sValue = request.getServerName();
        else
            sValue = request.getHeader (sName);

        if (sValue != null)
        {
            sReturn += "&";
            sReturn += sVariableName;
            sReturn += "=";
            sReturn += sValue;
        }

        return sReturn;
    }

    /**
     * Retrieves a http parameter from a string. Equivalent to retrieving a parameter
     * from a GET request.
     *
     * @param queryString The string to extract parameter from (ex: key=tom&amp;other=sam)
     * @param parameter The name of the param to be retrieved
     * @return Its value ("tom")
     */
    public static String getParameter(String queryString, String parameter)
    {
        // An empty encoding makes any decoded value use the platform default charset.
        return getParameter(queryString, parameter, "");
    }

    /**
     * Retrieves a http parameter from a string. Equivalent to retrieving a parameter
     * from a GET request.
     *
     * If the value of the parameter is URL encoded within the query string, then
     * that is returned a URL decoded.
     *
     * @param queryString The string to extract parameter from (ex: key=tom&amp;other=sam)
     * @param parameter The name of the param to be retrieved
     * @param sEncoding The encoding of the param (ex: UTF8)
     * @return Its value ("tom")
     */
    public static String getParameter(String queryString, String parameter,
            String sEncoding)
    {
        // Initialize the parameter
        String sParameter = null;

        // check that we have args
        if (((queryString == null) || (queryString.length () == 0)))
        {
            // Missing input gives null, not an empty string.
            return null;
        }

        // check that we have a parameter to find
        if ((parameter == null) || parameter.length () == 0)
        {
            return null;
        }

        // Grab the http input
        StringTokenizer toks = new StringTokenizer (queryString, "&");
        while (toks.hasMoreTokens ())
        {
            String tok = toks.nextToken ();
            // sep > 0 skips tokens that have no '=' or that start with '='.
            int sep = tok.indexOf ("=");

            // If we have a valid token (ex: key="the result")
            if (sep > 0)
            {
                // grab the name of this token
                String tok_nm = tok.substring (0, sep).trim ();

                // Test with the param passed-in
                if (tok_nm.equalsIgnoreCase (parameter))
                {
                    // The loop does not stop at a match, so the last occurrence wins. For example,
                    // "a=1&A=2" looked up as "a" gives "2".
                    String sTok = tok.substring (sep + 1);
                    // Decoding happens only when a '%' is present, so "x=a+b" gives "a+b" while
                    // "x=a+b%21" gives "a b!".
                    if (sTok.indexOf ('%') < 0)
                    {
                        sParameter = sTok;
                    }
                    else
                    {
                        byte[] cDecoded = URLDecode (sTok);

                        if (sEncoding == null || sEncoding.length () == 0)
                            sParameter = new String (cDecoded);
                        else
                            try
                            {
                                sParameter = new String (cDecoded, sEncoding);
                            }
                            catch (Exception oException)
                            {
                                // If the charset is not supported, the raw undecoded text is
                                // returned.
                                sParameter = sTok;
                            }
                    }
                }
            }
        }

        // Return the parameter's value
        return sParameter;
    }

                /**
             * Returns a modified version of queryStringBase. The parameter to be modified are
             * those in the form key=value found in queryStringBase which have the same key as one
             * in queryStringOver. In the case that a key in queryStringOver does not exist in
             * queryStringBase, then the parameter is appended to the end of queryStringBase.
             *
             * @param queryStringBase The input string to modify.
             * @param queryStringOver Any modified key=value found here overwrites queryStringBase.
             * @return The modified string.
             */
            public static String mergeParameters (String queryStringBase, String queryStringOver)
            {
                // trivial case
                if (queryStringBase.length () == 0)
                    return queryStringOver;

                // get the other parameters
                StringTokenizer inToks = new StringTokenizer (queryStringOver, "&");

                // merged list of parameters after processing
                String merged = queryStringBase;

                // Grab the input parameters (ex: xci=3&bgcol=FFFF00)
                while (inToks.hasMoreTokens ())
                {
                    // Get the parameter (ex: xci=3)
                    String tok = inToks.nextToken ();
                    // Override tokens without '=' are dropped.
                    int tokEqual = tok.indexOf ("=");
                    if (tokEqual >= 0)
                    {
                        // Get the key (ex: uri)
                        String tokKey = tok.substring (0, tokEqual);

                        // Get to that token in the list of parameters
                        String paramValue = getParameter (queryStringBase, tokKey);

                        // is it present?
                        if (paramValue != null)
                        {
                            // The match ignores case and keeps the base key's case. It starts at a
                            // parameter boundary and takes the last occurrence, the one that
                            // getParameter reads. For base "xci=3&bgcol=FFFF00" and override
                            // "XCI=7": index 0, repStart 4, repEnd 5, giving "xci=7&bgcol=FFFF00".
                            String tokKeyLwr = "&" + tokKey.toLowerCase () + "=";
                            String mergedLwr = "&" + merged.toLowerCase ();
                            int index = mergedLwr.lastIndexOf (tokKeyLwr);
                            int repStart = index + tokEqual + 1;
                            int repEnd = merged.indexOf ("&", repStart);
                            if (repEnd < 0) repEnd = merged.length ();

                            merged = merged.substring (0, repStart) + tok.substring (tokEqual + 1) + merged.substring (repEnd);
                        }
                        else // No, just append the token to the list of parameters
                            merged += "&" + tok;
                    }
                }

                return merged;
            }

    /**
     * Decodes a URL-encoded string ('+' and %XX escapes) into raw bytes.
     */
    public static byte[] URLDecode(String sURLEncoded)
    {
        // Each input char produces at most one byte, so this buffer is never overrun.
        byte cDecoded[] = new byte[sURLEncoded.length () * 2];
        int j = 0;
        for (int i = 0; i < sURLEncoded.length (); )
        {
            char cByte = sURLEncoded.charAt (i);
            if (cByte == '+')
            {
                cDecoded[j++] = ' ';
                i++;
            }
            else if (cByte == '%' && i + 2 < sURLEncoded.length ())
            {
                // A '%' needs two following chars; a trailing "%4" is copied literally.
                int nFirst = sURLEncoded.charAt (i + 1);
                int nSecond = sURLEncoded.charAt (i + 2);

                if (nFirst >= 'a' && nFirst <= 'z')
                    nFirst -= 32;

                if (nSecond >= 'a' && nSecond <= 'z')
                    nSecond -= 32;

                if (nFirst >= '0' && nFirst <= '9')
                    nFirst -= '0';
                else
                    nFirst = 10 + (nFirst - 'A');

                if (nSecond >= '0' && nSecond <= '9')
                    nSecond -= '0';
                else
                    nSecond = 10 + (nSecond - 'A');

                // For example, "%4a": 'a' is uppercased to 'A', and 4*16+10 gives 74.
                int nDecoded = nFirst * 16 + nSecond;
                cDecoded[j++] = (byte) nDecoded;
                i += 3;
            }
            else
            {
                // A char above 0xFF keeps only its low 8 bits.
                cDecoded[j++] = (byte) cByte;
                i++;
            }
        }

        // j is the number of bytes decoded.
        cDecoded = StringUtils.resizeByteArray (cDecoded, j);

        return cDecoded;
    }

    /**
        URL-encodes a string as UTF-8, writing spaces as "%20" instead of "+".
    */
    public static String URLEncode (String s)
    {
        String sEnc;
    
        try {
            sEnc = URLEncoder.encode(s, "UTF8");
                     } catch(Exception ex) {
                         // This deprecated overload encodes with the platform default charset.
                         sEnc = URLEncoder.encode(s);
                     }
    
        // A literal '+' in the input is already encoded as %2B, so only the spaces, which
        // URLEncoder writes as '+', are changed here.
        return sEnc.replaceAll("\\+", "%20");
    }
}
