/* Stand-in for UPPAAL (see README). */
package com.uppaal.engine;

import com.uppaal.model.system.symbolic.SymbolicTransition;

import java.util.ArrayList;

public interface QueryFeedback {

	/** 'T' or 'F', and the witness trace (empty for 'F'). */
	public void setTrace(char result, ArrayList<SymbolicTransition> trace);
}
