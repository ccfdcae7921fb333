package com.adobe.formServer.interfaces.layout;

import org.w3c.dom.Node;

public interface ILayoutNode
{
	// Presence methods
	public final String PRESENCE_HIDDEN      = "hidden";
	public final String PRESENCE_INVISIBLE   = "invisible";
	public final String PRESENCE_VISIBLE     = "visible";

	// Text related values
	public final String DECORATION_UNDERLINE    = "underline";
	public final String DECORATION_OVERLINE     = "overline";
	public final String DECORATION_LINETHROUGH  = "linethrough";


	// General units
	public abstract String getPlacementUnits();
	public abstract String getDimensionUnits();

	// Unmodified layout methods
	public abstract String getRawWidth();
	public abstract String getRawHeight();
	public abstract String getRawTop();
	public abstract String getRawLeft();

	// Layout methods
	public abstract String getWidth();
	public abstract String getHeight();
	public abstract String getTop();
	public abstract String getLeft();
	/**
	 * Numeric counterparts of getWidth, getHeight, getTop and getLeft.
	 */
	public abstract double getWidthValue();
	public abstract double getHeightValue();
	public abstract double getTopValue();
	public abstract double getLeftValue();

	// Text related methods
	public abstract String getText();
	public abstract String getFontName();
	public abstract String getFontSize();
	public abstract String getFontWeight();
	public abstract String getFontStyle();
	public abstract String getTextDecoration();

	// Unique identifier for the element for scripting
	public abstract String getName();
	// Presence methods
	public abstract String getPresence();
	public abstract boolean isHidden();

	// Speak text support
	public abstract String getSpeakText();
	public abstract String getToolTipText();
	/** @return <code>true</code> if the speak text is disabled. */
	public abstract boolean isSpeakTextDisabled();
	public abstract boolean isSpeakTextHandled();

	// Get the occurrence for the field at this point in the document
	public abstract long getOccurrence();

	// Get the SOM Expression
	public abstract String getSOMExpression();

	public abstract String getRGB();

	// Traversal index
	public abstract long getTraversalIndex();

	// Utility methods
	public abstract String getFullName();
	public abstract String getQualifiedName();

	// Rich text support
	public abstract Node getRichTextNode();

	// Type checks
	public abstract boolean isContainer();
	public abstract boolean isRoot();
	public abstract boolean isPage();
	public abstract boolean isSubform();
	public abstract boolean isField();
	public abstract boolean isButton();
	public abstract boolean isSubmitButton();
	public abstract boolean isBarcode();
	public abstract boolean isCheckButton();
	public abstract boolean isChoiceList();
	public abstract boolean isDateTime();
	public abstract boolean isNumericEdit();
	public abstract boolean isPasswordEdit();
	public abstract boolean isTextEdit();
	public abstract boolean isBoilerPlate();
	public abstract boolean isGraphic();
	public abstract boolean isLine();
	public abstract boolean isStaticText();
	public abstract boolean isText();
	public abstract boolean isArc();
	public abstract boolean isRectangle();
	public abstract boolean isNativeRectangle();
	public abstract boolean isScriptObject();
	public abstract boolean isWidget();
	public abstract boolean isContentArea();
	public abstract boolean isUnnamed();
	public abstract boolean isImageField();
	
	// Determine if the speak text has been handled
	public boolean setSpeakTextHandled(boolean handled);

	// Index values in the parent collection of elements
	/**
	 * Sets the layout index for the item in its parent.
	 * @param newIndex the index to use for this item
	 * @return <code>true</code> if the index was successfully set
	 */
	public boolean setLayoutIndex(long newIndex);
	/** @return the current layout index for this node. */
	public long getLayoutIndex();
	/**
	 * Sets the layout parent of the node.
	 * @param parent the new parent for the node.
	 * @return <code>true</code> if the parent was set.
	 */
	public boolean setLayoutParent(ILayoutContainer parent);
	/** @return the current layout parent of the node. */
	public ILayoutContainer getLayoutParent();
	/**
	 * @param method code for the activity being queried.
	 * @return the layout event for the given activity.
	 **/
	public ILayoutEvent getLayoutEvent(String method);

	// Override to support debugging
	public abstract String toString();

}
