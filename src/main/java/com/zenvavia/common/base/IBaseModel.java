/*
 * Empty marker interface, with no methods, for model types to implement.
 */
package com.zenvavia.common.base;

public interface IBaseModel {

}
