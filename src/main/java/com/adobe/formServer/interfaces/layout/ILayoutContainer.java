/*
 * Container node whose child nodes are indexed up to getLength, plus a string-keyed map of
 * arbitrary objects.
 */
package com.adobe.formServer.interfaces.layout;

public interface ILayoutContainer extends ILayoutNode
{
	public long getLength();
	public ILayoutNode getItem(long i);
	public boolean isPanelSubform();

	// Map methods
	public long getMapLength();
	public String getMapKey(long i);
	public Object getMapValue(String key);
	public void setMapKeyValue(String key, Object value);
}
