/* Stand-in for UPPAAL (see README). */
package com.uppaal.engine;

public class Problem {

	private final String message;

	public Problem(String message) {
		this.message = message;
	}

	@Override
	public String toString() {
		return message;
	}
}
