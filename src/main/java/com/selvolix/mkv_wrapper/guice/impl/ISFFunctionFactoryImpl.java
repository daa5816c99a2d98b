/*
 * Builds function wrappers through four create overloads. Each shorter overload fills in one
 * default and delegates until the ten-argument overload is reached, which constructs a
 * PrivateMkvFunction from the injected Mkv, the cached component name and the injected originator,
 * then wraps it in MkvFunctionImpl. The defaults are: vararg false, then an empty help string,
 * then no variable return parameter with empty return name and type arrays.
 */
package com.selvolix.mkv_wrapper.guice.impl;

import com.selvolix.mkv.Mkv;
import com.selvolix.mkv.PrivateMkvFunction;
import com.selvolix.mkv.enums.MkvFieldType;
import com.selvolix.mkv.events.MkvFunctionListener;
import com.selvolix.mkv.exceptions.MkvException;
import com.selvolix.mkv_wrapper.guice.MkvOriginator;
import com.selvolix.mkv_wrappers.IMkvFunction;
import com.selvolix.mkv_wrappers.factory.IMkvFunctionFactory;
import com.selvolix.mkv_wrappers.impl.MkvFunctionImpl;
import com.selvolix.proguard.annotation.Keep;
import com.selvolix.proguard.annotation.KeepPublicClassMemberNames;

import javax.inject.Inject;

@Keep
@KeepPublicClassMemberNames
public class ISFFunctionFactoryImpl
        implements IMkvFunctionFactory
{
    private final Mkv mkv;
    /**
     * Cached once in the constructor, so every function this factory builds gets the same value.
     * Both this value and, through MkvProviderModule, the originator come from getComponentName on
     * the properties, but they are read separately and passed as separate arguments.
     */
    private final String componentName;
    private final String originator;

    @Inject
    ISFFunctionFactoryImpl(Mkv mkv,
                                  @MkvOriginator String originator){
        this.mkv = mkv;
        // This runs during injection, so the Mkv must be able to supply its properties at the
        // moment Guice first builds this factory.
        this.componentName = mkv.getProperties().getComponentName();
        this.originator = originator;
    }

    @Override
    public IMkvFunction create(String name,
                               MkvFieldType rettype,
                               String[] args,
                               MkvFieldType[] argsType,
                               MkvFunctionListener lner)
        throws MkvException
    {
        // For example, create("f", t, args, types, l) becomes create("f", t, false, args, types,
        // l). That then goes through the help overload with help "" and reaches the full overload
        // with isVarReturnParam false and empty return arrays.
        return create( name,
                rettype,
                false,
                args,
                argsType,
                lner);
    }

    @Override
    public IMkvFunction create(String name,
                               MkvFieldType rettype,
                               boolean isvararg,
                               String[] args,
                               MkvFieldType[] argsType,
                               MkvFunctionListener lner)
        throws MkvException
    {
        // A function created without help text gets an empty help string.
        return this.create(name,
                rettype,
                isvararg,
                args,
                argsType, "",lner);
    }

    @Override
    public IMkvFunction create(String name,
                               MkvFieldType rettype,
                               boolean isvararg,
                               String[] args,
                               MkvFieldType[] argsType,
                               String help,
                               MkvFunctionListener lner)
        throws MkvException
    {
        // New zero-length arrays are made on each call and declare no return parameters, so no
        // array instance is shared between created functions.
        return this.create(name,
                rettype,
                isvararg,
                args,
                argsType,
                false,
                new String[0],
                new MkvFieldType[0],
                help,
                lner);
    }


    /**
     * Creates a {@link PrivateMkvFunction} and wraps it into {@link MkvFunctionImpl}.
     */
    @Override
    public IMkvFunction create(String name,
                               MkvFieldType rettype,
                               boolean isVararg,
                               String[] args,
                               MkvFieldType[] argsType,
                               boolean isVarReturnParam,
                               String[] retArgs,
                               MkvFieldType[] retArgsType,
                               String help,
                               MkvFunctionListener lner)
        throws MkvException
    {
        // The args and argsType arrays are passed on as given, with no copy or length check here.
        // An MkvException thrown while constructing PrivateMkvFunction propagates to the caller,
        // and no wrapper is returned.
        return new MkvFunctionImpl( new PrivateMkvFunction(mkv,
                                                                  name,
                                                                  componentName,
                                                                  originator,
                                                                  rettype,
                                                                  isVararg,
                                                                  args,
                                                                  argsType,
                                                                  isVarReturnParam,
                                                                  retArgs,
                                                                  retArgsType,
                                                                  help,
                                                                  "",
                                                                  lner));
    }


}
