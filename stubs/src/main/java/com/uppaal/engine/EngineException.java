/* Stand-in for UPPAAL (see README). */
package com.uppaal.engine;

public class EngineException extends Exception {

	public EngineException(String message) {
		super(message);
	}
}
