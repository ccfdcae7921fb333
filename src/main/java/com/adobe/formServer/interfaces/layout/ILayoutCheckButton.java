/*
 * Check or radio button field with a group name and on and off values.
 */
package com.adobe.formServer.interfaces.layout;

public interface ILayoutCheckButton extends ILayoutField
{
	public boolean isRadioButton();
	public String getGroupName();
	public String getOnValue();
	public String getOffValue();
}
