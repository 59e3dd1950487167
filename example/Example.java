/*
 * Compiles the model named in args[0] with the shared simulator and prints the verdict for query
 * args[1]. When a witness comes back, it is saved to an .xtr file. Then, for each step after the
 * first, the number of transitions enabled in the step's corrected source state is printed. With
 * no witness, the program ends after the verdict.
 */
import com.uppaal.model.system.UppaalSystem;
import com.uppaal.model.system.symbolic.SymbolicState;
import com.uppaal.model.system.symbolic.SymbolicTransition;
import org.calvitia.svv.string.naming.NumberStringNaming;
import org.calvitia.svv.uppaal.util.UppaalIO;
import org.calvitia.svv.uppaal.util.UppaalSimulator;

import java.util.ArrayList;

/** Checks the query args[1] on the model args[0] and walks its witness trace. */
public class Example {

	public static void main(String[] args) throws Exception {
		UppaalSimulator simulator = UppaalSimulator.getSharedInstance();
		UppaalSystem system = simulator.compileUppaalSystemFromFile(args[0]);
		ArrayList<SymbolicTransition> trace = new ArrayList<SymbolicTransition>();
		simulator.query(args[1], (result, witness) -> {
			System.out.println(args[1] + ": " + result);
			trace.addAll(witness);
		});
		if (trace.isEmpty())
			return;
		// A new counter is made on each run, so the name is always "trace-0" and the file is
		// trace-0.xtr.
		String file = new NumberStringNaming("trace").next() + ".xtr";
		UppaalIO.saveXTRFile(trace, file);
		System.out.println("saved " + file);
		// The first step is skipped. With the engine shown, it only enters the initial state and
		// has a null source.
		for (SymbolicTransition step : trace.subList(1, trace.size())) {
			SymbolicState source = simulator.getCorrectedSourceState(step, system);
			System.out.println(simulator.getEnabledTransitions(source, system).size() + " enabled");
		}
	}
}
