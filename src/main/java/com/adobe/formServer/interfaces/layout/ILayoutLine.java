/*
 * Line boilerplate from string endpoints X1,Y1 to X2,Y2, with a numeric slope and a sign check.
 */
package com.adobe.formServer.interfaces.layout;

public interface ILayoutLine
		extends
			ILayoutBoilerPlate
{
	public abstract String getX1();
	public abstract String getY1();
	public abstract String getX2();
	public abstract String getY2();
	public abstract double getSlope();
	public abstract boolean isPositiveSlope();
}
