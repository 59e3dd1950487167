/*
 * Holds one engine connection used to compile model files, run queries and list enabled
 * transitions. Compiled systems are cached by path. query runs against the current system, which
 * compile or setUppaalSystem must set first. Failures are printed, and some of them end the
 * process.
 */
package org.calvitia.svv.uppaal.util;

import com.uppaal.engine.CannotEvaluateException;
import com.uppaal.engine.EngineException;
import com.uppaal.engine.QueryFeedback;
import com.uppaal.model.core2.Document;
import com.uppaal.model.system.SystemEdgeSelect;
import com.uppaal.model.system.UppaalSystem;
import com.uppaal.model.system.symbolic.SymbolicState;
import com.uppaal.model.system.symbolic.SymbolicTransition;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class UppaalSimulator {
	
	private UppaalEngine uppaalEngine = null;
	private UppaalSystem uppaalSystem = null;
	private static UppaalSimulator sharedInstance = null;
	
	/**
	 * Compiled systems keyed by file path, so each path is compiled only once.
	 */
	private Map<String, UppaalSystem> registeredSystem = new HashMap<String, UppaalSystem>();
	
	public static UppaalSimulator getSharedInstance() {
		if (sharedInstance == null) {
			sharedInstance = new UppaalSimulator();
		}
		return sharedInstance;
	}

	public UppaalSimulator() {
		uppaalEngine = new UppaalEngine();
	}
	
	public UppaalSystem getUppaalSystem() {
		return uppaalSystem;
	}

	public void setUppaalSystem(UppaalSystem uppaalSystem) {
		this.uppaalSystem = uppaalSystem;
	}

	/**
	 * Only a path not yet cached changes the current system; a cached path returns its system and
	 * leaves the current one as it was.
	 */
	public UppaalSystem compileUppaalSystemFromFile(String filePath) {
		try {
			if (! registeredSystem.containsKey(filePath)) {
				Document doc = UppaalIO.loadModel(filePath);
				UppaalSystem sys = this.getUppaalEngine().compile(doc);
				setUppaalSystem(sys);
				registeredSystem.put(filePath, sys);
			}
		} catch (EngineException ex) {
			ex.printStackTrace(System.err);
			System.exit(1);
		} catch (IOException ex) {
			ex.printStackTrace();
			System.exit(1);
		}
		return registeredSystem.get(filePath);
	}
	
	public UppaalEngine getUppaalEngine() {
		return uppaalEngine;
	}
	
	/**
	 * Sent unchanged with every query as the engine's option block, one setting per line.
	 */
	public static final String options = 
				"order 0\n" + 
				"reduction 1\n"+ 
				"representation 0\n"+ 
				"trace 2\n"+ 
				"extrapolation 0\n"+ 
				"hashsize 27\n"+ 
				"reuse 1\n"+ 
				"smcparametric 1\n"+ 
				"modest 0\n"+ 
				"statistical 0.01 0.01 0.05 0.05 0.05 0.9 1.1 0.0 0.0 1280.0 0.01";
	
	/**
	 * Runs against the current system; an EngineException is only printed.
	 */
	public void query(String query, QueryFeedback qf){
		try {
			this.getUppaalEngine().getEngine()
					.query(this.getUppaalSystem(), options, query, qf);
		}catch (EngineException e) {
			e.printStackTrace();
		}
	}
	
	public ArrayList<SymbolicTransition> getEnabledTransitions(SymbolicState state, UppaalSystem system) {
		try {
			return this.getUppaalEngine().getEngine().getTransitions(system, state);
		} catch (EngineException e) {
			e.printStackTrace();
		} catch (CannotEvaluateException e) {
			e.printStackTrace();
			System.exit(1);
		}		
		// Reached only after an EngineException, so callers must handle null.
		return null;
	}
	
	/*
	 * correct the source state for simulated transition
	 */
	public SymbolicState getCorrectedSourceState(SymbolicTransition t, UppaalSystem system) {
		// Recomputes the transitions enabled from the trace's source state and returns the source
		// held by the matching engine transition.
		SymbolicState source = t.getSource();
		ArrayList<SymbolicTransition> transitions = getEnabledTransitions(source, system);
		if (transitions == null)
			return null;

		int i = findIndex(transitions, t);
		return transitions.get(i).getSource();		
	}
	
	/**
	 * Returns the index of the first transition matching t, or -1. A match needs either equal
	 * targets, or the same number of edges, each pair isTheSame, together with the very same
	 * target object.
	 */
	private int findIndex(ArrayList<SymbolicTransition> transitions, SymbolicTransition t) {
		SystemEdgeSelect[] edges = t.getEdges();
		SymbolicState target = t.getTarget();
		
		for (int i = 0; i < transitions.size(); i++) {
			SymbolicTransition o = transitions.get(i);
			SystemEdgeSelect[] o_edges = o.getEdges();
			SymbolicState o_target = o.getTarget();

			boolean sameTransition = false;
			// Runs once, only so that break can leave it. Null, empty or different-length edge
			// arrays, or any differing edge pair, leave sameTransition false.
			for ( ; ; ) {
				if (edges == null || o_edges == null || edges.length != o_edges.length)
					break;
				for ( int j = 0; j < edges.length; j++ ) {
					sameTransition = edges[j].isTheSame(o_edges[j]);
					if (!sameTransition) 
						break;
				}
				break;
			}
			if ((sameTransition && target == o_target) || ((target != null) && (o_target != null) && target.equals(o_target))) {
				return i;
			}
		}		
		return -1;
	}	
	
	
}
