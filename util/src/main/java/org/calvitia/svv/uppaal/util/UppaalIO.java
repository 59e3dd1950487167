/*
 * Loads a UPPAAL model from a URL or a path, and writes a symbolic trace to a file as XTR text.
 */
package org.calvitia.svv.uppaal.util;

import com.uppaal.model.core2.Document;
import com.uppaal.model.core2.PrototypeDocument;
import com.uppaal.model.system.symbolic.SymbolicTransition;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Collection;
import java.util.Iterator;

public class UppaalIO {


	public static Document loadModel(String location) throws IOException {
		try {
			return new PrototypeDocument().load(new URL(location));
		} catch (MalformedURLException ex) {
			// A string that is not a valid URL, such as a plain path, is retried as a file URL.
			return new PrototypeDocument().load(new URL("file", null, location));
		}
	}

	public static void saveXTRFile(
			Collection<? extends SymbolicTransition> trace, String file)
			throws IOException {
		saveXTRFile(trace, new File(file));
	}

	public static void saveXTRFile(
			Collection<? extends SymbolicTransition> trace, File file)
			throws IOException {
		try (FileWriter out = new FileWriter(file)) {
			Iterator<? extends SymbolicTransition> it = trace.iterator();
			// Only the first element's target is written, and it opens the trace; an empty
			// collection makes next() throw before anything is written.
			it.next().getTarget().writeXTRFormat(out);
			while (it.hasNext())
				it.next().writeXTRFormat(out);
			out.write(".\n"); // End of trace
		}
	}

}
