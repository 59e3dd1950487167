/* Stand-in for UPPAAL (see README). */
package com.uppaal.engine;

import com.uppaal.model.core2.Document;
import com.uppaal.model.system.SystemEdgeSelect;
import com.uppaal.model.system.UppaalSystem;
import com.uppaal.model.system.symbolic.SymbolicState;
import com.uppaal.model.system.symbolic.SymbolicTransition;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/** Untimed; there is no server. */
public class Engine {

	/**
	 * The path is ignored in this stub, unlike UPPAAL's Engine, which uses it to locate the server
	 * program it runs.
	 */
	public void setServerPath(String path) {
	}

	/**
	 * Does nothing in this stub, whereas UPPAAL's connect starts the server process and opens a
	 * connection to it.
	 */
	public void connect() {
	}

	/** One process per template; null when a transition names an unknown location. */
	public UppaalSystem getSystem(Document doc, ArrayList<Problem> problems) {
		UppaalSystem system = new UppaalSystem();
		NodeList templates = doc.xml.getElementsByTagName("template");
		int[] init = new int[templates.getLength()];
		for (int p = 0; p < init.length; p++) {
			Node template = templates.item(p);
			String name = text(template, "name");
			List<String> ids = new ArrayList<>(), names = new ArrayList<>();
			NodeList nodes = all(template, "location");
			for (int i = 0; i < nodes.getLength(); i++) {
				ids.add(((Element) nodes.item(i)).getAttribute("id"));
				names.add(text(nodes.item(i), "name"));
			}
			List<int[]> edges = new ArrayList<>();
			nodes = all(template, "transition");
			for (int i = 0; i < nodes.getLength(); i++) {
				int[] edge = { ref(ids, nodes.item(i), "source"), ref(ids, nodes.item(i), "target") };
				if (edge[0] < 0 || edge[1] < 0)
					problems.add(new Problem("unknown location in " + name));
				edges.add(edge);
			}
			init[p] = ref(ids, template, "init");
			system.processes.add(name);
			system.locations.add(names);
			system.edges.add(edges);
		}
		system.init = new SymbolicState(init);
		return problems.isEmpty() ? system : null;
	}

	private static NodeList all(Node parent, String tag) {
		return ((Element) parent).getElementsByTagName(tag);
	}

	private static String text(Node parent, String tag) {
		Node node = all(parent, tag).item(0);
		return node == null ? "" : node.getTextContent().trim();
	}

	private static int ref(List<String> ids, Node parent, String tag) {
		return ids.indexOf(((Element) all(parent, tag).item(0)).getAttribute("ref"));
	}

	public ArrayList<SymbolicTransition> getTransitions(UppaalSystem system, SymbolicState state)
			throws EngineException, CannotEvaluateException {
		if (state.locations.length != system.processes.size())
			throw new EngineException("state of another system");
		ArrayList<SymbolicTransition> transitions = new ArrayList<>();
		for (int p = 0; p < state.locations.length; p++) {
			List<int[]> edges = system.edges.get(p);
			for (int e = 0; e < edges.size(); e++) {
				if (edges.get(e)[0] == state.locations[p]) {
					int[] target = state.locations.clone();
					target[p] = edges.get(e)[1];
					transitions.add(new SymbolicTransition(state,
							new SystemEdgeSelect[] { new SystemEdgeSelect(p, e) }, new SymbolicState(target)));
				}
			}
		}
		return transitions;
	}

	/** Checks only "E<> Process.location"; the trace starts with a step into the initial state. */
	public void query(UppaalSystem system, String options, String query, QueryFeedback feedback)
			throws EngineException {
		Matcher m = Pattern.compile("E<>\\s*(\\w+)\\.(\\w+)").matcher(query.trim());
		int p = m.matches() ? system.processes.indexOf(m.group(1)) : -1;
		int goal = p < 0 ? -1 : system.locations.get(p).indexOf(m.group(2));
		if (goal < 0)
			throw new EngineException("cannot check: " + query);
		Map<SymbolicState, SymbolicTransition> reachedBy = new HashMap<>();
		reachedBy.put(system.init, new SymbolicTransition(null, new SystemEdgeSelect[0], system.init));
		ArrayDeque<SymbolicState> queue = new ArrayDeque<>();
		queue.add(system.init);
		ArrayList<SymbolicTransition> trace = new ArrayList<>();
		while (!queue.isEmpty()) {
			SymbolicState state = queue.poll();
			if (state.locations[p] == goal) {
				for (SymbolicTransition t = reachedBy.get(state); t != null; t = reachedBy.get(t.getSource()))
					trace.add(0, t);
				break;
			}
			for (SymbolicTransition t : getTransitions(system, state))
				if (reachedBy.putIfAbsent(t.getTarget(), t) == null)
					queue.add(t.getTarget());
		}
		feedback.setTrace(trace.isEmpty() ? 'F' : 'T', trace);
	}
}
