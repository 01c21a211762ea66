/*
 * Times each test method by storing a start timestamp before it runs and reading it back
 * afterwards. It then prints the elapsed milliseconds with the method name, parameter types and
 * display name.
 */
package com.synedex.test;

import java.util.Arrays;

import org.junit.jupiter.api.extension.AfterTestExecutionCallback;
import org.junit.jupiter.api.extension.BeforeTestExecutionCallback;
import org.junit.jupiter.api.extension.ExtensionContext;

public class TimingExtension implements BeforeTestExecutionCallback, AfterTestExecutionCallback {

    private static final String START_TIME = "START_TIME";

    public void beforeTestExecution(ExtensionContext context) throws Exception {
        getStore(context).put(START_TIME, System.nanoTime());
    }

    public void afterTestExecution(ExtensionContext context) throws Exception {
        // remove both reads and clears the start time, so no entry lingers in the store.
        long startTime = getStore(context).remove(START_TIME, long.class);
        // Converts nanoseconds to milliseconds, e.g. 2,500,000 ns prints 2.500000 ms.
        double duration = (System.nanoTime() - startTime) * 1.0 / 1_000_000;
        System.out.println(String.format("\t{{%s(%s).%s}} elapsed time %f ms.",
                context.getTestMethod().get().getName(),
                Arrays.toString(context.getTestMethod().get().getParameterTypes()),
                context.getDisplayName(),
                duration));
    }

    private ExtensionContext.Store getStore(ExtensionContext context) {
        // A namespace keyed by this class and the test method keeps start times of different test
        // methods apart.
        return context.getStore(ExtensionContext.Namespace.create(getClass(), context.getRequiredTestMethod()));
    }

}
