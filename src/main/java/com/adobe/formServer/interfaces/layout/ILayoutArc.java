/*
 * Arc boilerplate geometry: radius plus start, sweep and end angles, each as a string.
 */
package com.adobe.formServer.interfaces.layout;

public interface ILayoutArc extends ILayoutBoilerPlate
{

	public abstract String getRadius();
	public abstract String getStartAngle();
	public abstract String getSweepAngle();
	public abstract String getEndAngle();

}
