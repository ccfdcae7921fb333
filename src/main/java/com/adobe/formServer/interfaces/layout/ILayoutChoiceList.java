/*
 * Choice-list field exposing how it opens, whether it is editable, and its items. The OPEN_
 * constants name three open modes, and items are fetched by index up to getItemCount.
 */
package com.adobe.formServer.interfaces.layout;

public interface ILayoutChoiceList extends ILayoutField
{
	public final static String OPEN_USER_CONTROL = "user_control";
	public final static String OPEN_ON_ENTER = "on_enter";
	public final static String OPEN_ALWAYS = "open";

	public boolean isOpenOnClick();
	public boolean isOpenOnEnter();
	public boolean isOpenAlways();
	public boolean isEditable();
	public int getItemCount();
	public ILayoutChoiceListItem getItem(int index);
}
