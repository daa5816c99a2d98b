// Part of the stand-in for the MKV Java API: not the real library (see README.md).
package com.selvolix.mkv;

import com.selvolix.mkv.enums.MkvFieldType;
import com.selvolix.mkv.events.MkvFunctionListener;
import com.selvolix.mkv.exceptions.MkvException;

/**
 * A function of the given instance and component, stamped with the given originator; the string
 * after help is the function's package.
 */
public class PrivateMkvFunction extends MkvFunction {

    public PrivateMkvFunction(Mkv mkv, String name, String componentName, String originator, MkvFieldType rettype,
            boolean isVararg, String[] args, MkvFieldType[] argsType, boolean isVarReturnParam, String[] retArgs,
            MkvFieldType[] retArgsType, String help, String pkg, MkvFunctionListener lner) throws MkvException {
        super(mkv, name, componentName, originator, rettype, isVararg, args, argsType, isVarReturnParam, retArgs,
                retArgsType, help, pkg, lner);
    }
}
