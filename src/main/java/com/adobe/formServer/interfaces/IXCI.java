package com.adobe.formServer.interfaces;

/**
 * The configuration (XCI) that a form generator snap-in may update before rendering. The form
 * server hands it in; this library names no member of it.
 */
public interface IXCI
{
}
