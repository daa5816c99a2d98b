package com.selvolix.mkv_wrappers;

import com.google.inject.Guice;
import com.google.inject.Injector;
import com.selvolix.mkv.exceptions.MkvException;
import com.selvolix.mkv_wrapper.guice.MkvProviderModule;
import com.selvolix.mkv_wrapper.guice.MkvWrapperModule;
import com.selvolix.mkv_wrappers.factory.impl.MkvFactoryImpl;

/**
 * Plays the module host's part: starts the component, names it, then builds the injector.
 */
final class TestHost {

    static final String COMPONENT = "TestComponent";

    /**
     * The stand-in's property that holds the component name.
     */
    static final String COMPONENT_NAME = "mkv.component";

    private TestHost() {
    }

    /**
     * The component name is set before the injector is built, because the originator bound in the
     * injector is read from it.
     */
    static Injector start() throws MkvException {
        IMkv mkv = new MkvFactoryImpl().create();
        mkv.start();
        mkv.getProperties().setProperty(COMPONENT_NAME, COMPONENT);
        return Guice.createInjector(new MkvProviderModule(), new MkvWrapperModule());
    }

    static void stop() {
        new MkvFactoryImpl().create().stop();
    }
}
