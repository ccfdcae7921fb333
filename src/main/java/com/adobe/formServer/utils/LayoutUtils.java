package com.adobe.formServer.utils;

import com.adobe.formServer.interfaces.layout.ILayoutCheckButton;
import com.adobe.formServer.interfaces.layout.ILayoutNode;

/**
 * Static helpers only; the private constructor prevents instances.
 */
public class LayoutUtils {

	private LayoutUtils(){

	}

	
	/**
	 * Appends a suffix to the name of a layout node; radio buttons
	 * are prefixed with their group name.
	 * @param oNode
	 * @param suffix
	 * @param bUseQualifiedName use the qualified name instead of the full name
	 * @return String
	 */
	public static String appendSuffix(ILayoutNode oNode, String suffix, boolean bUseQualifiedName){
		String sName = null;
		
		if (bUseQualifiedName)
		{
			sName = oNode.getQualifiedName();
		}
		else
		{
			sName = oNode.getFullName();
		}
		
		if(oNode.isCheckButton()){
			// The cast relies on isCheckButton() being true only for ILayoutCheckButton nodes.
			ILayoutCheckButton oCheckButton = (ILayoutCheckButton)oNode;
			if(oCheckButton.isRadioButton()){
				// A radio button named "r1" in group "g" becomes "g.r1" before the suffix goes in.
				sName = oCheckButton.getGroupName() + "." + sName;
			}
		}
	
		return appendSuffix(sName,suffix);
	}
	
	
	/**
	 * Inserts a suffix into a field name, before the trailing
	 * occurrence index if the name has one.
	 * @param sBaseName
	 * @param suffix
	 * @return the name with the suffix inserted
	 */
	public static String appendSuffix(String sBaseName, String suffix){
		String sOcc = "";
		String sFirstPart = "";
		
		// A "[" after the last "." marks a trailing occurrence index, and the suffix goes before
		// it. With suffix "_x", "a.b[2]" becomes "a.b_x[2]", while "a[1].b" becomes "a[1].b_x".
		// With neither character present both indexes are -1 and the suffix is appended at the
		// end.
		int nLastPeriodIndex = sBaseName.lastIndexOf(".");
		int nLastIndex = sBaseName.lastIndexOf("[");
		
		if (nLastIndex > nLastPeriodIndex){
			sOcc = sBaseName.substring(nLastIndex);
			sFirstPart = sBaseName.substring(0,nLastIndex);
		}else{
			sFirstPart = sBaseName;
		}
		
		StringBuffer sFullName = new StringBuffer();
		sFullName.append(sFirstPart);
		sFullName.append(suffix);
		sFullName.append(sOcc);
				
		return sFullName.toString();
	}
}
