package com.selvolix.mkv_wrappers;

import com.google.inject.Injector;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

/**
 * Starts the component and its injector before each test, and stops it after.
 */
abstract class ComponentFixture {

    /**
     * A fresh injector for each test, tied to a component that is stopped after that test.
     */
    Injector injector;

    @BeforeEach
    void start() throws Exception {
        injector = TestHost.start();
    }

    @AfterEach
    void stop() {
        TestHost.stop();
    }
}
