/* Stand-in for UPPAAL (see README). */
package com.uppaal.model.system;

public class SystemEdgeSelect {

	public final int process, edge;

	public SystemEdgeSelect(int process, int edge) {
		this.process = process;
		this.edge = edge;
	}

	public boolean isTheSame(SystemEdgeSelect other) {
		return process == other.process && edge == other.edge;
	}
}
