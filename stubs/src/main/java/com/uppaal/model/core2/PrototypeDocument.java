/* Stand-in for UPPAAL (see README). */
package com.uppaal.model.core2;

import java.io.IOException;
import java.net.URL;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import org.xml.sax.SAXException;

public class PrototypeDocument {

	/** The external DTD that model files name is not fetched. */
	public Document load(URL url) throws IOException {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		try {
			factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			return new Document(factory.newDocumentBuilder().parse(url.toString()));
		} catch (ParserConfigurationException | SAXException e) {
			throw new IOException(e);
		}
	}
}
