package com.selvolix.mkv_wrapper.guice;

import com.google.inject.AbstractModule;
import com.google.inject.Provides;
import com.selvolix.isf.modules.annotation.ModuleDescriptor;
import com.selvolix.mkv.Mkv;
import com.selvolix.mkv.MkvLogManager;
import com.selvolix.mkv.MkvProperties;
import com.selvolix.proguard.annotation.Keep;
import com.selvolix.proguard.annotation.KeepPublicClassMemberNames;

import javax.inject.Singleton;

@ModuleDescriptor
@Keep
@KeepPublicClassMemberNames
public class MkvProviderModule extends AbstractModule {

    @Override
    protected void configure() {
    }

    @Provides
    @Singleton
    Mkv provideMkv(){
        // The Mkv instance comes from the static Mkv.getInstance(), so the injector hands out the
        // same object the rest of the process uses.
        return Mkv.getInstance();
    }

    /**
     * Provide the {@link MkvProperties} for the {@link Mkv} instance
     * @param mkv The Mkv instance provided by {@link #provideMkv()}
     * @return  Get the mkv properties from the mkv instance
     */
    @Provides
    @Singleton
    MkvProperties provideMkvProperties(Mkv mkv) {
        return mkv.getProperties();
    }

    /**
     * Provide the {@link MkvLogManager}
     * @param mkv The Mkv instance provided by {@link #provideMkv()}
     * @return Get the {@link MkvLogManager} from the {@link Mkv} instance provided by {@link #provideMkv()}
     */
    @Provides
    @Singleton
    MkvLogManager provideMkvLogManager(Mkv mkv) {
        return mkv.getLogManager();
    }

    @Provides
    @MkvOriginator
    @Singleton
    String provideOriginator(MkvProperties prop) {
        return prop.getComponentName();
    }
}
