/* Stand-in for UPPAAL (see README). */
package com.uppaal.model.system.symbolic;

import com.uppaal.model.system.SystemEdgeSelect;

import java.io.IOException;
import java.io.Writer;

public class SymbolicTransition {

	private final SymbolicState source, target;
	private final SystemEdgeSelect[] edges;

	public SymbolicTransition(SymbolicState source, SystemEdgeSelect[] edges, SymbolicState target) {
		this.source = source;
		this.edges = edges;
		this.target = target;
	}

	public SymbolicState getSource() {
		return source;
	}

	public SystemEdgeSelect[] getEdges() {
		return edges;
	}

	public SymbolicState getTarget() {
		return target;
	}

	public void writeXTRFormat(Writer out) throws IOException {
		for (SystemEdgeSelect edge : edges)
			out.write(edge.process + " " + edge.edge + "\n");
		out.write(".\n");
		target.writeXTRFormat(out);
	}
}
