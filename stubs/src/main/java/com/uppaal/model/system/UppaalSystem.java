/* Stand-in for UPPAAL (see README). */
package com.uppaal.model.system;

import com.uppaal.model.system.symbolic.SymbolicState;

import java.util.ArrayList;
import java.util.List;

/** Per process: name, location names, edges as {source, target} indices. */
public class UppaalSystem {

	public final List<String> processes = new ArrayList<>();
	public final List<List<String>> locations = new ArrayList<>();
	public SymbolicState init;
	public final List<List<int[]>> edges = new ArrayList<>();
}
