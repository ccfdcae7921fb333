/*
 * Request holder that takes environment keys, raw content bytes, a query string and a character
 * set, and returns the content as text.
 */
package com.adobe.formServer.interfaces;

import java.io.UnsupportedEncodingException;

public interface IFSRequest {
    public void setEnvironmentVariables(String keys) throws Exception;
    public void setContent(byte[] content) throws UnsupportedEncodingException;
    public void setQueryString(String queryString) throws Exception;
    public void setCharSet(String charSet);
    public String getContentString() throws UnsupportedEncodingException;
}
