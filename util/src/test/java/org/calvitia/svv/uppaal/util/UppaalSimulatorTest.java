/*
 * Tests model loading, compiling, querying and trace saving against a small test model. JUnit
 * builds a new instance for each test, so each test gets a newly compiled system. The witness
 * helper runs a query and records its verdict and symbolic trace, and several tests then inspect
 * them. Files the tests write go under target.
 */
package org.calvitia.svv.uppaal.util;

import static org.junit.Assert.*;

import com.uppaal.engine.EngineException;
import com.uppaal.model.system.UppaalSystem;
import com.uppaal.model.system.symbolic.SymbolicState;
import com.uppaal.model.system.symbolic.SymbolicTransition;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import org.junit.Test;

public class UppaalSimulatorTest {

	private static final String MODEL = "src/test/resources/model.xml";

	private UppaalSimulator simulator = new UppaalSimulator();

	/**
	 * Compiled in a field initialiser, so compilesOncePerPath can check that compiling the same
	 * path again returns this same object.
	 */
	private UppaalSystem system = simulator.compileUppaalSystemFromFile(MODEL);

	private char verdict;

	private ArrayList<SymbolicTransition> witness(String query) {
		ArrayList<SymbolicTransition> trace = new ArrayList<SymbolicTransition>();
		// The tests read verdict and trace as soon as query returns, so the callback has to have
		// run by then.
		simulator.query(query, (result, t) -> {
			verdict = result;
			trace.addAll(t);
		});
		return trace;
	}

	@Test
	public void loadsModelByUrlOrPath() throws Exception {
		assertNotNull(UppaalIO.loadModel(new File(MODEL).toURI().toString()));
		assertNotNull(UppaalIO.loadModel(MODEL));
		try {
			UppaalIO.loadModel("missing.xml");
			fail();
		} catch (IOException expected) {
		}
	}

	@Test
	public void compilesOncePerPath() {
		assertSame(system, simulator.getUppaalSystem());
		assertSame(system, simulator.compileUppaalSystemFromFile(MODEL));
	}

	@Test(expected = EngineException.class)
	public void unknownLocationFailsCompile() throws Exception {
		// The transition targets location b, which is never declared, so compiling this model must
		// throw EngineException.
		Files.write(new File("target/bad.xml").toPath(), ("<nta><template><location id='a'/><init ref='a'/>"
				+ "<transition><source ref='a'/><target ref='b'/></transition></template></nta>").getBytes());
		new UppaalEngine().compile(UppaalIO.loadModel("target/bad.xml"));
	}

	@Test
	public void queryGivesVerdictAndWitness() {
		// The reachable P.x gives a three-step witness with verdict 'T', and P.y gives 'F' with an
		// empty trace.
		assertEquals(3, witness("E<> P.x").size());
		assertEquals('T', verdict);
		assertTrue(witness("E<> P.y").isEmpty());
		assertEquals('F', verdict);
		// The callback must not run for this query.
		simulator.query("A[] P.x", (result, t) -> fail());
	}

	@Test
	public void listsEnabledTransitions() {
		// A two-entry all-zero state has two enabled transitions, and a one-entry state yields
		// null.
		assertEquals(2, simulator.getEnabledTransitions(new SymbolicState(new int[2]), system).size());
		assertNull(simulator.getEnabledTransitions(new SymbolicState(new int[1]), system));
	}

	@Test
	public void correctsSourceState() {
		// The correction must leave the third step's recorded source state unchanged.
		SymbolicTransition step = witness("E<> P.x").get(2);
		assertEquals(step.getSource(), simulator.getCorrectedSourceState(step, system));
	}

	@Test
	public void savesTraceAsXtr() throws Exception {
		UppaalIO.saveXTRFile(witness("E<> P.x"), "target/trace.xtr");
		assertEquals("0\n0\n.\n0 0\n.\n1\n0\n.\n0 1\n.\n2\n0\n.\n.\n",
				new String(Files.readAllBytes(new File("target/trace.xtr").toPath())));
	}
}
