/*
 * Implementing test classes get TimingExtension registered, timing each test method.
 */
package com.synedex.test;

import org.junit.jupiter.api.extension.ExtendWith;

@ExtendWith(TimingExtension.class)
public interface TimeExecutionLogable {
}
