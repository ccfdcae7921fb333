/*
 * One choice-list entry: display text, saved value and selection state.
 */
package com.adobe.formServer.interfaces.layout;

public interface ILayoutChoiceListItem
{
	public String getDisplayValue();
	public String getSaveValue();
	public boolean isSelected();
}
