/*
 * Names the operations a message's dynamicMethod is asked to perform; the messages here answer
 * only NEW_MUTABLE_INSTANCE themselves.
 */
package unnamed;

/**
 * The requests the runtime makes of a message's dynamicMethod. Messages switch on the ordinal,
 * so the order is fixed.
 */
public enum BuildMethod {
    GET_MEMOIZED_IS_INITIALIZED,
    SET_MEMOIZED_IS_INITIALIZED,
    BUILD_MESSAGE_INFO,
    NEW_MUTABLE_INSTANCE,
    NEW_BUILDER,
    GET_DEFAULT_INSTANCE,
    GET_PARSER
}
