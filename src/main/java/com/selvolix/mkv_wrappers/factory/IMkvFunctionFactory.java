package com.selvolix.mkv_wrappers.factory;

import com.selvolix.mkv.enums.MkvFieldType;
import com.selvolix.mkv.events.MkvFunctionListener;
import com.selvolix.mkv.exceptions.MkvException;
import com.selvolix.mkv_wrappers.IMkvFunction;
import com.selvolix.proguard.annotation.Keep;
import com.selvolix.proguard.annotation.KeepPublicClassMemberNames;

/**
 * <strong> Proxy interface of {@link com.selvolix.mkv.MkvFunction} based factory </strong>
 */
@Keep
@KeepPublicClassMemberNames
public interface IMkvFunctionFactory
{
    /**
     * argnames[i] pairs with argtypes[i], so both arrays must be the same length.
     */
    IMkvFunction create(String name, MkvFieldType returntype, String[] argnames, MkvFieldType[] argtypes, MkvFunctionListener listener) throws MkvException;

    /**
     * Same as the previous overload but adds the optional flag, which marks the fixed arguments as
     * optional.
     */
    IMkvFunction create(String name, MkvFieldType returntype, boolean optional, String[] argnames, MkvFieldType[] argtypes, MkvFunctionListener listener) throws MkvException;

    /**
     * Same as the previous overload but adds a plain text description of the function.
     */
    IMkvFunction create(String name, MkvFieldType returntype, boolean optional, String[] argnames, MkvFieldType[] argtypes, String description, MkvFunctionListener listener) throws MkvException;

    /**
     * Creates a MkvFunction that can be registered with MKV
     * <p/>
     *
     * @param name                the name of the MkvFunction
     * @param returntype          the return type of the MkvFunction on success
     * @param optional            true if arguments are optional
     * @param argnames            the names of the arguments
     * @param argtypes            the types of the arguments
     * @param varargoptional      true if variable arguments are optional
     * @param varargnames         names arguments for variable argument list
     * @param varargtypes         types arguments for variable argument list
     * @param description         a description of the MkvFunction
     * @param listener            the listener for the MkvFunction
     * @return a MkvFunction that can be registered
     */
    IMkvFunction create(String name,                      // Function Name
                        MkvFieldType returntype,               // Return Type
                        boolean optional,                      // Optional Parameters
                        String[] argnames,                     // Parameter Names
                        MkvFieldType[] argtypes,               // Parameter Types
                        boolean varargoptional,                // Optional variable arguments
                        String[] varargnames,                  // Variable argument names
                        MkvFieldType[] varargtypes,            // Variable argument types
                        String description,                    // Plain text function description
                        MkvFunctionListener listener) throws MkvException;
}
