/*
 * Builds callable functions: each overload passes its arguments unchanged to the matching
 * MkvFunction constructor and wraps the result in MkvFunctionImpl. The overloads differ only in
 * which settings they supply. The shortest takes name, return type, argument names and types and a
 * listener. The longer ones add a vararg flag, help text, and return-side names and types. Any
 * MkvException from construction propagates to the caller, and no wrapper is returned then.
 */
package com.selvolix.mkv_wrappers.factory.impl;

import com.selvolix.mkv.MkvFunction;
import com.selvolix.mkv.enums.MkvFieldType;
import com.selvolix.mkv.events.MkvFunctionListener;
import com.selvolix.mkv.exceptions.MkvException;
import com.selvolix.mkv_wrappers.IMkvFunction;
import com.selvolix.mkv_wrappers.factory.IMkvFunctionFactory;
import com.selvolix.mkv_wrappers.impl.MkvFunctionImpl;
import com.selvolix.proguard.annotation.Keep;
import com.selvolix.proguard.annotation.KeepPublicClassMemberNames;

@Keep
@KeepPublicClassMemberNames
public class MkvFunctionFactoryImpl implements IMkvFunctionFactory {

    /**
     * The args and types arrays are handed to MkvFunction as given; this method does no length or
     * null check of its own.
     */
    @Override
    public IMkvFunction create(String name, MkvFieldType rettype, boolean isvararg, String[] args, MkvFieldType[] types, String help, MkvFunctionListener lner) throws MkvException {
        return new MkvFunctionImpl(new MkvFunction(name, rettype, isvararg, args, types, help, lner));
    }

    @Override
    public IMkvFunction create(String name, MkvFieldType rettype, boolean isvararg, String[] args, MkvFieldType[] types, MkvFunctionListener lner) throws MkvException {
        return new MkvFunctionImpl(new MkvFunction(name, rettype, isvararg, args, types, lner));
    }

    @Override
    public IMkvFunction create(String name, MkvFieldType rettype, String[] args, MkvFieldType[] types, MkvFunctionListener lner) throws MkvException {
        // This overload passes no isvararg flag and no help text, so whatever MkvFunction uses for
        // them applies.
        return new MkvFunctionImpl(new MkvFunction(name, rettype, args, types, lner));
    }

    @Override
    public IMkvFunction create(String name, MkvFieldType rettype, boolean isVararg, String[] args, MkvFieldType[] types, boolean isVarReturnParam, String[] retArgs, MkvFieldType[] retTypes, String help, MkvFunctionListener lner) throws MkvException {
        // This overload adds isVarReturnParam with retArgs and retTypes, alongside the argument
        // arrays and the help text.
        return new MkvFunctionImpl(new MkvFunction(name, rettype, isVararg, args, types, isVarReturnParam, retArgs, retTypes, help, lner));
    }
}
