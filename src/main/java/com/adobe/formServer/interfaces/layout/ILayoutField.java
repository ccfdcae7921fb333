/*
 * Field node combining border, caption and widget parts with access, locale, protection flags,
 * edit and display pictures, binding details and its value.
 */
package com.adobe.formServer.interfaces.layout;

public interface ILayoutField extends ILayoutNode
{
	public ILayoutRectangle getBorderRect();
	public ILayoutText getCaption();
	public ILayoutWidget getWidget();
	public String getAccess();
	public String getLocale();
	public boolean isReadOnly();
	public boolean isProtected();
	public String getEditPicture();
	public String getDisplayPicture();
	public String getBindMatch();
	public String getBindRef();
	public String getValue();
}
