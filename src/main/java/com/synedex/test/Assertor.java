/*
 * Builds a failure message that shows the given parameters, the expected result and the actual
 * result.
 */
package com.synedex.test;

import java.util.Arrays;

public class Assertor {

    public static String message(Object actual, Object expected, Object... params) {
        return "The test '(params is" + Arrays.toString(params) + ")' result should be '" + expected + "', but '" + actual + "'.";
    }

}
