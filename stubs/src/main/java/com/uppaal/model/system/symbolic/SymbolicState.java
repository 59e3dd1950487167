/* Stand-in for UPPAAL (see README). */
package com.uppaal.model.system.symbolic;

import java.io.IOException;
import java.io.Writer;
import java.util.Arrays;

public class SymbolicState {

	public final int[] locations;

	public SymbolicState(int[] locations) {
		this.locations = locations;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof SymbolicState && Arrays.equals(locations, ((SymbolicState) o).locations);
	}

	@Override
	public int hashCode() {
		return Arrays.hashCode(locations);
	}

	public void writeXTRFormat(Writer out) throws IOException {
		for (int location : locations)
			out.write(location + "\n");
		out.write(".\n");
	}
}
