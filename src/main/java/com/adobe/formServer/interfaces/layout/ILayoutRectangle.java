/*
 * Rectangle boilerplate whose four edges and four corners each have their own stroke settings.
 * Each edge has a thickness, a type and a colour. Each corner has the same three values plus a
 * radius and a style named by the CORNER_ constants.
 */
package com.adobe.formServer.interfaces.layout;

public interface ILayoutRectangle extends ILayoutBoilerPlate
{
	// Edge values
	public abstract String getE1StrokeThickness();
	/**
	 * E1 to E4 each repeat the thickness, type and RGB triple, so a change to one edge's getters
	 * should be made for all four.
	 */
	public abstract String getE1StrokeType();
	public abstract String getE1StrokeRGB();
	public abstract String getE2StrokeThickness();
	public abstract String getE2StrokeType();
	public abstract String getE2StrokeRGB();
	public abstract String getE3StrokeThickness();
	public abstract String getE3StrokeType();
	public abstract String getE3StrokeRGB();
	public abstract String getE4StrokeThickness();
	public abstract String getE4StrokeType();
	public abstract String getE4StrokeRGB();

	// Corner values
	public final String CORNER_ROUND = "round";
	public final String CORNER_SQUARE = "square";
	public final String CORNER_ROUND_INVERTED = "roundInverted";
	public final String CORNER_SQUARE_INVERTED = "squareInverted";

	/**
	 * C1 to C4 follow the edge pattern, with a radius and a style added per corner.
	 */
	public abstract String getC1Radius();
	public abstract String getC1StrokeThickness();
	public abstract String getC1StrokeType();
	public abstract String getC1StrokeRGB();
	public abstract String getC1Style();
	public abstract String getC2Radius();
	public abstract String getC2StrokeThickness();
	public abstract String getC2StrokeType();
	public abstract String getC2StrokeRGB();
	public abstract String getC2Style();
	public abstract String getC3Radius();
	public abstract String getC3StrokeThickness();
	public abstract String getC3StrokeType();
	public abstract String getC3StrokeRGB();
	public abstract String getC3Style();
	public abstract String getC4Radius();
	public abstract String getC4StrokeThickness();
	public abstract String getC4StrokeType();
	public abstract String getC4StrokeRGB();
	public abstract String getC4Style();
}
