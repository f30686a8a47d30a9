/*
 * Kinds of request failure, from unknown errors to network, timeout and JSON parsing problems.
 */
package com.zenvavia.common.network;

public enum RequestErrorType {
    UNKNOW_ERROR, BAD_NETWORK, CONNECT_ERROR, CONNECT_TIMEOUT, JSON_ERROR
}
