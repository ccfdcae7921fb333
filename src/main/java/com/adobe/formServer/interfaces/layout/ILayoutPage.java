/*
 * Page as a layout container with no extra members.
 */
package com.adobe.formServer.interfaces.layout;

public interface ILayoutPage extends ILayoutContainer
{
}
