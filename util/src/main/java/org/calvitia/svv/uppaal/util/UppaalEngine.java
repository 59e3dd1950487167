/*
 * Holds one UPPAAL engine and compiles model documents into systems with it. The engine's server
 * path is read once, at construction. Each compile connects first and then fails if the engine
 * reports any problem.
 */
package org.calvitia.svv.uppaal.util;

import com.uppaal.engine.Engine;
import com.uppaal.engine.EngineException;
import com.uppaal.engine.Problem;
import com.uppaal.model.core2.Document;
import com.uppaal.model.system.UppaalSystem;

import java.io.IOException;
import java.util.ArrayList;

public class UppaalEngine {

	private Engine engine = new Engine();

	/**
	 * The engine's server program is named by the system property "uppaal.server".
	 */
	public UppaalEngine() {
		engine.setServerPath(System.getProperty("uppaal.server"));
	}

	public Engine getEngine() {
		return engine;
	}

	public UppaalSystem compile(Document doc) throws EngineException, IOException {
		engine.connect();
		ArrayList<Problem> problems = new ArrayList<Problem>();
		UppaalSystem system = engine.getSystem(doc, problems);
		// A compile with problems fails outright, and the problem list's text becomes the
		// exception message.
		if (!problems.isEmpty())
			throw new EngineException(problems.toString());
		return system;
	}

}
