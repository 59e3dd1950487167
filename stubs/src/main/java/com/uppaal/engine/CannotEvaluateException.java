/* Stand-in for UPPAAL (see README). */
package com.uppaal.engine;

public class CannotEvaluateException extends RuntimeException {
}
