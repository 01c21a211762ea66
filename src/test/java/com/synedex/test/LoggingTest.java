/*
 * Runs small sample test classes through the Jupiter engine test kit while System.out is captured,
 * then checks the lines printed by the lifecycle and timing logging interfaces. Both tests of the
 * passing sample and the single failing test are checked for a start line, an elapsed-time line
 * and a finished line. The lifecycle check also expects one startup banner first and one completed
 * banner last.
 */
package com.synedex.test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.fail;
import static org.junit.platform.engine.discovery.DiscoverySelectors.selectClass;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestInfo;
import org.junit.platform.testkit.engine.EngineTestKit;

class LoggingTest {

    /**
     * Each prefix is a tab, then the method name, its parameter classes in list form and its
     * display name, wrapped in double braces.
     */
    private static final String PLAIN = "\t{{plain([]).plain()}}";
    private static final String SLEEPS = "\t{{sleeps([interface org.junit.jupiter.api.TestInfo]).sleeps(TestInfo)}}";
    private static final String FAILS = "\t{{fails([]).fails()}}";

    static class Sample implements TestLifecycleLogable, TimeExecutionLogable {
        @Test
        void plain() {
        }

        @Test
        void sleeps(TestInfo testInfo) throws InterruptedException {
            // The 50 ms sleep gives the logged elapsed time a known lower bound.
            Thread.sleep(50);
        }
    }

    static class FailingSample implements TestLifecycleLogable, TimeExecutionLogable {
        @Test
        void fails() {
            fail("meant to fail");
        }
    }

    @Test
    void lifecycleLogsClassBannersAndEachTest() {
        List<String> lines = run(Sample.class, 0);
        String name = Sample.class.getName();
        String completed = "============ {{" + name + "}} test completed. ============";
        assertEquals("============ {{" + name + "}} test startup ... ============", lines.get(0));
        assertEquals(completed, lines.get(lines.size() - 1));
        // Exactly one completed banner means it is printed once per class, not once per test.
        assertEquals(1, Collections.frequency(lines, completed));
        assertTrue(lines.containsAll(List.of(PLAIN + " test start ...", PLAIN + " Finished.",
                SLEEPS + " test start ...", SLEEPS + " Finished.")), String.join("\n", lines));
    }

    @Test
    void timingLogsEachTestInMilliseconds() {
        List<String> lines = run(Sample.class, 0);
        elapsedBetweenStartAndFinished(lines, PLAIN);
        double millis = elapsedBetweenStartAndFinished(lines, SLEEPS);
        // The upper bound rejects a value logged in a finer unit, such as microseconds or
        // nanoseconds.
        assertTrue(millis >= 50 && millis < 50000, "elapsed " + millis);
    }

    @Test
    void failingTestStillLogsElapsedTimeAndFinished() {
        // The run must report exactly one failed test, and its elapsed and finished lines must
        // still appear.
        elapsedBetweenStartAndFinished(run(FailingSample.class, 1), FAILS);
    }

    /**
     * Expects start, elapsed and finished as three consecutive kept lines. If the start line is
     * missing, the && stops before any indexing. The number is cut out of the middle line, so '
     * elapsed time 50.3 ms.' gives 50.3.
     */
    private static double elapsedBetweenStartAndFinished(List<String> lines, String test) {
        int start = lines.indexOf(test + " test start ...");
        assertTrue(start >= 0 && lines.get(start + 2).equals(test + " Finished."), String.join("\n", lines));
        return Double.parseDouble(lines.get(start + 1).replace(test + " elapsed time ", "").replace(" ms.", ""));
    }

    /**
     * Here failed is the exact number of failed tests the run must report.
     */
    private static List<String> run(Class<?> sample, long failed) {
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buffer, true));
        try {
            EngineTestKit.engine("junit-jupiter").selectors(selectClass(sample)).execute()
                    .testEvents().assertStatistics(stats -> stats.failed(failed));
        } finally {
            // Restoring in finally puts back the real output even when the statistics assertion
            // fails.
            System.setOut(out);
        }
        // Blank lines are dropped so the helper can index consecutive log lines.
        return buffer.toString().lines().filter(line -> !line.isBlank()).toList();
    }
}
