/*
 * Checks that Assertor.message puts the actual value after 'but', the expected value after 'should
 * be', and the remaining arguments as a bracketed params list.
 */
package com.synedex.test;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class AssertorTest {

    @Test
    void messageListsParamsExpectedAndActual() {
        assertEquals("The test '(params is[1, 2])' result should be '3', but '4'.", Assertor.message(4, 3, 1, 2));
        // With no extra arguments the params list prints as empty brackets.
        assertEquals("The test '(params is[])' result should be 'a', but 'b'.", Assertor.message("b", "a"));
    }
}
