/* Stand-in for UPPAAL (see README). */
package com.uppaal.model.core2;

public class Document {

	public final org.w3c.dom.Document xml;

	public Document(org.w3c.dom.Document xml) {
		this.xml = xml;
	}
}
