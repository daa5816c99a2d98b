/*
 * Guice module that maps each wrapper and factory interface to one implementation, every binding
 * in singleton scope, so all injection points of an interface within one injector share a single
 * instance. The ModuleDescriptor declares MkvProviderModule as required, because that module
 * supplies the Mkv, MkvProperties, MkvLogManager and the @MkvOriginator String. The ISF factories
 * bound at the end take the Mkv and the @MkvOriginator String in their constructors, so Guice
 * cannot build them unless a module binds the qualified String.
 */
package com.selvolix.mkv_wrapper.guice;

import com.google.inject.AbstractModule;
import com.google.inject.Scopes;
import com.selvolix.isf.modules.annotation.ModuleDescriptor;
import com.selvolix.mkv_wrapper.guice.impl.ISFChainFactoryImpl;
import com.selvolix.mkv_wrapper.guice.impl.ISFFunctionFactoryImpl;
import com.selvolix.mkv_wrapper.guice.impl.ISFPatternFactoryImpl;
import com.selvolix.mkv_wrapper.guice.impl.ISFRecordFactoryImpl;
import com.selvolix.mkv_wrapper.guice.impl.ISFTypeFactoryImpl;
import com.selvolix.mkv_wrappers.ILegacyMkvLogManager;
import com.selvolix.mkv_wrappers.IMkv;
import com.selvolix.mkv_wrappers.IMkvEntitlementManager;
import com.selvolix.mkv_wrappers.IMkvLicenseManager;
import com.selvolix.mkv_wrappers.IMkvMQManager;
import com.selvolix.mkv_wrappers.IMkvPlatform;
import com.selvolix.mkv_wrappers.IMkvProperties;
import com.selvolix.mkv_wrappers.IMkvPublishManager;
import com.selvolix.mkv_wrappers.IMkvSubscribeManager;
import com.selvolix.mkv_wrappers.IMkvSupplyFactory;
import com.selvolix.mkv_wrappers.factory.IMkvChainFactory;
import com.selvolix.mkv_wrappers.factory.IMkvEntitlementsFactory;
import com.selvolix.mkv_wrappers.factory.IMkvFactory;
import com.selvolix.mkv_wrappers.factory.IMkvFunctionFactory;
import com.selvolix.mkv_wrappers.factory.IMkvPatternFactory;
import com.selvolix.mkv_wrappers.factory.IMkvRecordFactory;
import com.selvolix.mkv_wrappers.factory.IMkvSubscribeProxyFactory;
import com.selvolix.mkv_wrappers.factory.IMkvTypeFactory;
import com.selvolix.mkv_wrappers.factory.impl.MkvEntitlementFactoryImpl;
import com.selvolix.mkv_wrappers.factory.impl.MkvFactoryImpl;
import com.selvolix.mkv_wrappers.factory.impl.MkvSubscribeProxyFactoryImpl;
import com.selvolix.mkv_wrappers.impl.LegacyMkvLogManagerImpl;
import com.selvolix.mkv_wrappers.impl.MkvImpl;
import com.selvolix.mkv_wrappers.impl.MkvPublishManagerImpl;
import com.selvolix.mkv_wrappers.impl.MkvSupplyFactoryImpl;
import com.selvolix.mkv_wrappers.impl.MkvEntitlementManagerImpl;
import com.selvolix.mkv_wrappers.impl.MkvLicenseManagerImpl;
import com.selvolix.mkv_wrappers.impl.MkvMQManagerImpl;
import com.selvolix.mkv_wrappers.impl.MkvPlatformImpl;
import com.selvolix.mkv_wrappers.impl.MkvPropertiesImpl;
import com.selvolix.mkv_wrappers.impl.MkvSubscribeManagerImpl;
import com.selvolix.proguard.annotation.Keep;
import com.selvolix.proguard.annotation.KeepPublicClassMemberNames;

@ModuleDescriptor(
        requires = {
                MkvProviderModule.class
        }
)
@Keep
@KeepPublicClassMemberNames
public class MkvWrapperModule extends AbstractModule {

    // Guice calls this once while the injector is created. Binding the same interface a second
    // time, here or in another installed module, makes injector creation fail.
    @Override
    protected void configure() {
        // The singleton scope belongs to the IMkv binding. Code that injects MkvImpl directly goes
        // through a separate binding and may get a different instance.
        bind(IMkv.class).to(MkvImpl.class).in(Scopes.SINGLETON);
        bind(IMkvFactory.class).to(MkvFactoryImpl.class).in(Scopes.SINGLETON);
        bind(IMkvProperties.class).to(MkvPropertiesImpl.class).in(Scopes.SINGLETON);
        bind(IMkvMQManager.class).to(MkvMQManagerImpl.class).in(Scopes.SINGLETON);
        bind(IMkvPublishManager.class).to(MkvPublishManagerImpl.class).in(Scopes.SINGLETON);
        bind(IMkvPlatform.class).to(MkvPlatformImpl.class).in(Scopes.SINGLETON);
        // Like every line here, this maps one interface to one concrete class. To swap an
        // implementation, change the target class only on that interface's line.
        bind(IMkvSubscribeManager.class).to(MkvSubscribeManagerImpl.class).in(Scopes.SINGLETON);
        bind(IMkvLicenseManager.class).to(MkvLicenseManagerImpl.class).in(Scopes.SINGLETON);
        bind(IMkvEntitlementManager.class).to(MkvEntitlementManagerImpl.class).in(Scopes.SINGLETON);
        bind(ILegacyMkvLogManager.class).to(LegacyMkvLogManagerImpl.class).in(Scopes.SINGLETON);
        bind(IMkvSupplyFactory.class).to(MkvSupplyFactoryImpl.class).in(Scopes.SINGLETON);
        bind(IMkvSubscribeProxyFactory.class).to(MkvSubscribeProxyFactoryImpl.class).in(Scopes.SINGLETON);
        // This is the last of the bindings to implementations from the wrappers library. The ones
        // below use this package's ISF factories.
        bind(IMkvEntitlementsFactory.class).to(MkvEntitlementFactoryImpl.class).in(Scopes.SINGLETON);
        // These five factories are the ones in this package that stamp objects with the injected
        // originator.
        bind(IMkvTypeFactory.class).to(ISFTypeFactoryImpl.class).in(Scopes.SINGLETON);
        bind(IMkvRecordFactory.class).to(ISFRecordFactoryImpl.class).in(Scopes.SINGLETON);
        bind(IMkvChainFactory.class).to(ISFChainFactoryImpl.class).in(Scopes.SINGLETON);
        bind(IMkvFunctionFactory.class).to(ISFFunctionFactoryImpl.class).in(Scopes.SINGLETON);
        bind(IMkvPatternFactory.class).to(ISFPatternFactoryImpl.class).in(Scopes.SINGLETON);
    }
}
