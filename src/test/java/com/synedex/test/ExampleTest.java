/*
 * Runs two simple tests under both logging interfaces, each passing an Assertor.message as the
 * text shown on failure.
 */
package com.synedex.test;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestInfo;

class ExampleTest implements TestLifecycleLogable, TimeExecutionLogable {

    @Test
    void addsTwoNumbers() {
        assertEquals(3, 1 + 2, Assertor.message(1 + 2, 3, 1, 2));
    }

    @Test
    void namesItsOwnTest(TestInfo testInfo) {
        // By default JUnit names a test after its method, with its parameter types' simple names
        // in parentheses.
        assertEquals("namesItsOwnTest(TestInfo)", testInfo.getDisplayName(),
                Assertor.message(testInfo.getDisplayName(), "namesItsOwnTest(TestInfo)"));
    }
}
