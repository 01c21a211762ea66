/*
 * A test class implements this interface to get console banners around its whole run and start and
 * finish lines around each test method. The per-class lifecycle lets the BeforeAll and AfterAll
 * defaults be instance methods rather than static ones. Each per-test line names the method, its
 * parameter types and the display name, all read from JUnit's TestInfo.
 */
package com.synedex.test;

import java.util.Arrays;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.TestInfo;
import org.junit.jupiter.api.TestInstance;

/**
 * Print the debugging log before and/or after the execution of the test methods.
 */
@TestInstance(TestInstance.Lifecycle.PER_CLASS)
public interface TestLifecycleLogable {
    @BeforeAll
    default void beforeAllTests() {
        System.out.println("============ {{"
                + this.getClass().getName()
                + "}} test startup ... ============\n");
    }

    @AfterAll
    default void afterAllTests() {
        System.out.println("============ {{"
                + this.getClass().getName()
                + "}} test completed. ============\n\n");
    }

    @BeforeEach
    default void setup(TestInfo testInfo) {
        // The Optional from getTestMethod is unwrapped directly, since a BeforeEach callback
        // always runs in a method context.
        System.out.println(String.format(
                "\t{{%s(%s).%s}} test start ...",
                testInfo.getTestMethod().get().getName(),
                Arrays.toString(testInfo.getTestMethod().get().getParameterTypes()),
                testInfo.getDisplayName()));
    }

    @AfterEach
    default void tearDown(TestInfo testInfo) {
        System.out.println(String.format(
                "\t{{%s(%s).%s}} Finished.\n",
                testInfo.getTestMethod().get().getName(),
                Arrays.toString(testInfo.getTestMethod().get().getParameterTypes()),
                testInfo.getDisplayName()));
    }
}
