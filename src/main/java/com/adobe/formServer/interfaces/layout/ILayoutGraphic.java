package com.adobe.formServer.interfaces.layout;

public interface ILayoutGraphic extends ILayoutBoilerPlate
{
	// Support for graphics
	public String getSrc();
}
