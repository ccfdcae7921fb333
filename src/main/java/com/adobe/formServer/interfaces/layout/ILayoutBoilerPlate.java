/*
 * Drawn layout items with fill and stroke properties, built on the base layout node. String
 * constants name the stroke styles, gradient directions, pattern names and fill types, and give
 * millimetres as the unit for line placement, thickness and dimensions. Fill and stroke values are
 * returned as strings, and toRGB and getColor convert between java.awt.Color and those colour
 * strings.
 */
package com.adobe.formServer.interfaces.layout;

import java.awt.Color;

public interface ILayoutBoilerPlate extends ILayoutNode
{
	// Basic methods
	public final String LINE_PLACEMENT_UNITS = "mm";
	/**
	 * All three unit constants are millimetres, so placement, thickness and size values share one
	 * unit.
	 */
	public final String LINE_THICKNESS_UNITS = "mm";
	public final String LINE_DIMENSIONS_UNITS= "mm";

	// Stroke methods
	public final String STROKE_SOLID      = "solid";
	public final String STROKE_DASHED     = "dashed";
	public final String STROKE_DOTTED     = "dotted";
	public final String STROKE_DASHDOT    = "dashdot";
	public final String STROKE_DASHDOTDOT = "dashdotdot";
	public final String STROKE_RAISED     = "raised";
	public final String STROKE_EMBOSSED   = "embossed";
	public final String STROKE_LOWERED    = "lowered";
	public final String STROKE_ETCHED     = "etched";

	// Gradient fill methods
	public final String LINEARTYPE_TORIGHT  = "toright";
	public final String LINEARTYPE_TOLEFT   = "toleft";
	public final String LINEARTYPE_TOTOP    = "totop";
	public final String LINEARTYPE_TOBOTTOM = "tobottom";

	// Pattern fill methods
	public final String PATTERN_HORIZONTAL   = "Horizontal";
	public final String PATTERN_VERTICAL     = "Vertical";
	public final String PATTERN_CROSSHATCH   = "CrossHatch";
	public final String PATTERN_DIAGONALLEFT = "DiagonalLeft";
	public final String PATTERN_DIAGONALRIGHT= "DiagonalRight";
	public final String PATTERN_CROSSDIAGONAL= "CrossDiagonal";

	// Fill methods
	public final String FILL_TYPE_SOLID   = "solid";
	/**
	 * The three fill types match the getter families below: solid RGB, linear gradient with a
	 * fading colour, and pattern.
	 */
	public final String FILL_TYPE_PATTERN = "pattern";
	public final String FILL_TYPE_LINEAR  = "linear";

	// Fill type methods
	public String getFillRGB();
	public String getFillType();
	public String getFillLinearType();
	public String getFillFadingRGB();
	/**
	 * Returns a colour string for one step out of totalSteps.
	 */
	public String getGradientFillRGB(int step, int totalSteps);
	public String toRGB(Color t);
	public Color getColor(String rgb);
	public String getFillPatternType();
	public String getFillPatternTypeAsGIF();
	public String getFillPatternRGB();

	public String getStrokeThickness();
	public String getStrokeType();
	public String getStrokeRGB();
}
